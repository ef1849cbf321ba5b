// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); the ad loader builder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

public abstract class xs0 {
    public abstract void zza(PublisherAdViewOptions publisherAdViewOptions);

    public abstract void zza(Com2 adViewListener);

    public abstract void zza(Com3 adLoadListener);

    public abstract void zza(Com5 adListener, ur0 adClickListener);

    public abstract void zza(LPt1 videoAdListener);

    public abstract void zza(Lpt9 nativeCallbacks);

    public abstract void zza(cOm8 nativeOptions);

    public abstract void zza(lpt7 appInstallListener);

    public abstract void zza(String str, lpt4 templateListener, LpT8 templateClickListener);

    public abstract void zzb(pt0 publisherListener);

    public abstract void zzb(qs0 contentAdListener);

    public abstract ts0 zzkd();
}
