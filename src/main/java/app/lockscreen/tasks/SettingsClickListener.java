/*
 * Click handler for the settings screen, where action chooses the button's effect. Action 0
 * toggles the lock: with PinCodeLockScreen false it launches InsertPatternActivity through
 * patternLauncher, otherwise it turns the lock off at once. Action 1 launches the pattern screen
 * whatever the lock state, 2 opens the system flow for a new device password, 3 opens the
 * wallpaper chooser, 4 shares a store link to the app, and any other value opens the privacy
 * policy page.
 */
package app.lockscreen.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_ChoseWallpaper;
import com.dramenia.puppy.pattern.lockscreen.InsertPatternActivity;
import com.dramenia.puppy.pattern.lockscreen.LockSettingPreference;
import com.dramenia.puppy.pattern.lockscreen.service.LockScreenService;
import com.dramenia.puppy.pattern.lockscreen.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final LockSettingPreference activity;

    public SettingsClickListener(LockSettingPreference lockSettingPreference, int i) {
        this.action = i;
        this.activity = lockSettingPreference;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LockSettingPreference lockSettingPreference = activity;
                // Lock off: only the pattern screen is launched and no preference is changed here.
                if (!PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).getBoolean("PinCodeLockScreen", false)) {
                    lockSettingPreference.patternLauncher.launch(new Intent(lockSettingPreference, InsertPatternActivity.class));
                    return;
                } else {
                    // Lock on: PinCodeLockScreen and LockScreenUnlock are both cleared, the switch
                    // icon is set to off and LockScreenService is stopped, all in this one click.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                    editor.putBoolean("PinCodeLockScreen", false);
                    editor.apply();
                    lockSettingPreference.lockSwitch.setImageResource(R.drawable.lock_switch_off);
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(lockSettingPreference).edit();
                    editor2.putBoolean("LockScreenUnlock", false);
                    editor2.apply();
                    // stopService on a service that is not running returns false and does nothing
                    // else, so a repeated off click has no further effect.
                    lockSettingPreference.stopService(new Intent(lockSettingPreference, LockScreenService.class));
                    return;
                }
            case 1:
                LockSettingPreference lock3 = activity;
                // Unlike action 0, this does not read PinCodeLockScreen, so it also runs while the
                // lock is on.
                lock3.patternLauncher.launch(new Intent(lock3, InsertPatternActivity.class));
                return;
            case 2:
                LockSettingPreference activity3 = activity;
                // SET_NEW_PASSWORD opens the system flow for choosing a new screen-lock credential
                // for the device.
                activity3.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));

                return;
            case 3:
                LockSettingPreference activity2 = activity;
                activity2.startActivity(new Intent(activity2, Dramenia_ChoseWallpaper.class));
                return;
            case 4:
                LockSettingPreference activity1 = activity;
                // The package name comes from the activity's context field; the share text is the
                // share_app string, a newline and a store details link that ends with id= and that
                // package name.
                String appPackageName = activity1.context.getPackageName();
                String shareBody = activity1.getResources().getString(R.string.share_app) + " \nPlay store link : "
                        + Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                Intent sharingIntent = new Intent();
                sharingIntent.setAction("android.intent.action.SEND");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity1.getResources().getString(R.string.share_app));
                // A missing share target is caught and reported with a short toast.
                try {
                    activity1.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(activity1, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                LockSettingPreference lockSettingPreference2 = activity;
                // If no app can view the page, the exception is only printed and the click has no
                // visible effect.
                try {
                    Intent i2 = new Intent(Intent.ACTION_VIEW);
                    i2.setData(Uri.parse("http://policy.example/privacypolicy"));
                    lockSettingPreference2.startActivity(i2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
