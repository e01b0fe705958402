// Stand-in for the ads SDK (not served): the base of a loaded ad.
package adload;

public abstract class LoadedAd {
}
