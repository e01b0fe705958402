/*
 * Handles the apply screen's buttons, branching on the action code fixed at construction. Both
 * apply paths show a toast and stop while the wallpaper bitmap is still null. Once the bitmap is
 * loaded, they call proceedWithImage directly on Android 13 (TIRAMISU) or later. On earlier
 * versions they first request the write-external-storage permission.
 */
package app.lockscreen.tasks;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

public final class ApplyButtonClickListener implements android.view.View.OnClickListener {
  public final Dramenia_Wallpaper_Apply apply;
  public final int action;

  public ApplyButtonClickListener(Dramenia_Wallpaper_Apply applyWallpaper, int action) {
    this.action = action;
    this.apply = applyWallpaper;
  }

  /**
   * Action 0 applies, 1 closes the screen, and any other value also sets shareAfterSave before
   * applying.
   */
  @Override
  public final void onClick(View view) {
    int action = this.action;
    Dramenia_Wallpaper_Apply applyWallpaper = this.apply;
    switch (action) {
      case 0:
        if (applyWallpaper.wallpaperBitmap == null) {
          Toast.makeText(applyWallpaper, "Image not loaded yet", Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          applyWallpaper.proceedWithImage();
        } else {
          applyWallpaper.requestStoragePermission(new String[] {
              "android.permission.WRITE_EXTERNAL_STORAGE"
          });
        }
        break;
      case 1:
        applyWallpaper.finish();
        break;
      default:
        if (applyWallpaper.wallpaperBitmap == null) {
          Toast.makeText(applyWallpaper, "Image not loaded yet", Toast.LENGTH_SHORT).show();
        } else {
          // A static flag, set before proceeding so it is already true when the save path runs.
          // This listener never clears it.
          Dramenia_Wallpaper_Apply.shareAfterSave = true;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applyWallpaper.proceedWithImage();
          } else {
            applyWallpaper.requestStoragePermission(new String[] {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            });
          }
        }
        break;
    }
  }
}
