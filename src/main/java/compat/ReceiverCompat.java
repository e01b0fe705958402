/*
 * Static wrappers that keep calls from newer API levels in one place. Both register methods end in
 * the same call with RECEIVER_EXPORTED. The channel helpers build a minimal-importance channel and
 * then remove its sound, lights, vibration and badge. These settings only take effect if they are
 * applied before the channel is created with NotificationManager, because an app cannot change a
 * channel's sound or vibration afterwards.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Calls of the lock service that newer API levels need: receivers registered with an export flag
 * (required from API 33 for broadcasts from other apps, and from API 34 for every runtime
 * receiver), and the quiet channel of its ongoing notice.
 */
public final class ReceiverCompat {
    public static void registerReceiverApi33(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerReceiverApi34(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverApi33(context, receiver, filter);
    }

    public static NotificationChannel createLockChannel() {
        // Notifications posted to this channel must use this id; the name is what the system
        // settings show.
        return new NotificationChannel("Lock_Noti_ChannelID", "Lock screen", NotificationManager.IMPORTANCE_MIN);
    }

    public static void applyChannelSettings(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableLights(false);
    }

    public static void applyChannelOptions(NotificationChannel channel) {
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }
}
