// Stand-in for the ads SDK (ad services are not rebuilt): why a load failed (c is the message).
package ads;

public final class LoadAdError {
    public final int code;
    public final String c;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.c = message;
    }
}
