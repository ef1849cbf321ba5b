// Stand-in: mediation adapter of the ads SDK (play-services-ads, not served, not rebuilt); only its name is used, as the key of its extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
