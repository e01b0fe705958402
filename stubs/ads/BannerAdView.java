// Stand-in for the ads SDK's banner view (ad services are not rebuilt): see BaseAdView.
package ads;

import android.content.Context;

public class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
