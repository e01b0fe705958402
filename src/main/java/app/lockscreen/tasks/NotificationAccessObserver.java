/*
 * Observes a settings change and checks whether the secure setting listing enabled notification
 * listeners contains this app's package. When it does, the grant is saved under second_Perm2 and
 * the permission screen's own intent is relaunched with ScreenNxt set. Each change notification
 * that still finds the package repeats the save and the relaunch.
 */
package app.lockscreen.tasks;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.dramenia.puppy.pattern.lockscreen.PermissionScreen2;

public final class NotificationAccessObserver extends ContentObserver {
    public final PermissionScreen2 screen;

    public NotificationAccessObserver(PermissionScreen2 screen, Handler handler) {
        super(handler);
        this.screen = screen;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        Log.d("SecondPermissionScreen", "" + selfChange);
        PermissionScreen2 this_ = screen;

        // The value is read fresh on every change; selfChange and uri are only logged or ignored.
        String enabledNotificationListeners = Settings.Secure.getString(this_.getContentResolver(), "enabled_notification_listeners");
        String packageName = this_.getPackageName();
        // An unset setting returns null, which is treated as not granted and nothing happens.
        if (enabledNotificationListeners == null) {
            return;
        }
        boolean isExist = enabledNotificationListeners.contains(packageName);
        if (isExist) {
            SharedPreferences.Editor editor = this_.prefs.edit();
            editor.putBoolean("second_Perm2", true);
            editor.apply();
            // Re-sending the screen's own intent through TaskStackBuilder rebuilds its parent
            // stack and lets the screen start again with ScreenNxt true.
            Intent sameIntent = this_.getIntent();
            sameIntent.putExtra("ScreenNxt", true);
            TaskStackBuilder.create(this_).addNextIntentWithParentStack(sameIntent).startActivities();
        }
    }
}
