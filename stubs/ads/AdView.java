// Stand-in for the ads SDK's banner view (not served): see BaseAdView.
package ads;

import android.content.Context;

public final class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
