/*
 * Glide target that fills the wallpaper screen's bitmap field and image view. On success it stores
 * the bitmap in wallpaperBitmap, shows it, hides the progress view and resets loadAttempts. On
 * failure it starts a new bitmap load of the same imageUrl into a fresh target, raising
 * loadAttempts each time. The size callback asks for the original image size.
 */
package app.lockscreen.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

public final class WallpaperImageTarget extends BaseTarget {
    public final Dramenia_Wallpaper_Apply activity;

    public WallpaperImageTarget(Dramenia_Wallpaper_Apply activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Dramenia_Wallpaper_Apply activity = this.activity;
        // loadAttempts lives on the activity, so the count carries over to the new target each
        // retry creates.
        int i = activity.loadAttempts;
        // Retry the load, up to three attempts.
        if (i < 3) {
            // Failures seen at 0, 1 and 2 raise the count to 1, 2 and 3 and retry; a failure at 3
            // starts nothing and leaves the progress view as it was.
            int i2 = i + 1;
            activity.loadAttempts = i2;
            String string = activity.imageUrl;
            RequestManager requestManager = Glide.with(activity);
            // Asks for a Bitmap, not a Drawable, for the same imageUrl, which matches the cast in
            // onResourceReady.
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(string);
            requestBuilder.into(new WallpaperImageTarget(activity));
        }
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast holds for loads built with asBitmap, as the retry in onLoadFailed is.
        Bitmap resource = (Bitmap) obj;
        Dramenia_Wallpaper_Apply activity = this.activity;
        activity.wallpaperBitmap = resource;
        activity.wallpaperView.setImageBitmap(resource);
        activity.progressView.setVisibility(View.INVISIBLE);
        // Reset so a later load of another image gets its own three retries.
        activity.loadAttempts = 0;
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        // Both dimensions are Integer.MIN_VALUE. If the check rejects that pair, this throws
        // before callback.onSizeReady is reached.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
        }
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is decoded at its full
        // size.
        callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
