// Stand-in for the consent SDK's request parameters (not served).
package settings;

public final class AdSettings {
    public final int kind;

    public AdSettings(int kind) {
        this.kind = kind;
    }
}
