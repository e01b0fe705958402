// Stand-in for the ads SDK (ad services are not rebuilt): the interstitial's load callback.
package adload;

import aderror.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
