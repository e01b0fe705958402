/*
 * One click listener that picks a settings screen by kind; any kind other than 3 opens the
 * notification access screen. The overlay screen gets a package: URI so the system opens this
 * app's own entry, while the listener settings action takes no data.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * kind 3 opens the draw-over-other-apps settings for this package, kind 4 the notification access
 * settings.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }
}
