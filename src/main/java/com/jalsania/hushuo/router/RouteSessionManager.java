/*
 * Holds a destination action to reach after success, and a session result, as process-wide state.
 * A destination is accepted only if ActivityRouter's loaded table knows it, and a result is
 * recorded only while a destination is set; a null result means none was recorded.
 */
package com.jalsania.hushuo.router;

public class RouteSessionManager {

    private String mSuccessfulDestination = null;
    private Boolean mIsSessionSuccess = null;

    private RouteSessionManager() {
    }

    public static RouteSessionManager getInstance() {
        return RouteSessionManager.InstanceHolder.instance;
    }

    public void registerDestinationAfterSuccess(String destAction) {
        // Reads the router table directly, so the config must already be loaded; an unknown action
        // clears any earlier destination.
        if (ActivityRouter.getInstance().mActionInfoMap.get(destAction) != null) {
            mSuccessfulDestination = destAction;
        } else {
            mSuccessfulDestination = null;
        }
    }

    public void resetDestinationAfterSuccess() {
        mSuccessfulDestination = null;
    }

    public String getDestinationAfterSuccess() {
        return mSuccessfulDestination;
    }

    public void setSessionResult(boolean isSuccess) {
        if (mSuccessfulDestination != null) {
            mIsSessionSuccess = isSuccess;
        }
    }

    public Boolean getSessionResult() {
        return mIsSessionSuccess;
    }

    public void resetSessionResult() {
        mIsSessionSuccess = null;
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it.
     */
    private static final class InstanceHolder {
        private static RouteSessionManager instance = new RouteSessionManager();
    }

}
