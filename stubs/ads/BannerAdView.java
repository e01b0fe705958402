// Stand-in for the ads SDK's banner view (not served): see BaseAdView.
package ads;

import android.content.Context;

public class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
