/*
 * Long-running service that registers screen on/off and boot receivers at run time and, from
 * Android O, runs in the foreground with a minimum-priority notification on its own channel. The
 * static running flag guards registration in onCreate and unregistration in onDestroy, so an
 * instance created while it is already true registers nothing. START_STICKY asks the system to
 * recreate the service after it is killed.
 */
package com.dramenia.puppy.pattern.lockscreen.service;

import foreground.ForegroundCompat;

import compat.ReceiverCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dramenia.puppy.pattern.lockscreen.R;

public class LockScreenService extends Service {

    /**
     * Set only after both receivers are registered; onDestroy unregisters only when it is true.
     */
    public static boolean running = false;

    public ScreenStateReceiver screenReceiver;
    public BootBroadcastReceiver bootReceiver;

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            if (!running) {
                // Screen on and off broadcasts reach only receivers registered at run time, which
                // is why they are registered in code here.
                IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
                intentFilter.addAction("android.intent.action.SCREEN_OFF");
                intentFilter.setPriority(999);
                screenReceiver = new ScreenStateReceiver();
                int API_Level = Build.VERSION.SDK_INT;
                if (API_Level < Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(screenReceiver, intentFilter);
                } else {
                    ReceiverCompat.registerReceiverApi33(this, screenReceiver, intentFilter);
                }

                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.BOOT_COMPLETED");
                filter.setPriority(999);
                bootReceiver = new BootBroadcastReceiver();
                if (API_Level < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    registerReceiver(bootReceiver, filter);
                } else {
                    ReceiverCompat.registerReceiverApi34(this, bootReceiver, filter);
                }

                running = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                    NotificationChannel channel = ReceiverCompat.createLockChannel();

                    ReceiverCompat.applyChannelSettings(channel);
                    ReceiverCompat.applyChannelOptions(channel);

                    notificationManager.createNotificationChannel(channel);
                    // The builder names its channel by this id; from O a notification posted to an
                    // id with no created channel is not shown.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Lock_Noti_ChannelID");

                    builder.setPriority(NotificationCompat.PRIORITY_MAX);
                    builder.setSmallIcon(R.drawable.ic_lock_notification);
                    // This later call overrides PRIORITY_MAX set above, so the notification ends
                    // at PRIORITY_MIN; from O the channel's importance governs how it is
                    // displayed.
                    builder.setPriority(Notification.PRIORITY_MIN);
                    builder.setCategory("service");

                    Notification notification = builder.build();

                    if (API_Level > Build.VERSION_CODES.TIRAMISU) {
                        ForegroundCompat.startForegroundCompat(this, notification);
                    } else {
                        // The foreground notification id must be non-zero.
                        startForeground(127, notification);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Not bindable; the service is only ever started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // After being killed the service is recreated with a null intent, which is harmless
        // because the intent is not read.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering only when running avoids an exception for receivers never registered, and
        // resetting the static flag lets a later instance register again.
        if (running) {
            running = false;
            unregisterReceiver(screenReceiver);
            unregisterReceiver(bootReceiver);
        }
    }
}
