/*
 * One Runnable serves several startup jobs, picked by kind. Kind 0 reloads the interstitial. Kind
 * 1 hands stored app locales to the system locale manager once. Kind 2 schedules kind 3 on the
 * main thread after 5 to 6 seconds. Kind 3 runs kind 4 on a fresh single-thread executor. Kind 4,
 * or any unlisted value, calls startup.AdInitHelper.initialize with the default placement config.
 * The ProfileInstallerInitializer constructor always yields kind 2, so the chain 2, 3, 4 delays
 * initialization past startup and runs it off the main thread.
 */
package app.lockscreen.tasks;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import adplacement.AdPlacementConfig;

import com.dramenia.puppy.pattern.lockscreen.MyApp;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {

    public final int kind;
    public final Context context;

    public StartupTask(Context context, int tag) {
        this.kind = tag;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // RewardedPreloadCallback posts this kind as its delayed retry.
                MyApp.loadInterstitial(context);
                break;

            case 1:
                // On Android 13+, hands the locales stored by the app to the system once,
                // then enables the metadata holder service so this runs only one time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // An enabled component means a previous run already handed the locales over,
                    // so this is skipped.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        localelist.LocaleListResult appLocales;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            collection.WeakReferenceList toNotify = appcompat.LocaleRegistry.delegates;
                            Object systemService = null;
                            // Only the first registered delegate that is still reachable and has a
                            // context is asked for the locale service. Cleared references and null
                            // contexts are skipped. Running out of entries, or getting no service,
                            // yields EMPTY.
                            collection.WeakReferenceIterator iterator = new collection.WeakReferenceIterator(toNotify);
                            while (true) {
                                if (iterator.hasNext()) {
                                    appcompat.LocaleRegistry refToSync = (appcompat.LocaleRegistry) ((WeakReference) iterator.next()).get();
                                    if (refToSync == null) {
                                        continue;
                                    }
                                    Context context2 = ((appcompat.ContextHolder) refToSync).context;
                                    if (context2 == null) {
                                        continue;
                                    }
                                    systemService = context2.getSystemService(Context.LOCALE_SERVICE);
                                }

                                if (systemService != null) {
                                    LocaleList localeList = ((LocaleManager) systemService).getApplicationLocales();
                                    appLocales = new localelist.LocaleListResult(new localelist.LocaleListHolder(localeList));
                                    break;
                                }

                                appLocales = localelist.LocaleListResult.EMPTY;
                                break;
                            }
                        } else {
                            appLocales = appcompat.LocaleRegistry.requestedLocales;
                            if (appLocales == null) {
                                appLocales = localelist.LocaleListResult.EMPTY;
                            }
                        }

                        // Stored locales are pushed only when the system reports no app locales,
                        // so a choice already made in system settings is kept.
                        if (appLocales.holder.locales.isEmpty()) {
                            String locales = localestorage.AppLanguageUtil.readStoredLocales(context);
                            Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(locales));
                            }
                        }

                        // Enabling the component (without killing the app) marks the handover as
                        // done for later launches.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }

                // The synced flag is set on every run of kind 1, including below Android 13 and
                // when the component was already enabled.
                appcompat.LocaleRegistry.localesSynced = true;
                break;

            case 2:
                // From API 28, createAsync gives a handler whose messages are asynchronous and not
                // held back by sync barriers. Older versions use a plain main-looper handler.
                Handler mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Random random = new Random();
                int min = 1000;
                // nextInt(1000) returns 0 to 999, so the total delay is 5000 to 5999 ms.
                int randomDelay = random.nextInt(Math.max(min, 1));
                mainHandler.postDelayed(new StartupTask(context, 3), 5000 + randomDelay);
                break;

            case 3:
                // With a core size of 0, a maximum of 1 and zero keep-alive, a thread is made for
                // this one task and ends once idle. The executor itself is not kept.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new StartupTask(context, 4));
                break;

            // Initialization runs on whichever thread calls run; in the normal chain that is the
            // executor thread started by kind 3.
            default:
                adconfig.AdRequestConfig adConfig = new adconfig.AdRequestConfig(0);
                AdPlacementConfig adPlacement = startup.AdInitHelper.defaultConfig;
                startup.AdInitHelper.initialize(context, adConfig, adPlacement, false);
                break;
        }
    }

    /**
     * The initializer argument is not stored; this constructor only fixes kind at 2.
     */
    public StartupTask(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 2;
        this.context = context;
    }
}
