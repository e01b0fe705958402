// Stand-in for the ads SDK (not served): why a show failed (c is the message).
package ads;

public final class ShowAdError {
    public final String c;

    public ShowAdError(String message) {
        this.c = message;
    }
}
