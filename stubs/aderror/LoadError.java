// Stand-in for the ads SDK (ad services are not rebuilt): why an interstitial load failed.
package aderror;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
