// Stand-in for the ads SDK's request builder (ad services are not rebuilt): keeps the network extras.
package targeting;

import android.os.Bundle;

public final class AdTargeting {
    public final int kind;
    public final Bundle extras = new Bundle();

    public AdTargeting(int kind) {
        this.kind = kind;
    }

    public final void e(Bundle networkExtras) {
        extras.putAll(networkExtras);
    }
}
