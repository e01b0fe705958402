/*
 * Shows the wallpaper URLs passed in the launching intent's "wallpapersUrls" extra as a two-column
 * grid. onCreate lays the window out edge to edge with an insets listener on the decor view, reads
 * the extra, measures the display and hands the adapter half the screen width and height as the
 * size for each cell.
 */
package com.dramenia.puppy.pattern.lockscreen.dramenia_theme_wallpaper;

import listeners.InsetsListener;


import app.lockscreen.wallpaper.ThemeCollectionAdapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.puppy.pattern.lockscreen.R;

public class Dramenia_ThemeCollection extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_collection);

        final Window window = getWindow();
        // With fitting turned off the content draws under the status and navigation bars, and the
        // insets are delivered to the listener attached to the decor view below instead.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Apply window insets to the decor view
        View decorView = getWindow().getDecorView();
        InsetsListener insetsListener = new InsetsListener(8, this);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener);

        String[] allWallpaperImages = getIntent().getStringArrayExtra("wallpapersUrls");
        // A missing extra becomes an empty array, so the adapter is never built with null.
        if (allWallpaperImages == null) {
            allWallpaperImages = new String[]{};
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Each cell gets half of each screen dimension, matching the two grid columns: on a 1080 x
        // 2340 display a cell is given 540 x 1170.
        int width = screenWidth / 2;
        int height = screenHeight / 2;

        RecyclerView recyclerView = findViewById(R.id.recyclereView);
        // Two columns per row, the same count the cell width above is divided by.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ThemeCollectionAdapter adapter = new ThemeCollectionAdapter(this, width, height, allWallpaperImages);
        recyclerView.setAdapter(adapter);
    }
}
