/*
 * Shows theme image URLs in shuffled order as fixed-size thumbnails for a Dramenia_ThemeCollection
 * screen. onCreateViewHolder inflates item_theme, forces the rl_theme container to the size given
 * at construction and stores the iv_theme view in a ThemeViewHolder. onBindViewHolder loads the
 * URL at that position with Glide and attaches a kind 1 ButtonClickListener carrying that URL. The
 * order is fixed once shuffled, so a position maps to the same URL for the adapter's life.
 */
package app.lockscreen.wallpaper;

import app.lockscreen.tasks.ButtonClickListener;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dramenia.puppy.pattern.lockscreen.dramenia_theme_wallpaper.Dramenia_ThemeCollection;
import com.dramenia.puppy.pattern.lockscreen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ThemeCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Dramenia_ThemeCollection collection;
    public final List imageUrls;
    public final int itemHeight;
    public final int itemWidth;
    public Intent intent;

    public ThemeCollectionAdapter(Dramenia_ThemeCollection collection, int width, int height, String[] urls) {
        this.itemWidth = width;
        this.itemHeight = height;

        // Arrays.asList is backed by the passed array, so the shuffle also reorders the caller's
        // urls array. The list is fixed-size; add and remove throw.
        List strings = Arrays.asList(urls);
        Collections.shuffle(strings);
        this.imageUrls = strings;
        this.collection = collection;
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;

        List strings = imageUrls;
        String imageUrl = (String) strings.get(position);
        Context context = themeViewHolder.thumbnail.getContext();
        RequestManager requestManager = Glide.with(context);
        RequestBuilder request = requestManager.asDrawable().load(imageUrl);
        // centerCrop fills the thumbnail and crops overflow. dontAnimate drops the crossfade on
        // recycled views. DiskCacheStrategy.ALL caches both the source and the transformed image.
        // A failed load shows thumb_placeholder.
        request = (RequestBuilder) request.centerCrop();
        request = (RequestBuilder) request.dontAnimate();
        RequestBuilder cachedRequest = (RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL);
        cachedRequest = (RequestBuilder) cachedRequest.error(R.drawable.thumb_placeholder);
        ImageView targetView = themeViewHolder.thumbnail;
        // Loading into the same ImageView replaces any earlier request on it, so a recycled holder
        // does not end up with the previous position's image.
        cachedRequest.into(targetView);
        // A new listener on every bind keeps the click tied to the URL now shown.
        themeViewHolder.itemView.setOnClickListener(new ButtonClickListener(this, 1, imageUrl));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false);
        ThemeViewHolder themeViewHolder = new ThemeViewHolder(inflate);
        RelativeLayout findViewById = (RelativeLayout) inflate.findViewById(R.id.rl_theme);
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        // These values are taken as pixels by the layout params, whatever unit the caller used.
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        findViewById.setLayoutParams(layoutParams);
        themeViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.iv_theme);
        return themeViewHolder;
    }
}
