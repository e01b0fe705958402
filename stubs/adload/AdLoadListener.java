// Stand-in for the ads SDK (ad services are not rebuilt): the rewarded ad's load callback.
package adload;

import ads.LoadAdError;

public abstract class AdLoadListener {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError adError);
}
