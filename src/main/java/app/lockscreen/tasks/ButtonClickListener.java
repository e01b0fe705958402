/*
 * Handles two unrelated clicks chosen by kind. Kind 0 is the apply button on the wallpaper screen.
 * Any other kind opens the apply screen for one wallpaper URL from a theme collection adapter.
 * target and payload are untyped and cast per kind, so callers must pass an activity and a Button
 * for kind 0, and an adapter and a String otherwise.
 */
package app.lockscreen.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import actions.PendingAction;
import app.lockscreen.wallpaper.ThemeCollectionAdapter;
import endicon.TaggedCallback;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;
import com.dramenia.puppy.pattern.lockscreen.MyApp;
import com.google.android.gms.internal.ads.id;

public final class ButtonClickListener implements android.view.View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object payload;

  public ButtonClickListener(Object owner, int i, Object item) {
    this.kind = i;
    this.target = owner;
    this.payload = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Dramenia_Wallpaper_Apply applyWallpaper = (Dramenia_Wallpaper_Apply) this.target;
        TextView textView = (Button) this.payload;
        // Unless skipAd is set, the click goes through the shared interstitial. A loaded ad is
        // shown with a TaggedCallback wrapping the pending action, and the static reference is
        // then cleared so the next click finds none.
        if (!applyWallpaper.skipAd) {
          id interstitialAd = MyApp.interstitialAd;
          if (interstitialAd != null) {
            PendingAction pendingAction = new PendingAction(applyWallpaper, 1, textView);
            if (interstitialAd != null) {
              InterstitialCallback contentCallback = new InterstitialCallback();
              interstitialAd.c_2.m = contentCallback;
              interstitialAd.b(applyWallpaper, new TaggedCallback(5, pendingAction));
              MyApp.interstitialAd = null;
            } else {
              MyApp.loadInterstitial(MyApp.instance);
            }
          } else {
            // With no loaded ad, the pending action runs at once: the button text changes and the
            // apply options open, once the bitmap is ready.
            new PendingAction(applyWallpaper, 1, textView).run();
          }
        } else if (applyWallpaper.wallpaperBitmap == null) {
          Toast.makeText(applyWallpaper, "Image not loaded yet", Toast.LENGTH_SHORT).show();
        } else {
          applyWallpaper.showApplyOptions();
        }
        break;
      default:
        ThemeCollectionAdapter adapter = (ThemeCollectionAdapter) this.target;
        String str = (String) this.payload;
        // The intent is also kept on the adapter's intent field. The URL travels under the
        // "shareArr" extra, the same key WallpaperSetRunnable stores in preferences.
        adapter.intent = new Intent(adapter.collection, Dramenia_Wallpaper_Apply.class);
        adapter.intent.putExtra("shareArr", str);
        adapter.collection.startActivity(adapter.intent);
    }
  }
}
