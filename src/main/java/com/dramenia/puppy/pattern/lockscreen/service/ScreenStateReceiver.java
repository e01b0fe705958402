/*
 * Starts SimpleLockScreen in a new task on both screen off and screen on. The gate is the
 * LockScreenUnlock preference, read through AccessibilityUtil, and the static incomingCall flag,
 * which a call sets and UnlockTask clears.
 */
package com.dramenia.puppy.pattern.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dramenia.puppy.pattern.lockscreen.SimpleLockScreen;

import util.AccessibilityUtil;

/**
 * Registered by LockScreenService: when the screen goes off or on while the lock is on, the lock
 * screen is started, unless an incoming call holds it off.
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Intent.ACTION_SCREEN_OFF.equals(action) && !Intent.ACTION_SCREEN_ON.equals(action)) {
            return;
        }
        if (AccessibilityUtil.isServiceEnabled(context) && !LockNotificationListening.incomingCall) {
            Intent lockIntent = new Intent(context, SimpleLockScreen.class);
            // A receiver's context is not an activity, so the start needs a new task.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }
    }
}
