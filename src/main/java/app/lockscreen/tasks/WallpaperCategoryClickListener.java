/*
 * Opens the theme collection screen for one of three wallpaper categories. The URL list is chosen
 * by the index fixed at construction and passed under the "wallpapersUrls" extra.
 */
package app.lockscreen.tasks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_ChoseWallpaper;
import com.dramenia.puppy.pattern.lockscreen.Constant;
import com.dramenia.puppy.pattern.lockscreen.dramenia_theme_wallpaper.Dramenia_ThemeCollection;

public final class WallpaperCategoryClickListener implements View.OnClickListener {
  public final Dramenia_ChoseWallpaper wallpaper;
  public final int index;

  public WallpaperCategoryClickListener(Dramenia_ChoseWallpaper myWallpaper, int index) {
    this.index = index;
    this.wallpaper = myWallpaper;
  }

  @Override
  public final void onClick(View view) {
    int index = this.index;
    Context activity = this.wallpaper;
    // Index 0 passes Constant.dogWallUrls and 1 passes phoneWallUrls. Any other value, such as 2
    // or 5, falls to simpleWallUrls, so an out-of-range index still opens the simple list.
    switch (index) {
      case 0:
        Intent intent = new Intent(activity, Dramenia_ThemeCollection.class);
        intent.putExtra("wallpapersUrls", Constant.dogWallUrls);
        activity.startActivity(intent);
        break;
      case 1:
        Intent intent2 = new Intent(activity, Dramenia_ThemeCollection.class);
        intent2.putExtra("wallpapersUrls", Constant.phoneWallUrls);
        activity.startActivity(intent2);
        break;
      default:
        Intent intent3 = new Intent(activity, Dramenia_ThemeCollection.class);
        intent3.putExtra("wallpapersUrls", Constant.simpleWallUrls);
        activity.startActivity(intent3);
        break;
    }
  }
}
