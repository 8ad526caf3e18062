/*
 * Lazily created singleton that tracks whether the app is in the foreground and which launch it
 * belongs to. Each update records the previous and current state. It starts a new launch ID when
 * the app returns after more than 30 seconds in the background. It then posts the singleton on
 * RxBus so subscribers can read isAppBackToForeground and getLaunchId.
 */
package com.jalsania.hushuo.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.bus.RxBus;

import java.util.List;
import java.util.UUID;

/**
 * the state of Application.
 */

public class ApplicationState {
    private static ApplicationState sInstance ;
    private long mLastBackgroundTime = 0l ;
    private int mState = 0 ;
    private int mPreviousState = 0 ;
    private String mLaunchId ;
    private SharedPreferences mSharedPreferences ;

    public static ApplicationState getInstance(){
        if(sInstance == null)
            sInstance = new ApplicationState() ;
        return sInstance ;
    }

    private ApplicationState(){
        makeNewLaunchId();
    }

    public void init(@NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences("userRepo", Context.MODE_PRIVATE) ;
    }

    public boolean isAppBackToForeground(){
        return !isStateOnForeground(mPreviousState) && isStateOnForeground(mState) ;
    }

    public String getLaunchId(){
        return mLaunchId ;
    }

    // bit 1 marks the app as being on the foreground
    private boolean isStateOnForeground(int state){
        return (state & 1) != 0 ;
    }

    public void updateAppOnForegroundState(Context context){
        boolean isOnForeground = checkAppIsOnForeground(context) ;
        updateAppOnForegroundState(isOnForeground);
    }

    public void updateAppOnForegroundState(boolean isOnForeground){
        // A new launch starts only if the background gap exceeds 30000 ms. Example: backgrounded
        // at 100000 and foregrounded at 125000 gives 25000, so the ID is kept. mLastBackgroundTime
        // starts at 0, so the first foreground transition always replaces the ID.
        if(isOnForeground && !isStateOnForeground(mState)){
            long current = System.currentTimeMillis() ;
            if(current - mLastBackgroundTime > 30000)
                makeNewLaunchId() ;
        }
        else if(!isOnForeground && isStateOnForeground(mState))
            mLastBackgroundTime = System.currentTimeMillis() ;

        // The old state is saved before bit 1 changes so isAppBackToForeground can compare the
        // two; two calls in a row with the same value leave both states equal, which reports no
        // transition.
        mPreviousState = mState ;
        if(isOnForeground)
            mState |= 1 ;
        else
            mState &= ~1 ;

        RxBus.getDefault().post(sInstance) ;
    }

    public static boolean checkAppIsOnForeground(Context context){
        boolean isOnForeground = false ;
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) ;
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = manager.getRunningAppProcesses() ;
        if(appProcessInfoList != null){
            for(ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList){
                // Only a process named exactly as the package and marked IMPORTANCE_FOREGROUND
                // counts; a null process list yields false.
                if(appProcessInfo.processName.equals(context.getPackageName()) && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    isOnForeground = true ;
                    break ;
                }
            }
        }
        return isOnForeground ;
    }

    private void makeNewLaunchId(){
        String originalUUID = mLaunchId ;
        // Repeats until the new UUID differs from the previous one, so a new launch never keeps
        // the old ID.
        do{
            mLaunchId = UUID.randomUUID().toString() ;
        }while(originalUUID != null && originalUUID.equals(mLaunchId));
    }
}
