/*
 * Asks the user to grant the draw-over-other-apps permission. When it is launched with the boolean
 * extra "ScreenNxt", it skips all setup and posts delayedNextScreen to run after 450 ms. Otherwise
 * it opens the permission preferences, registers an AppOps watcher for SYSTEM_ALERT_WINDOW on this
 * package, and wires the settings button. onDestroy undoes whichever of the two paths ran.
 */
package com.dramenia.puppy.pattern.lockscreen;

import apicompat.WindowApi29Helper;

import navigation.NextScreenAction;

import handlers.ClickAction;
import handlers.ScreenCallback;

import androidx.core.view.ViewCompat;

import app.lockscreen.tasks.OverlayPermissionListener;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

public class PermissionScreen1 extends AppCompatActivity {

    
    public AppOpsManager appOpsManager;
    public OverlayPermissionListener overlayModeListener = new OverlayPermissionListener(this);
    public SharedPreferences prefs;
    public Handler handler;
    public final static int DEFAULT_STATE = 0;
    
    public final NextScreenAction delayedNextScreen = new NextScreenAction(4, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_2);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowApi29Helper.configureWindow(getWindow());
        }
        
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new ScreenCallback(6, this));
        
        Bundle extras = getIntent().getExtras();
        // On this early-return path, prefs and appOpsManager stay null. That is why onDestroy
        // skips the unwatch and only cancels the handler.
        if (extras != null && extras.getBoolean("ScreenNxt")) {
            handler = new Handler();
            handler.postDelayed(delayedNextScreen, 450);
            return;
        }
        
        prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        
        Button button = findViewById(R.id.setting_perm);
        
        appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // The listener is called when the overlay mode for this package changes, for example when
        // the user toggles it in system settings, so the screen can react without polling.
        appOpsManager.startWatchingMode(android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), overlayModeListener);
        
        button.setOnClickListener(new ClickAction(3, this));
    }

    @Override
    public final void onDestroy() {
        // Both fields are non-null only on the normal path. Nulling them after stopWatchingMode
        // means a second pass cannot unwatch twice.
        if (overlayModeListener != null && appOpsManager != null) {
            appOpsManager.stopWatchingMode(overlayModeListener);
            overlayModeListener = null;
            appOpsManager = null;
        }
        // The handler exists only on the "ScreenNxt" path. Removing the pending runnable stops the
        // delayed navigation from firing after the activity has been destroyed.
        if (handler != null) {
            handler.removeCallbacks(delayedNextScreen);
        }
        super.onDestroy();
    }
}
