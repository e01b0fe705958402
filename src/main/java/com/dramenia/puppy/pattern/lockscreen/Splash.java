/*
 * Shows the app logo as a GIF and the app name, then asks the consent manager from MyApp to gather
 * consent on the loader's executor. The completion listener and the failure listener are both
 * built around the same NextScreenAction. routeNextScreen sends the user to the first missing
 * setup step, in this order: the overlay permission screen, the notification listener screen, then
 * the lock settings. It finishes the splash in every case so that back does not return to it.
 */
package com.dramenia.puppy.pattern.lockscreen;

import navigation.NextScreenAction;

import handlers.ScreenCallback;

import tasks.ConsentTask;

import viewcompat.InsetsControllerHelper;

import app.lockscreen.tasks.InAppReviewListener;

import settings.AdSettings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.ya;

import consent.ConsentLoader;
import consent.ConsentManager;

import java.util.concurrent.Executor;

public class Splash extends AppCompatActivity {

    
    public ImageView logoImage;
    public TextView statusText;
    public SharedPreferences prefs;
    public ya adView;
    public final static int DEFAULT_STATE = 0;
    
    /**
     * Trace of the routing. If "_first_Perm1" is unset and overlays cannot be drawn, it goes to
     * PermissionScreen1. Otherwise, if "second_Perm2" is unset and the listener list does not
     * contain this package name, it goes to PermissionScreen2. In all remaining cases it goes to
     * LockSettingPreference. For example, a fresh install with overlay granted but no listener
     * access lands on PermissionScreen2.
     */
    public static void routeNextScreen(Splash splash) {
        SharedPreferences localPrefs = splash.prefs;
        boolean first = !localPrefs.getBoolean("_first_Perm1", false);
        
        if (!first || Settings.canDrawOverlays(splash)) {
            boolean second = !localPrefs.getBoolean("second_Perm2", false);
            if (second) {
                boolean listenerEnabled = false;
                String notificationListeners = Settings.Secure.getString(splash.getContentResolver(), "enabled_notification_listeners");
                
                // The setting can be null when no listener is enabled. That case counts as not
                // enabled. The check is a substring match of the package name against the whole
                // component list.
                if (notificationListeners != null) {
                    listenerEnabled = notificationListeners.contains(splash.getPackageName());
                }
                
                if (!listenerEnabled) {
                    Intent intent = new Intent(splash.getApplicationContext(), PermissionScreen2.class);
                    splash.startActivity(intent);
                    splash.finish();
                    return;
                }
            }
            Intent intent = new Intent(splash.getApplicationContext(), LockSettingPreference.class);
            splash.startActivity(intent);
            splash.finish();
            return;
        }
        
        Intent intent = new Intent(splash.getApplicationContext(), PermissionScreen1.class);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockpattern);
        
        // On API 30 and up, the status and navigation bars are shown through the insets
        // controller. Earlier versions only stop the decor from fitting system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                InsetsControllerHelper.applyBehavior(insetsController);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        
        logoImage = findViewById(R.id.app_logo);
        statusText = findViewById(R.id.statusText);
        
        SharedPreferences localPrefs = getSharedPreferences("PermissionPreference", MODE_PRIVATE);
        prefs = localPrefs;
        
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getString(R.string.app_name));
        
        RequestManager requestManager = Glide.with(this);
        requestManager.asGif()
                .load(R.drawable.splash_logo)
                .into(logoImage);
        
        logoImage.setVisibility(View.VISIBLE);
        
        NextScreenAction splashScreenStartNextActivity = new NextScreenAction(6, this);
        
        AdSettings tagForChild = new AdSettings(4);
        // This relies on MyApp.onCreate having already set adsComponent.
        ConsentManager adsComponent = MyApp.adsComponent;
        
        InAppReviewListener gatheringComplete = new InAppReviewListener(this, splashScreenStartNextActivity);
        
        // This object is an anonymous inner-class instance.
        ScreenCallback consentInformationOnConsentFormLoadFailureListener = new ScreenCallback(4, splashScreenStartNextActivity);
        
        // requestStarted is set under the manager's lock before the consent task is queued, so the
        // flag is visible to other threads that read it under the same lock.
        synchronized (adsComponent.lock) {
            adsComponent.requestStarted = true;
        }
        
        ConsentLoader consentLoader = adsComponent.loader;
        
        ConsentTask consentTask = new ConsentTask(consentLoader, this, tagForChild, gatheringComplete, consentInformationOnConsentFormLoadFailureListener, 4, false);
        
        Executor executor = (Executor) consentLoader.executor;
        // The consent work runs on the loader's executor. Splash does not wait here, and
        // navigation happens only through the two listeners.
        executor.execute(consentTask);
    }
}
