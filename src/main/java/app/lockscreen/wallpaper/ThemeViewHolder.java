/*
 * Holds one theme grid item. The constructor leaves thumbnail null;
 * ThemeCollectionAdapter.onCreateViewHolder fills it before any bind.
 */
package app.lockscreen.wallpaper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;

    public ThemeViewHolder(View thumbView) {
        super(thumbView);
    }
}
