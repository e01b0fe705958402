/*
 * Shows three category buttons. Each button gets a WallpaperCategoryClickListener bound to this
 * activity, and the index 0, 1 or 2 tells the listener which category grid to open.
 */
package com.dramenia.puppy.pattern.lockscreen;

import app.lockscreen.tasks.WallpaperCategoryClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Wallpaper categories: dog, phone and simple, each opening its grid.
 */
public class Dramenia_ChoseWallpaper extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_wallpaper);
        // The indexes follow the order of the buttons: 0 for dog, 1 for phone, 2 for simple.
        findViewById(R.id.btn_dog).setOnClickListener(new WallpaperCategoryClickListener(this, 0));
        findViewById(R.id.btn_phone).setOnClickListener(new WallpaperCategoryClickListener(this, 1));
        findViewById(R.id.btn_simple).setOnClickListener(new WallpaperCategoryClickListener(this, 2));
    }
}
