/*
 * Shows the pattern lock as a window added directly through WindowManager, with the window type
 * and flags chosen by API level. The inflated layout shows a wallpaper loaded from preferences,
 * the pattern view with its listener, and time and date text. A banner ad is loaded on a separate
 * thread. onResume registers a minute-tick receiver for the clock and onPause unregisters it.
 * Unless LockNotificationListening.suspendLock is set, onPause moves this task back to the front.
 * The back key is swallowed. The failed field records whether adding the overlay window failed,
 * and onDestroy uses it to set MyApp.lockScreenActive.
 */
package com.dramenia.puppy.pattern.lockscreen;

import app.lockscreen.tasks.BannerAdTask;

import receivers.TimeTickReceiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramenia.puppy.pattern.lockscreen.service.LockNotificationListening;
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import helpers.ViewTask;

import ads.BannerAdView;
import ads.BaseAdView;

import patternlock.PatternListenerAdapter;

public class SimpleLockScreen extends AppCompatActivity {

    
    public FrameLayout container;
    public BannerAdView bannerAdView;
    
    /**
     * The status text, pattern view and instance are static so that code outside this activity can
     * reach the current lock screen. They keep pointing at the last created instance.
     */
    public static TextView statusText;
    public static LockPatternView patternView;
    
    public int failed = 0;
    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    
    public TextView titleText;
    public TextView subtitleText;
    public TimeTickReceiver timeTickReceiver;
    public ImageView backgroundImage;
    public Button retryButton;
    public SharedPreferences wallpaperPrefs;
    public String wallpaperUrl;
    
    public static SimpleLockScreen instance;
    
    public final PatternListenerAdapter patternListener = new PatternListenerAdapter(10, this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        WindowManager.LayoutParams params;
        int sdkInt = Build.VERSION.SDK_INT;
        // The window type is chosen by API level. API 24 and below get TYPE_TOAST with the
        // keyguard flags. API 26 gets TYPE_APPLICATION_OVERLAY with SHOW_WHEN_LOCKED. API 27 and
        // up get TYPE_APPLICATION_OVERLAY with only LAYOUT_IN_SCREEN. The final else is reached
        // only on API 25, which gets TYPE_SYSTEM_ERROR.
        if (sdkInt <= Build.VERSION_CODES.N) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else if (sdkInt == Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        }
        
        // On API 28 and up, short-edges cutout mode lets the overlay extend into a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        
        // The activity's own window takes the same parameters as the overlay view added below.
        getWindow().setAttributes(params);
        View.inflate(this, R.layout.activity_splash, rootLayout);

        // failed is reset before each attempt. If addView throws BadTokenException, the activity
        // finishes and failed becomes 1, which makes onDestroy set lockScreenActive to false
        // instead of true.
        failed = 0;
        try {
            windowManager.addView(rootLayout, params);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            finish();
            failed = 1;
        }
        
        instance = this;
        // Clearing suspendLock means onPause will pull this task back to the front.
        LockNotificationListening.suspendLock = false;
        PreferenceManager.getDefaultSharedPreferences(this);
        backgroundImage = rootLayout.findViewById(R.id.bg_image);
        wallpaperPrefs = getSharedPreferences("WallpaperPreferences", Context.MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(this);
        
        // If the "shareArr" preference is absent, the built-in URL is used. If Glide fails to load
        // the image, it shows the bundled error drawable instead.
        String newWallpaperUrl = wallpaperPrefs.getString("shareArr", "http://images.example/koifish/dog/p1.png");
        wallpaperUrl = newWallpaperUrl;
        
        backgroundImage = rootLayout.findViewById(R.id.bg_image);
        
        Glide.with(this).asBitmap()
                .load(newWallpaperUrl)
                .error(R.drawable.backiee_225757_landscape)
                .into(backgroundImage);
        
        statusText = rootLayout.findViewById(R.id.statusText);
        LockPatternView lockPatternView = rootLayout.findViewById(R.id.lockPatternView);
        patternView = lockPatternView;
        lockPatternView.setTactileFeedbackEnabled(false);
        
        // The error panel starts hidden each time the screen is created.
        RelativeLayout passError = rootLayout.findViewById(R.id.RlError);
        passError.setVisibility(View.GONE);
        retryButton = rootLayout.findViewById(R.id.Rtry);
        
        statusText.setText("draw_pattern_and_press_continue");
        patternView.setOnPatternListener(patternListener);
        
        titleText = rootLayout.findViewById(R.id.refTime);
        subtitleText = rootLayout.findViewById(R.id.refDate);
        
        Typeface helvetica = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
        titleText.setTypeface(helvetica);
        
        container = rootLayout.findViewById(R.id.container);
        // The banner task receives this activity and runs on a new thread, so onCreate does not
        // wait for the ad.
        new Thread(new BannerAdTask(this, 0)).start();
        
        // Sticky immersive mode hides the navigation bar, and a swipe shows it only briefly.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the overlay is removed. If addView failed earlier,
        // removeView throws, and the catch below only prints the error.
        super.onDestroy();
        BaseAdView helper = bannerAdView;
        if (helper != null) {
            helper.destroy();
        }
        try {
            int fail = this.failed;
            if (fail == 0) {
                MyApp.lockScreenActive = true;
            } else {
                MyApp.lockScreenActive = false;
            }
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is not called, so the activity's default back handling
        // never starts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        BaseAdView helper = bannerAdView;
        if (helper != null) {
            helper.pause();
        }
        // The receiver registered in onResume is unregistered here, so each resume and pause pair
        // registers and unregisters exactly one receiver.
        TimeTickReceiver receiver = this.timeTickReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        MyApp.lockScreenActive = true;
        // While suspendLock is false, leaving the screen brings this activity's task back to the
        // front. The user cannot switch away until that flag is set elsewhere.
        if (!LockNotificationListening.suspendLock) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        MyApp.lockScreenActive = true;
        new ViewTask(titleText, subtitleText, 9, false).execute();
        IntentFilter timeFilter = new IntentFilter();
        // TIME_TICK is sent once a minute, and only to receivers registered at runtime, so it is
        // registered here and not in the manifest.
        timeFilter.addAction("android.intent.action.TIME_TICK");
        TimeTickReceiver receiver = new TimeTickReceiver(titleText, subtitleText);
        this.timeTickReceiver = receiver;
        registerReceiver(receiver, timeFilter);
        
        BaseAdView helper = bannerAdView;
        if (helper != null) {
            helper.resume();
        }
        super.onResume();
    }
}
