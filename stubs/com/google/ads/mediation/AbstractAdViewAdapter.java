// Stand-in for the ads SDK's mediation adapter base (not served); no adapter is loaded here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
