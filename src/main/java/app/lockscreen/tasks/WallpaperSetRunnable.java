/*
 * Serves two jobs chosen by mode. Mode 0 is built from an activity, a bitmap and a target code. It
 * sets the wallpaper through WallpaperManager and then passes an ApplyCompletionRunnable to
 * runOnUiThread, carrying whether an IOException occurred. Mode 1 is built from a ResultDispatcher
 * and forwards its integer and value to the dispatcher's receiver. The fields are shared by both
 * modes, so extra is the target code in mode 0 and bitmap holds any value in mode 1.
 */
package app.lockscreen.tasks;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import dispatch.ResultDispatcher;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;
import com.bumptech.glide.Glide;

import java.io.IOException;

public final class WallpaperSetRunnable implements Runnable {
  public final int mode;
  public final Object owner;
  /**
   * Holds a Bitmap in mode 0 and an arbitrary result value in mode 1.
   */
  public final Object bitmap;
  public final int extra;

  public WallpaperSetRunnable(Dramenia_Wallpaper_Apply applyWallpaper, Bitmap bitmap, int which) {
    this.mode = 0;
    this.owner = applyWallpaper;
    this.bitmap = bitmap;
    this.extra = which;
  }

  public WallpaperSetRunnable(ResultDispatcher dispatcher, int i, Object value) {
    this.mode = 1;
    this.owner = dispatcher;
    this.extra = i;
    this.bitmap = value;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    Object bitmap = this.bitmap;
    int extra = this.extra;
    Object owner = this.owner;
    switch (mode) {
      case 0:
        Dramenia_Wallpaper_Apply applyWallpaper = (Dramenia_Wallpaper_Apply) owner;
        Bitmap source = (Bitmap) bitmap;
        boolean success;
        WallpaperManager instance = WallpaperManager.getInstance(applyWallpaper);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        applyWallpaper.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float width = (float) source.getWidth();
        float height = (float) source.getHeight();
        // Shrink the screen size to the bitmap's aspect ratio.
        if (((float) screenWidth) / ((float) screenHeight) > width / height) {
          screenWidth = (int) (((float) screenHeight) * (width / height));
        } else {
          screenHeight = (int) (((float) screenWidth) / (width / height));
        }
        // This scaled copy is only set on releases before O. From O on, the activity's
        // wallpaperBitmap is set unscaled instead.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(source, screenWidth, screenHeight, true);
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int which = extra;
            // which 0 sets the system wallpaper, 1 the lock screen, and 2 both.
            // Any other value sets nothing yet still reports success. A null crop hint uses the
            // whole image.
            if (which != 0) {
              if (which != 1) {
                if (which == 2) {
                  instance.setBitmap(applyWallpaper.wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                  instance.setBitmap(applyWallpaper.wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                  // After both wallpapers are set, the URL is saved under "shareArr". apply()
                  // writes the preferences asynchronously.
                  SharedPreferences.Editor edit = applyWallpaper.preferences.edit();
                  edit.putString("shareArr", applyWallpaper.wallpaperUrl);
                  edit.apply();
                  String str = applyWallpaper.wallpaperUrl;
                  // With a URL present, the image is also preloaded through Glide.
                  if (str != null) {
                    Glide.with(applyWallpaper).asDrawable().load(str).preload();
                  }
                }
              } else {
                instance.setBitmap(applyWallpaper.wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                SharedPreferences.Editor edit2 = applyWallpaper.preferences.edit();
                edit2.putString("shareArr", applyWallpaper.wallpaperUrl);
                edit2.apply();
                String str2 = applyWallpaper.wallpaperUrl;
                if (str2 != null) {
                  Glide.with(applyWallpaper).asDrawable().load(str2).preload();
                }
              }
            } else {
              instance.setBitmap(applyWallpaper.wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            }
          } else {
            instance.setBitmap(createScaledBitmap);
          }
          success = true;
        } catch (IOException e) {
          e.printStackTrace();
          success = false;
        }
        applyWallpaper.runOnUiThread(new ApplyCompletionRunnable(applyWallpaper, success));
        return;
      default:
        ((ResultDispatcher) owner).receiver.onResult(extra, bitmap);
    }
  }
}
