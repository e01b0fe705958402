// Stand-in for the ads SDK (not served): the request configuration handed to initialization.
package adconfig;

public final class AdRequestConfig {
    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }
}
