// Stand-in for the ads SDK's banner size (ad services are not rebuilt): an adaptive banner of the given width in dp.
package ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize a(Context context, int width) {
        // Keeps only the width; the SDK also works out a height.
        return new AdSize(width);
    }
}
