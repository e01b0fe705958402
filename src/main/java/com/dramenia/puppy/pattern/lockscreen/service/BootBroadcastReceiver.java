/*
 * Reacts to boot broadcasts, including the two quick-boot power-on actions, by opening
 * SimpleLockScreen and starting LockScreenService, but only when AccessibilityUtil reports the
 * service enabled. LockScreenService also registers this same class at run time.
 */
package com.dramenia.puppy.pattern.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dramenia.puppy.pattern.lockscreen.SimpleLockScreen;

import util.AccessibilityUtil;

import androidx.core.content.ContextCompat;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // The standard action is matched exactly and the quick-boot actions ignoring case; a null
        // action matches none of them, because the literals are the receivers of equals.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()) ||
                "android.intent.action.QUICKBOOT_POWERON".equalsIgnoreCase(intent.getAction()) ||
                "com.htc.intent.action.QUICKBOOT_POWERON".equalsIgnoreCase(intent.getAction())) {

            if (AccessibilityUtil.isServiceEnabled(context)) {
                try {
                    // Start the SimpleLockScreen activity
                    Intent intent1 = new Intent(context, SimpleLockScreen.class);
                    // A receiver's Context is not an Activity, so starting an activity from it
                    // needs a new task.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);

                    // Start the lock service
                    int API_Level = Build.VERSION.SDK_INT;
                    // From Android O a service started from the background must use
                    // startForegroundService, which obliges the service to call startForeground;
                    // LockScreenService does that in its onCreate.
                    if (API_Level >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context,new Intent(context, LockScreenService.class));
                    } else {
                        context.startService(new Intent(context, LockScreenService.class));
                    }
                } catch (IllegalStateException e) {
                    // The platform throws IllegalStateException when a background start is
                    // refused; it is only logged, and the receiver returns normally.
                    e.printStackTrace();
                }
            }
        }
    }
}
