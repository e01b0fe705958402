/*
 * Ends a wallpaper apply attempt on the activity. It hides the progress view and clears
 * isApplying, then posts a failure toast, or posts a success toast and finishes the activity.
 * WallpaperSetRunnable hands it to runOnUiThread after trying to set the wallpaper.
 */
package app.lockscreen.tasks;

import android.view.View;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

public final class ApplyCompletionRunnable implements Runnable {
  public final Dramenia_Wallpaper_Apply apply;
  public final boolean success;

  public ApplyCompletionRunnable(Dramenia_Wallpaper_Apply applyWallpaper, boolean success) {
    this.apply = applyWallpaper;
    this.success = success;
  }

  @Override
  public final void run() {
    Dramenia_Wallpaper_Apply applyWallpaper = this.apply;
    applyWallpaper.progressView.setVisibility(View.GONE);
    applyWallpaper.isApplying = false;
    boolean success = this.success;
    // ToastRunnable treats message 0 as failure and any other value as success.
    if (!success) {
      applyWallpaper.runOnUiThread(new ToastRunnable(applyWallpaper, 0));
      return;
    }
    applyWallpaper.runOnUiThread(new ToastRunnable(applyWallpaper, 1));
    applyWallpaper.finish();
  }
}
