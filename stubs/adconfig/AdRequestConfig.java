// Stand-in for the ads SDK (ad services are not rebuilt): the request configuration handed to initialization.
package adconfig;

public final class AdRequestConfig {
    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }
}
