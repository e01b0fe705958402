// Stand-in for the ads SDK (ad services are not rebuilt): why a show failed (c is the message).
package ads;

public final class ShowAdError {
    public final String c;

    public ShowAdError(String message) {
        this.c = message;
    }
}
