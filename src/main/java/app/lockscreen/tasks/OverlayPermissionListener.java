/*
 * Listens for app-op changes and rechecks whether this app's uid and package are allowed the
 * system alert window op. Once allowed, it stops watching, saves _first_Perm1 as true and
 * relaunches the first permission screen's intent with ScreenNxt set. A RuntimeException from the
 * check is logged, and the listener stays registered.
 */
package app.lockscreen.tasks;

import android.app.AppOpsManager;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dramenia.puppy.pattern.lockscreen.PermissionScreen1;

public final class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {
    public final PermissionScreen1 screen;

    public OverlayPermissionListener(PermissionScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        // The op and package arguments are ignored; the mode is re-read on every change.
        PermissionScreen1 this_ = screen;
        try {
            // MODE_ALLOWED means overlay permission was granted.
            if (this_.appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), this_.getApplicationContext().getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                // Unregistering first keeps later op changes from launching the screen again.
                this_.appOpsManager.stopWatchingMode(this);
                SharedPreferences.Editor editor = this_.prefs.edit();
                editor.putBoolean("_first_Perm1", true);
                editor.apply();
                Intent sameIntent = this_.getIntent();
                sameIntent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(this_).addNextIntentWithParentStack(sameIntent).startActivities();
            }
        } catch (RuntimeException e) {
            Log.d("FirstPermissionScreen", e.toString());
        }
    }
}
