/*
 * Shows the outcome of a wallpaper apply as a short toast, with the text taken from string
 * resources.
 */
package app.lockscreen.tasks;

import android.content.Context;
import android.widget.Toast;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;
import com.dramenia.puppy.pattern.lockscreen.R;

public final class ToastRunnable implements Runnable {
  public final Dramenia_Wallpaper_Apply apply;
  public final int messageId;

  public ToastRunnable(Dramenia_Wallpaper_Apply applyWallpaper, int i) {
    this.messageId = i;
    this.apply = applyWallpaper;
  }

  /**
   * messageId 0 is posted on failure and any other value on success.
   */
  @Override
  public final void run() {
    int messageId = this.messageId;
    Context context = this.apply;
    switch (messageId) {
      case 0:
        // The failure text is read through the application context, while the success text is read
        // through the activity itself.
        Toast.makeText(context, context.getApplicationContext().getString(R.string.wallpaper_failed), Toast.LENGTH_SHORT).show();
        return;
      default:
        Toast.makeText(context, context.getString(R.string.wallpaper_applied), Toast.LENGTH_SHORT).show();
        return;
    }
  }
}
