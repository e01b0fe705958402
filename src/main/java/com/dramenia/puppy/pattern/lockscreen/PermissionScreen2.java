/*
 * Prompts for notification listener access, in the same way as the overlay-permission screen. With
 * the "ScreenNxt" extra it only posts delayedNextScreen after 450 ms and returns. Otherwise it
 * wires the settings button and registers a content observer on the secure setting that lists
 * enabled notification listeners, so changes the user makes in system settings reach
 * notificationObserver. onDestroy unregisters the observer and cancels any pending delayed action.
 */
package com.dramenia.puppy.pattern.lockscreen;

import apicompat.WindowApi29Helper;

import navigation.NextScreenAction;

import handlers.ClickAction;
import handlers.ScreenCallback;

import androidx.core.view.ViewCompat;

import app.lockscreen.tasks.NotificationAccessObserver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

public class PermissionScreen2 extends AppCompatActivity {

    
    public SharedPreferences prefs;
    public ContentResolver contentResolver;
    /**
     * The Handler is created while the activity is being constructed, so observer callbacks are
     * delivered on that thread's looper.
     */
    public final NotificationAccessObserver notificationObserver = new NotificationAccessObserver(this, new Handler());
    public Handler handler;
    public final static int DEFAULT_STATE = 0;
    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    
    public final NextScreenAction delayedNextScreen = new NextScreenAction(5, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_3);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowApi29Helper.configureWindow(getWindow());
        }
        
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new ScreenCallback(7, this));
        
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("ScreenNxt")) {
            handler = new Handler();
            handler.postDelayed(delayedNextScreen, 450);
            return;
        }
        
        prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        
        Button button = findViewById(R.id.setting_perm);
        button.setOnClickListener(new ClickAction(4, this));
        
        contentResolver = getContentResolver();
        // notifyForDescendants is false, so only changes to this exact setting URI are reported.
        contentResolver.registerContentObserver(notificationListenersUri, false, notificationObserver);
    }

    @Override
    public final void onDestroy() {
        // contentResolver stays null on the "ScreenNxt" path, which makes this check skip
        // unregistering an observer that was never registered.
        if (contentResolver != null && notificationObserver != null) {
            contentResolver.unregisterContentObserver(notificationObserver);
        }
        if (handler != null) {
            handler.removeCallbacks(delayedNextScreen);
        }
        super.onDestroy();
    }
}
