// Stand-in for the ads SDK's banner view (ad services are not rebuilt): see BaseAdView.
package ads;

import android.content.Context;

public final class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
