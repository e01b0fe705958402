/*
 * Dialog click listener whose kind decides how target is cast and what the clicked item index
 * does. Kind 0 treats target as the wallpaper screen and calls setWallpaper with its bitmap and
 * the index 0, 1 or 2; kind 1 stores the index in an AtomicInteger; kind 2 calls b on a y1.g; any
 * other kind passes target as a Context to D_2.r with a fixed web Uri.
 */
package app.lockscreen.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

import java.util.concurrent.atomic.AtomicInteger;

import y1.D_2;

public final class MultiClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int num) {
        switch (this.kind) {
            case 0:
                Dramenia_Wallpaper_Apply activity = (Dramenia_Wallpaper_Apply) this.target;
                // Any other index, such as the negative codes dialog buttons send, does nothing.
                if (num == 0) {
                    Dramenia_Wallpaper_Apply.setWallpaper(activity, activity.wallpaperBitmap, 0);
                    return;
                } else if (num == 1) {
                    Dramenia_Wallpaper_Apply.setWallpaper(activity, activity.wallpaperBitmap, 1);
                    return;
                } else if (num == 2) {
                    Dramenia_Wallpaper_Apply.setWallpaper(activity, activity.wallpaperBitmap, 2);
                    return;
                } else {
                    return;
                }
            case 1:
                ((AtomicInteger) this.target).set(num);
                return;
            case 2:
                ((y1.g) this.target).b();
                return;
            default:
                D_2 utils = u1.i_2.C.c;
                Context context = (Context) this.target;
                D_2.r(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
