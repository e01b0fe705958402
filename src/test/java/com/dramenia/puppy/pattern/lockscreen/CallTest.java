/*
 * Robolectric tests of the two ways a call pauses the lock: a call notification from a messaging
 * app, and the phone's call state. Each test turns the lock flag on, clears incomingCall, marks
 * the lock screen active, builds a LockNotificationListening and opens SimpleLockScreen. It then
 * checks that the call finishes the screen, that the end of the call starts it again, and that the
 * flags are cleared after the delay.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LockNotificationListening listener;

    @Before
    public void lockScreenShowing() {
        // commit() writes at once, so the service built below already sees the lock as on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("LockScreenUnlock", true).commit();
        // incomingCall is static, so it is reset here instead of relying on an earlier test.
        LockNotificationListening.incomingCall = false;
        MyApp.lockScreenActive = true;
        listener = Robolectric.buildService(LockNotificationListening.class).create().get();
    }

    /** Posts a notification that is still among the active ones. */
    private StatusBarNotification post(String pkg, int id, String text, boolean ongoing) {
        // The shadow must list the notification as active before onNotificationPosted. The loop
        // picks the StatusBarNotification the shadow created, matched by package and id; if
        // nothing matches, posted stays null.
        Notification notification = new Notification.Builder(app, "calls").setContentText(text).setOngoing(ongoing).build();
        shadowOf(listener).addActiveNotification(pkg, id, notification);
        StatusBarNotification posted = null;
        for (StatusBarNotification active : listener.getActiveNotifications()) {
            if (active.getPackageName().equals(pkg) && active.getId() == id) {
                posted = active;
            }
        }
        listener.onNotificationPosted(posted);
        return posted;
    }

    /**
     * Each call removes one entry from the shadow's queue of started activities.
     */
    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The first post comes from another package with the same text and must not count; only the
     * second package's notification closes the screen. Removing that notification starts the lock
     * screen again, and advancing the main looper's clock by 1500 ms lets the delayed reset clear
     * both flags.
     */
    @Test
    public void whatsAppCallClosesTheLockScreenAndItsEndBringsItBack() {
        SimpleLockScreen screen = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        post("com.facebook.orca", 1, "Incoming voice call", false);
        assertFalse(screen.isFinishing());

        StatusBarNotification call = post("com.whatsapp", 2, "Incoming voice call", false);
        assertTrue(screen.isFinishing());
        assertTrue(LockNotificationListening.incomingCall);

        listener.onNotificationRemoved(call);
        assertEquals(SimpleLockScreen.class.getName(), nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(LockNotificationListening.incomingCall);
        assertFalse(listener.lockPending);
    }

    /**
     * An ongoing dialer notification alone does not finish the screen. Setting the shadow's call
     * state notifies the registered PhoneStateListener, and idle() runs that callback on the main
     * looper.
     */
    @Test
    public void ringingClosesTheLockScreenAndIdleBringsItBack() {
        SimpleLockScreen screen = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
        post("com.google.android.dialer", 3, "Ongoing call", true);
        assertFalse(screen.isFinishing());

        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(listener.lockPending);

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SimpleLockScreen.class.getName(), nextScreen());
        // Exactly 800 ms is enough because idleFor runs tasks that are due at or before the new
        // time, which includes the reset PhoneCallListener posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(listener.lockPending);
    }
}
