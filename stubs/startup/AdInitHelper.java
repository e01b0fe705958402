// Stand-in for the ads SDK's start-up initialization (ad services are not rebuilt): runs the settings manager's setup.
package startup;

import android.content.Context;

import adconfig.AdRequestConfig;
import adplacement.AdPlacementConfig;
import mobileads.AdsSettingManager;

public final class AdInitHelper {
    public static final AdPlacementConfig defaultConfig = new AdPlacementConfig();

    public static void initialize(Context context, AdRequestConfig config, AdPlacementConfig placement, boolean wait) {
        AdsSettingManager.getInstance().runInitialization();
    }
}
