package com.dramenia.puppy.pattern.lockscreen.dramenia_theme_wallpaper;

import listeners.InsetsListener;

import J.F_2;
import views.ViewTags;

import app.lockscreen.wallpaper.ThemeCollectionAdapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.puppy.pattern.lockscreen.R;
import com.bumptech.glide.d_2;

import base.BaseActivity;

import j0.i_2;

import java.util.WeakHashMap;

/**
 * Screen that lists wallpaper theme images in a grid, each cell sized from the screen dimensions.
 */
public class Dramenia_ThemeCollection extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);

        final Window window = getWindow();
        d_2.u(window, false);

        // Apply window insets to the decor view
        View decorView = getWindow().getDecorView();
        InsetsListener insetsListener = new InsetsListener(8, this);
        WeakHashMap weakHashMap = ViewTags.tags;
        F_2.u(decorView, insetsListener);

        // A missing "wallpapersUrls" extra becomes an empty array, so the adapter always gets a
        // non-null array and shows zero items.
        String[] allWallpaperImages = getIntent().getStringArrayExtra("wallpapersUrls");
        if (allWallpaperImages == null) {
            allWallpaperImages = new String[]{};
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Each cell gets half the screen in each direction; for example, a 1080x2340 screen gives
        // 540x1170 cells.
        int width = screenWidth / 2;
        int height = screenHeight / 2;

        RecyclerView recyclerView = findViewById(R.id.recyclereView);
        recyclerView.setLayoutManager(new GridLayoutManager());
        recyclerView.setItemAnimator(new i_2());

        ThemeCollectionAdapter adapter = new ThemeCollectionAdapter(this, width, height, allWallpaperImages);
        recyclerView.setAdapter(adapter);
    }
}
