/*
 * Robolectric tests of the first-run flow. Splash routes to the first step still needed. Each
 * permission screen watches for its grant, stores a flag in its prefs, and marks its own intent
 * with "ScreenNxt". When launched with that extra, the screen forwards to the next step after a
 * short delay. Overlay permission is granted through ShadowSettings and AppOpsManager.
 * Notification access is granted through the secure setting "enabled_notification_listeners",
 * holding a "package/class" entry.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity, lets consent and the splash ad fail, and names the next screen. */
    private String screenAfterSplash() {
        // The real launch intent makes Splash start as it would from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Idling runs the failed consent and ad callbacks, after which Splash must have finished
        // and started the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private void setListeners(String listeners) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listeners);
    }

    @Test
    public void splashRoutesToTheFirstStepThatStillApplies() {
        assertEquals(PermissionScreen1.class.getName(), screenAfterSplash());

        // With overlay allowed and the first step's flag stored, Splash skips the overlay screen.
        ShadowSettings.setCanDrawOverlays(true);
        app.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE).edit().putBoolean("_first_Perm1", true).commit();
        assertEquals(PermissionScreen2.class.getName(), screenAfterSplash());

        // This entry names the app's own listener service, so with both steps done Splash goes
        // straight to the settings screen.
        setListeners(app.getPackageName() + "/" + app.getPackageName() + ".service.LockNotificationListening");
        assertEquals(LockSettingPreference.class.getName(), screenAfterSplash());
    }

    @Test
    public void grantedOverlayStoresTheFlagAndMovesOn() {
        PermissionScreen1 screen = Robolectric.buildActivity(PermissionScreen1.class).setup().get();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // The screen must react to this mode change once the looper runs.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.prefs.getBoolean("_first_Perm1", false));
        // The screen relaunches its own intent, marked to forward (TaskStackBuilder's start is not recorded here).
        Intent relaunch = screen.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));

        Activity forwarding = Robolectric.buildActivity(PermissionScreen1.class, relaunch).setup().get();
        // 450 ms of simulated time covers the delay before the forwarding screen starts the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(forwarding.isFinishing());
        assertEquals(PermissionScreen2.class.getName(), shadowOf(forwarding).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationAccessForThisAppOnlyMovesOn() {
        PermissionScreen2 screen = Robolectric.buildActivity(PermissionScreen2.class).setup().get();
        // Another app's listener must not count as access: no flag, no forward mark.
        setListeners("com.other.app/com.other.app.Listener");
        // The change is announced by hand on the URI the screen observes, so its observer runs on
        // the next idle.
        app.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getIntent().hasExtra("ScreenNxt"));
        assertFalse(screen.prefs.getBoolean("second_Perm2", false));

        setListeners(app.getPackageName() + "/" + app.getPackageName() + ".service.LockNotificationListening");
        app.getContentResolver().notifyChange(screen.notificationListenersUri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.prefs.getBoolean("second_Perm2", false));

        Intent relaunch = screen.getIntent();
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));
        Activity forwarding = Robolectric.buildActivity(PermissionScreen2.class, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(LockSettingPreference.class.getName(), shadowOf(forwarding).getNextStartedActivity().getComponent().getClassName());
    }
}
