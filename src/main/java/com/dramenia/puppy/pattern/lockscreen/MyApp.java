/*
 * Runs once when the app process starts, before any activity. It publishes the application
 * instance and a consent manager in static fields, then starts the mobile ads SDK at most once,
 * guarded by the setting manager's flags and locks. The setup chooses a background executor, a
 * worker executor or the calling thread from two config values and a flag lookup. It then starts
 * an interstitial load. The static fields are shared process-wide. Splash reads adsComponent, so
 * this onCreate has to finish first, and SimpleLockScreen writes lockScreenActive.
 */
package com.dramenia.puppy.pattern.lockscreen;

import app.lockscreen.tasks.RewardedPreloadCallback;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.nm;

import consent.ConsentLoader;
import consent.ConsentManager;
import consent.ConsentProvider;

import targeting.AdTargeting;

import ads.AdRequest;

import mobileads.AdsSettingManager;
import mobileads.FlagRegistry;
import mobileads.InitContext;
import mobileads.InitRunnable;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

public class MyApp extends Application {
    
    public static MyApp instance;
    public static id interstitialAd;
    public static boolean interstitialLoading = false;
    public static int adLoadAttempts = 0;
    public static final int[] retryDelays = {2000, 5000, 10000};
    public static boolean lockScreenActive = false;

    public static ConsentManager adsComponent;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Splash dereferences this field without a null check, so it must be set here before any
        // activity can run.
        adsComponent = (ConsentManager) ((ConsentProvider) ConsentLoader.from(this).managerProvider).get();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // The SDK setup runs only once: skipped while it is starting or after it has finished.
        setup:
        {
            // The initializing flag is set inside the same lock that checks it. A second caller
            // that arrives while setup is running sees it and skips the block.
            synchronized (settingManager.lock) {
                if (settingManager.initializing) {
                    break setup;
                }
                if (settingManager.initialized) {
                    break setup;
                }
                settingManager.initializing = true;
            }
            synchronized (settingManager.settingLock) {
                try {
                    settingManager.createService(this);
                    settingManager.service.registerInitListener(new nm(1, settingManager));
                    settingManager.service.setAdapterProvider(new cb());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                e8.a(this);
                threadChoice:
                {
                    // The thread is picked by three cases. If C8.a and the hb flag are both true,
                    // initialization runs on the background executor. Otherwise, if C8.b and the
                    // flag are true, it runs on the worker executor. In every other case it runs
                    // on this thread. When C8.a is true but the flag is false, control falls
                    // through to the C8.b check.
                    if ((Boolean) C8.a.p()) {
                        Z7 hb = e8.hb;
                        if ((Boolean) FlagRegistry.instance.flags.get(hb)) {
                            AdsLog.debug("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new InitRunnable(settingManager, 0));
                            break threadChoice;
                        }
                    }
                    if ((Boolean) C8.b.p()) {
                        Z7 hb = e8.hb;
                        if ((Boolean) FlagRegistry.instance.flags.get(hb)) {
                            AdsExecutors.workerExecutor.execute(new InitRunnable(settingManager, 1));
                        } else {
                            AdsLog.debug("Initializing on calling thread");
                            settingManager.runInitialization();
                        }
                    } else {
                        AdsLog.debug("Initializing on calling thread");
                        settingManager.runInitialization();
                    }
                }
                new InitContext(this);
                new InitContext(this);
                new InitContext(this);
            }
        }
        // This runs even when the SDK setup block was skipped.
        loadInterstitial(this);
    }
    
    /**
     * Returns early while an ad is already held or a load is in flight, so repeated calls never
     * stack up requests.
     */
    public static void loadInterstitial(Context context) {
        if (interstitialAd != null || interstitialLoading) return;
        
        // The loading flag is set before the request is sent, so a call made during the
        // asynchronous load hits the guard above.
        interstitialLoading = true;
        
        AdTargeting targeting = new AdTargeting(1);
        
        id.a(
                context,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest(targeting),
                new RewardedPreloadCallback(context)
        );
    }
    
    public static boolean startedFlag = false;
}
