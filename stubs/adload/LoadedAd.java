// Stand-in for the ads SDK (ad services are not rebuilt): the base of a loaded ad.
package adload;

public abstract class LoadedAd {
}
