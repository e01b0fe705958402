/*
 * Runs the apply step either after an ad or directly. It restores the button's label, then shows a
 * toast while wallpaperBitmap is still null, or opens the activity's three-choice apply dialog.
 * The bitmap is read when run() runs, so an image that finished loading during the ad is used.
 */
package actions;

import android.widget.TextView;
import android.widget.Toast;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;
import com.dramenia.puppy.pattern.lockscreen.R;

/**
 * kind 1: what the apply button does once a shown ad is over, the same as when no ad is shown:
 * the button text changes and the apply options open, once the bitmap is ready.
 */
public final class PendingAction implements Runnable {
    public final Dramenia_Wallpaper_Apply activity;
    public final int kind;
    public final TextView button;

    public PendingAction(Dramenia_Wallpaper_Apply activity, int kind, TextView button) {
        this.activity = activity;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void run() {
        button.setText(R.string.apply_wallpaper);
        if (activity.wallpaperBitmap == null) {
            Toast.makeText(activity, "Image not loaded yet", Toast.LENGTH_SHORT).show();
        } else {
            activity.showApplyOptions();
        }
    }
}
