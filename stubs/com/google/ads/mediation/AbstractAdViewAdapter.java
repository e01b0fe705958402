// Stand-in for the ads SDK's mediation adapter base (ad services are not rebuilt); no adapter is loaded here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
