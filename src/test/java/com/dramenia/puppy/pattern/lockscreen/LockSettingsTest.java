/*
 * Robolectric tests of turning the lock on and off from the settings screen, and of the pattern
 * setup screen. draw() turns dot indices into touch events on a laid-out LockPatternView.
 * switchOnWith() plays the full round trip: it clicks the switch and captures the request for
 * InsertPatternActivity. It then draws in a real instance of that activity and hands its result
 * code and intent back to the settings screen. Outcomes are read from default preferences (the
 * pattern string, "PinCodeLockScreen", "LockScreenUnlock"), from the switch drawable, and from
 * started or stopped services.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.dramenia.puppy.pattern.lockscreen.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import patternlock.PatternListenerAdapter;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Drags a finger over the centres of the given dots (0 to 8, row by row). */
    static void draw(LockPatternView view, int... cells) {
        // One timestamp serves every event; only the action and the position vary.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell c lies at column c % 3 and row c / 3 (integer division), and the 0.5 aims at
            // the centre. For cell 5 on a 300 x 300 view, x = (2 + 0.5) * 100 = 250 and y = (1 +
            // 0.5) * 100 = 150. The view must already be laid out, or every point falls at 0, 0.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3f;
            float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3f;
            // The first dot is a down and later dots are moves, so the path crosses each centre in
            // the given order.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // The up on the last dot ends the gesture, so the drawn pattern is complete.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Taps the lock switch and answers the pattern request with what the pattern screen returns. */
    private LockSettingPreference switchOnWith(int... cells) {
        LockSettingPreference settings = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        settings.lockSwitch.performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(InsertPatternActivity.class.getName(), request.intent.getComponent().getClassName());

        // Built from the captured intent, so the setup screen gets the same extras as a real
        // launch.
        ActivityController<InsertPatternActivity> setup = Robolectric.buildActivity(InsertPatternActivity.class, request.intent).setup();
        // With no cells the screen closes untouched, as when the user backs out of setup.
        if (cells.length > 0) {
            draw(setup.get().patternView, cells);
        }
        // The lifecycle runs to destroy before the result is read, as when the activity finishes
        // on a device.
        setup.pause().stop().destroy();
        ShadowActivity shadowSetup = shadowOf(setup.get());
        // The result code and data come from the setup activity's shadow and are delivered against
        // the original request.
        shadowOf(settings).receiveResult(request.intent, shadowSetup.getResultCode(), shadowSetup.getResultIntent());
        // Idling runs any main-thread work the result triggers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private int switchImage(LockSettingPreference settings) {
        // Robolectric records the resource id a drawable was created from, so the switch state can
        // be read from its image.
        return shadowOf(settings.lockSwitch.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void patternTurnsTheLockOnAndTheSwitchTurnsItOff() {
        LockSettingPreference settings = switchOnWith(0, 1, 2, 5);

        assertEquals("0125", prefs.getString(PatternListenerAdapter.PATTERN_KEY, null));
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertTrue(prefs.getBoolean("LockScreenUnlock", false));
        assertEquals(R.drawable.lock_switch_on, switchImage(settings));
        // Once a pattern is stored, the settings screen opens the wallpaper chooser and starts the
        // lock service.
        assertEquals(Dramenia_ChoseWallpaper.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second click turns the lock off without asking for a pattern, clears both flags, and
        // stops the service.
        settings.lockSwitch.performClick();
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertFalse(prefs.getBoolean("LockScreenUnlock", true));
        assertEquals(R.drawable.lock_switch_off, switchImage(settings));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void lockScreen1FlagIsClearedAndTheLockStarts() {
        // A preset "LockScreen1" flag must be cleared when the lock is turned on, and the service
        // must still start.
        prefs.edit().putBoolean("LockScreen1", true).commit();
        switchOnWith(0, 1, 2, 5);
        assertFalse(prefs.getBoolean("LockScreen1", true));
        assertTrue(prefs.getBoolean("LockScreenUnlock", false));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void shortOrCancelledPatternLeavesTheLockOff() {
        InsertPatternActivity setup = Robolectric.buildActivity(InsertPatternActivity.class).setup().get();
        // Three dots is below the four-dot minimum, so the screen stays open with a hint and
        // stores no pattern.
        draw(setup.patternView, 0, 1, 2);
        assertFalse(setup.isFinishing());
        assertTrue(setup.statusText.getText().toString().startsWith("Connect at least 4 dots"));
        assertNull(prefs.getString(PatternListenerAdapter.PATTERN_KEY, null));

        // The same short pattern through the settings round trip leaves the switch off, shows a
        // toast, and starts no service.
        LockSettingPreference settings = switchOnWith(0, 1, 2);
        assertFalse(prefs.getBoolean("PinCodeLockScreen", false));
        assertEquals(R.drawable.lock_switch_off, switchImage(settings));
        assertEquals("No Pattern Selected.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void settingsControlsOpenTheirScreens() {
        LockSettingPreference settings = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        // Each control pairs with the expected component class name, or with the action when the
        // started intent names no component.
        int[] controls = {R.id.btn_device_password, R.id.btn_wallpapers, R.id.btn_share, R.id.btn_privacy};
        String[] opened = {"android.app.action.SET_NEW_PASSWORD", Dramenia_ChoseWallpaper.class.getName(), Intent.ACTION_CHOOSER, Intent.ACTION_VIEW};
        for (int i = 0; i < controls.length; i++) {
            settings.findViewById(controls[i]).performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(opened[i], started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
        }
    }
}
