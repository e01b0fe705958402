/*
 * Loads the image named by the intent into a bitmap with Glide and wires four buttons to small
 * listener objects that call back into this activity. Applying goes through showApplyOptions, then
 * MultiClickListener, then setWallpaper, which hands the bitmap to a WallpaperSetRunnable on a new
 * thread. Saving first checks the storage permission; proceedWithImage runs either at once or from
 * the permission result. The listeners read and write the public fields directly, so the fields
 * are the shared state between this class and its helpers.
 */
package com.dramenia.puppy.pattern.lockscreen;

import app.lockscreen.tasks.ApplyButtonClickListener;
import app.lockscreen.tasks.ButtonClickListener;
import app.lockscreen.tasks.MultiClickListener;
import app.lockscreen.tasks.SaveWallpaperTask;
import app.lockscreen.tasks.WallpaperImageTarget;
import app.lockscreen.tasks.WallpaperSetRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * One wallpaper, from the "shareArr" address: set it as home screen, lock screen or both
 * wallpaper, save it to the pictures folder, or save and share it.
 */
public class Dramenia_Wallpaper_Apply extends AppCompatActivity {

    public static boolean shareAfterSave;

    public String imageUrl;
    public String wallpaperUrl;
    public Bitmap wallpaperBitmap;
    public ImageView wallpaperView;
    public View progressView;
    public int loadAttempts = 0;
    public boolean isApplying;
    public boolean skipAd;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_apply);
        imageUrl = getIntent().getStringExtra("shareArr");
        wallpaperUrl = imageUrl;
        preferences = getSharedPreferences("WallpaperPreferences", Context.MODE_PRIVATE);

        wallpaperView = findViewById(R.id.wallpaperView);
        progressView = findViewById(R.id.progressView);
        // The progress shows until the bitmap arrives in the target.
        progressView.setVisibility(View.VISIBLE);
        // Loading is asynchronous, so onCreate returns before any bitmap exists. This is why the
        // apply action checks wallpaperBitmap for null before it opens the options.
        Glide.with(this).asBitmap().load(imageUrl).into(new WallpaperImageTarget(this));

        Button applyButton = findViewById(R.id.btn_apply);
        // The apply button is passed to its own listener so the listener can change its label
        // while an ad runs.
        applyButton.setOnClickListener(new ButtonClickListener(this, 0, applyButton));
        // One listener class serves three buttons; the second argument chooses the action: 0 for
        // save, 1 for close, 2 for share.
        findViewById(R.id.btn_save).setOnClickListener(new ApplyButtonClickListener(this, 0));
        findViewById(R.id.btn_close).setOnClickListener(new ApplyButtonClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ApplyButtonClickListener(this, 2));
    }

    /** Items 0, 1 and 2 are the setWallpaper choices. */
    public final void showApplyOptions() {
        // The dialog has no buttons. The tapped row's index, 0 to 2, goes to MultiClickListener,
        // and a tap outside the list just closes the dialog.
        new AlertDialog.Builder(this)
                .setItems(new String[]{"Home screen", "Lock screen", "Both"}, new MultiClickListener(0, this))
                .show();
    }

    /** which: 0 home screen, 1 lock screen, 2 both. The wallpaper is set off the main thread. */
    public static void setWallpaper(Dramenia_Wallpaper_Apply activity, Bitmap bitmap, int which) {
        // The views are touched here, so this must be called on the main thread. Nothing in this
        // method hides the progress again or clears isApplying.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.isApplying = true;
        new Thread(new WallpaperSetRunnable(activity, bitmap, which)).start();
    }

    public final void proceedWithImage() {
        new SaveWallpaperTask(this).execute();
    }

    /**
     * Only the first permission decides whether the request dialog appears; when it is missing,
     * all the given permissions are requested together with request code 1.
     */
    public final void requestStoragePermission(String[] permissions) {
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            proceedWithImage();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * The request code is not checked, and only the first result is read. A denial does nothing,
     * and so does an empty result, which the platform gives when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedWithImage();
        }
    }
}
