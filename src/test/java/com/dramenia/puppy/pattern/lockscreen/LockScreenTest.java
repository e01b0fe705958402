/*
 * Robolectric tests of the running lock. They cover the foreground service and its screen-off
 * receiver starting the lock screen, and the lock screen's wallpaper, clock, back key and pattern
 * check. They also cover what the lock screen does when its overlay is refused, and the boot
 * receiver. Every test begins with the lock switched on and the stored pattern "0125", which is
 * what LockSettingsTest.draw produces for cells 0, 1, 2 and 5. Static flags on LockScreenService
 * and LockNotificationListening outlive a test, so setup clears running and the call test puts
 * incomingCall back.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dramenia.puppy.pattern.lockscreen.service.BootBroadcastReceiver;
import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;
import com.dramenia.puppy.pattern.lockscreen.service.LockScreenService;
import com.dramenia.puppy.pattern.lockscreen.service.ScreenStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void lockOn() {
        // Static, so a value left by a service created in an earlier test of the same JVM would
        // otherwise carry over.
        LockScreenService.running = false;
        // commit() writes synchronously, so both values are stored before the first component of
        // the test reads them.
        prefs.edit().putBoolean("LockScreenUnlock", true).putString("LockPattern", "0125").commit();
    }

    @Test
    public void serviceRunsInForegroundAndScreenOffShowsTheLockScreen() {
        LockScreenService service = Robolectric.buildService(LockScreenService.class).create().get();
        // The service must go to the foreground with notification id 127 as soon as it is created.
        assertEquals(127, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof ScreenStateReceiver));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is delivered on the main looper; idling runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleLockScreen.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // During an incoming call a screen-off must not start the lock screen. The flag is cleared
        // before the assertion, so later tests see the normal path even if the assertion fails.
        LockNotificationListening.incomingCall = true;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        LockNotificationListening.incomingCall = false;
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockScreenShowsWallpaperAndTimeAndChecksThePattern() throws Exception {
        try (ImageServer server = new ImageServer()) {
            app.getSharedPreferences("WallpaperPreferences", Context.MODE_PRIVATE).edit().putString("shareArr", server.url("/b.png")).commit();
            SimpleLockScreen screen = Robolectric.buildActivity(SimpleLockScreen.class).setup().get();
            // The wallpaper loads off the main thread; await idles the looper until a decoded
            // bitmap reaches the image view.
            ImageServer.await(() -> screen.backgroundImage.getDrawable() instanceof BitmapDrawable);
            assertTrue(server.requests.contains("/b.png"));
            // The title shows the current time as 24-hour HH:mm in the default locale.
            assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), screen.titleText.getText().toString());

            assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            View error = screen.rootLayout.findViewById(R.id.RlError);
            // Cells 0, 1, 2 and 4 give "0124", one dot off the stored "0125", so the error panel
            // must appear.
            LockSettingsTest.draw(SimpleLockScreen.patternView, 0, 1, 2, 4);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals("Wrong pattern", SimpleLockScreen.statusText.getText().toString());
            // Retry hides the error and clears the drawn cells so the next attempt starts empty,
            // without closing the screen.
            screen.retryButton.performClick();
            assertEquals(View.GONE, error.getVisibility());
            assertTrue(SimpleLockScreen.patternView.cells.isEmpty());
            assertFalse(screen.isFinishing());

            // The stored pattern finishes the screen and sets suspendLock, a static flag this test
            // leaves set.
            LockSettingsTest.draw(SimpleLockScreen.patternView, 0, 1, 2, 5);
            assertTrue(screen.isFinishing());
            assertTrue(LockNotificationListening.suspendLock);
        }
    }

    /** A window manager that refuses overlays, as without the draw-over-apps permission. */
    @Implements(className = "android.view.WindowManagerImpl")
    public static class RefusingWindowManager extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // BadTokenException is what addView throws when a window cannot be added. With it, the
            // lock screen must finish during create, and after destroy MyApp.lockScreenActive must
            // be false.
            throw new WindowManager.BadTokenException("permission denied");
        }
    }

    @Test
    @Config(shadows = RefusingWindowManager.class)
    public void refusedOverlayFinishesTheLockScreenAndLeavesItInactive() {
        ActivityController<SimpleLockScreen> controller = Robolectric.buildActivity(SimpleLockScreen.class).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertFalse(MyApp.lockScreenActive);
    }

    @Test
    public void bootStartsTheLockOnlyWhileItIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // onReceive is called directly, so its started activity and service are recorded before
        // the assertions. With the lock on, boot must start both.
        new BootBroadcastReceiver().onReceive(app, boot);
        assertEquals(SimpleLockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With the switch off, the same boot intent must start neither the screen nor the service.
        prefs.edit().putBoolean("LockScreenUnlock", false).commit();
        new BootBroadcastReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
