/*
 * Stand-in for Huawei HMS's HuaweiApiClient (com.huawei.hms.api, HMS SDK not served here). There is
 * no HMS service here: connect() never connects and reports SERVICE_MISSING to the failure
 * listeners, on the main thread after the call returns, as the real client reports asynchronously.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        /**
         * The callbacks are not kept: a client here never connects, so they would never run.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<OnConnectionFailedListener> mFailedListeners;
    private boolean mConnecting;

    private final Runnable mReportFailure = new Runnable() {
        @Override
        public void run() {
            mConnecting = false;
            ConnectionResult result = new ConnectionResult(ConnectionResult.SERVICE_MISSING);
            for (OnConnectionFailedListener listener : new ArrayList<>(mFailedListeners)) {
                listener.onConnectionFailed(result);
            }
        }
    };

    private HuaweiApiClient(Builder builder) {
        mFailedListeners = new ArrayList<>(builder.mFailedListeners);
    }

    public void connect() {
        if (!mConnecting) {
            mConnecting = true;
            mMainHandler.post(mReportFailure);
        }
    }

    public void disconnect() {
        mMainHandler.removeCallbacks(mReportFailure);
        mConnecting = false;
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    /**
     * Always false: there is no HMS service to connect to.
     */
    public boolean isConnected() {
        return false;
    }
}
