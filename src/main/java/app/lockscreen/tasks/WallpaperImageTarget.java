package app.lockscreen.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

/**
 * Receives the result of one wallpaper bitmap load for the activity. Each retry uses a new
 * instance, so the retry count has to live on the activity.
 */
public final class WallpaperImageTarget extends k1.a_2 {
    public final Dramenia_Wallpaper_Apply activity;

    public WallpaperImageTarget(Dramenia_Wallpaper_Apply activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Drawable drawable) {
        Dramenia_Wallpaper_Apply activity = this.activity;
        int i = activity.loadAttempts;
        // Retry the load, up to three attempts.
        if (i < 3) {
            // The count is raised before the new load starts, so that load's failure sees it.
            // Starting from 0, failures at counts 0, 1 and 2 retry; the fourth failure stops.
            int i2 = i + 1;
            activity.loadAttempts = i2;
            String string = activity.imageUrl;
            com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.b(activity).c(activity);
            requestManager.getClass();
            // Asks for a Bitmap, not a Drawable, for the same imageUrl, which matches the cast in
            // h.
            com.bumptech.glide.j_2 requestBuilder = new com.bumptech.glide.j_2(requestManager.m, requestManager, Bitmap.class, requestManager.n).a(com.bumptech.glide.l_2.w).B(string);
            requestBuilder.z(new WallpaperImageTarget(activity), requestBuilder);
        }
    }

    @Override
    public final void g(j1.f fVar) {
    }

    @Override
    public final void h(Object obj) {
        Bitmap resource = (Bitmap) obj;
        Dramenia_Wallpaper_Apply activity = this.activity;
        activity.wallpaperBitmap = resource;
        activity.wallpaperView.setImageBitmap(resource);
        activity.progressView.setVisibility(4);
        // Reset so a later load gets its own three retries.
        activity.loadAttempts = 0;
    }

    @Override
    public final void j(j1.f fVar) {
        // Both dimensions are Integer.MIN_VALUE. If the check rejects that pair, this throws
        // before fVar.m is reached.
        if (!n1.m_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
        }
        fVar.m(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
