/*
 * Serves two settings-screen callbacks. As a window insets listener it pads the coordinatorLayout
 * by the system bar and display cutout insets. As an activity result callback, RESULT_OK either
 * reports a changed pattern when PinCodeLockScreen is already true, or switches the lock on: it
 * sets PinCodeLockScreen and LockScreenUnlock, flips the switch icon, opens the wallpaper chooser
 * unless LockScreen1 was set, and starts LockScreenService. Any other result code shows a
 * no-pattern toast.
 */
package app.lockscreen.tasks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_ChoseWallpaper;
import com.dramenia.puppy.pattern.lockscreen.LockSettingPreference;
import com.dramenia.puppy.pattern.lockscreen.R;
import com.dramenia.puppy.pattern.lockscreen.service.LockScreenService;

public final class SettingsResultHandler implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final LockSettingPreference activity;

    public SettingsResultHandler(LockSettingPreference activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Combining both types takes the larger value per side, so a 24 px status bar and a 32 px
        // cutout at the top give top padding 32.
        Insets padding = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        LockSettingPreference lockSettingPreference = this.activity;
        lockSettingPreference.findViewById(R.id.coordinatorLayout).setPadding(padding.left, padding.top, padding.right, padding.bottom);
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        LockSettingPreference lockSettingPreference = this.activity;
        int i = result.getResultCode();
        // Only RESULT_OK is handled; a cancel or any other code falls through to the toast at the
        // end.
        if (i == Activity.RESULT_OK) {
            // Lock already on: the result is reported as a changed pattern and no preference is
            // written here.
            if (PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).getBoolean("PinCodeLockScreen", false)) {
                Toast.makeText(lockSettingPreference.getApplicationContext(), "Your Pattern Changed Now..", Toast.LENGTH_LONG).show();
                return;
            }
            {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                editor.putBoolean("PinCodeLockScreen", true);
                editor.apply();
                // The icon is updated right after the flag so the switch matches the stored state.
                lockSettingPreference.lockSwitch.setImageResource(R.drawable.lock_switch_on);

                // When LockScreen1 is set, it is cleared and the wallpaper picker is not opened.
                if (PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).getBoolean("LockScreen1", false)) {
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                    editor2.putBoolean("LockScreen1", false);
                    editor2.apply();
                } else {
                    lockSettingPreference.startActivity(new Intent(lockSettingPreference, Dramenia_ChoseWallpaper.class));
                }

                // Marks the lock as active and starts the lock service.
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                editor2.putBoolean("LockScreenUnlock", true);
                editor2.apply();

                Intent intent = new Intent(lockSettingPreference, LockScreenService.class);
                // From Android O the service is started through ContextCompat; older versions call
                // startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(lockSettingPreference, intent);
                } else {
                    lockSettingPreference.startService(intent);
                }

                // Returning here skips the no-pattern toast that non-OK results reach.
                return;
            }
        }
        Toast.makeText(lockSettingPreference.getApplicationContext(), "No Pattern Selected.", Toast.LENGTH_LONG).show();
    }
}
