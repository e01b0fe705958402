// Stand-in for the ads SDK's ad request (ad services are not rebuilt).
package ads;

import targeting.AdTargeting;

public final class AdRequest {
    public final AdTargeting targeting;

    public AdRequest(AdTargeting targeting) {
        this.targeting = targeting;
    }
}
