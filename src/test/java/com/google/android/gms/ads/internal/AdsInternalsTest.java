/*
 * Checks three internals of the ads SDK under Robolectric. First, the public static getters of
 * zzbv each return one shared, non-null instance. Second, CsaParams takes its query, params and
 * request target from the extras bundle stored under the AdMobAdapter class name. Third, the zzak
 * builder passes every value given to its setters on to the zzah it builds. The tests share no
 * state.
 */
package com.google.android.gms.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.COm8;
import com.google.android.gms.internal.ads.Com2;
import com.google.android.gms.internal.ads.Com3;
import com.google.android.gms.internal.ads.Com5;
import com.google.android.gms.internal.ads.LPt1;
import com.google.android.gms.internal.ads.LpT8;
import com.google.android.gms.internal.ads.Lpt9;
import com.google.android.gms.internal.ads.cOm8;
import com.google.android.gms.internal.ads.js0;
import com.google.android.gms.internal.ads.lpt4;
import com.google.android.gms.internal.ads.lpt7;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.z3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /**
     * Reflection walks every declared method of zzbv and invokes only those that are both public
     * and static, with a null receiver and no arguments. Each must return a non-null value and the
     * very same object on a second call; the method name is the failure message.
     */
    @Test
    public void everyServiceGetterReturnsTheSameInstance() throws Exception {
        int getters = 0;
        for (Method getter : zzbv.class.getDeclaredMethods()) {
            if (Modifier.isStatic(getter.getModifiers()) && Modifier.isPublic(getter.getModifiers())) {
                Object first = getter.invoke(null);
                assertNotNull(getter.getName(), first);
                assertSame(getter.getName(), first, getter.invoke(null));
                getters++;
            }
        }
        // This pins the number of such getters at exactly 31, so adding or removing a public
        // static method on zzbv fails the test even when every getter behaves.
        assertEquals(31, getters);
    }

    @Test
    public void csaExtrasAreReadFromTheAdMobAdapterBundle() {
        // The query key is looked up through js0 with COm8.T0 rather than written out, so the test
        // follows whatever key that lookup yields.
        String queryKey = js0.getInstance().get(COm8.T0);
        Bundle extras = new Bundle();
        extras.putString(queryKey, "guitar chords");
        // Keys with the csa_ prefix become params with the prefix removed: csa_width 320 ends up
        // as width 320.
        extras.putString("csa_width", "320");
        extras.putString("csa_number", "2");
        // The extras' value old is not kept: the expected map holds sdk-12, the version set on the
        // nk passed to readRequest.
        extras.putString("csa_SDKVersion", "old");
        // color has no csa_ prefix and must be left out of the params.
        extras.putString("color", "red");
        qr0 request = new qr0();
        request.info.target = "request target";
        request.networkExtras = new Bundle();
        // The extras are nested under the AdMobAdapter class name inside networkExtras, which is
        // where readRequest must find them.
        request.networkExtras.putBundle(AdMobAdapter.class.getName(), extras);
        nk sdk = new nk();
        sdk.version = "sdk-12";

        CsaParams csa = new CsaParams("unit id");
        csa.readRequest(request, sdk);

        // Map equality compares entries only, so the TreeMap's order need not match CsaParams'
        // own. The query key's value shows up only through getQuery, not among the params.
        Map<String, String> expected = new TreeMap<>();
        expected.put("width", "320");
        expected.put("number", "2");
        expected.put("SDKVersion", "sdk-12");
        assertEquals(expected, csa.getCsaParams());
        assertEquals("guitar chords", csa.getQuery());
        assertEquals("request target", csa.getRequestTarget());
        assertEquals("unit id", csa.getAdUnit());
    }

    /**
     * Each setter on zzak gets a distinct object, then zzkd builds the loader. The loader's fields
     * must hold those same instances, compared by identity.
     */
    @Test
    public void builderHandsEverySetterValueToTheLoader() {
        Context context = RuntimeEnvironment.getApplication();
        z3 requestParams = new z3();
        nk sessionParams = new nk();
        zzv adEventListener = new zzv();
        zzak builder = new zzak(context, "unit id", requestParams, sessionParams, adEventListener);
        PublisherAdViewOptions options = new PublisherAdViewOptions();
        Com2 adViewListener = new Com2();
        Com3 adLoadListener = new Com3();
        Com5 adListener = new Com5();
        ur0 adClickListener = () -> { };
        LPt1 videoAdListener = new LPt1();
        Lpt9 nativeCallbacks = ad -> { };
        cOm8 nativeOptions = new cOm8();
        lpt7 appInstallListener = ad -> { };
        lpt4 templateListener = new lpt4();
        LpT8 templateClickListener = new LpT8();
        pt0 publisherListener = new pt0();
        qs0 contentAdListener = ad -> { };
        builder.zza(options);
        builder.zza(adViewListener);
        builder.zza(adLoadListener);
        builder.zza(adListener, adClickListener);
        builder.zza(videoAdListener);
        builder.zza(nativeCallbacks);
        builder.zza(nativeOptions);
        builder.zza(appInstallListener);
        builder.zza("template", templateListener, templateClickListener);
        builder.zzb(publisherListener);
        builder.zzb(contentAdListener);
        // An empty template name must throw IllegalArgumentException. Since each template map
        // below still holds one entry, the failed call must not store its listeners.
        assertThrows(IllegalArgumentException.class, () -> builder.zza("", new lpt4(), new LpT8()));

        // The cast means zzkd must return a zzah; any other type fails here with
        // ClassCastException.
        zzah loader = (zzah) builder.zzkd();

        assertSame(context, loader.context);
        assertEquals("unit id", loader.adUnitId);
        assertSame(requestParams, loader.requestParams);
        assertSame(sessionParams, loader.sessionParams);
        assertSame(adEventListener, loader.adEventListener);
        assertSame(options, loader.publisherAdViewOptions);
        assertSame(adViewListener, loader.adViewListener);
        assertSame(adLoadListener, loader.adLoadListener);
        assertSame(adListener, loader.adListener);
        assertSame(adClickListener, loader.adClickListener);
        assertSame(videoAdListener, loader.videoAdListener);
        assertSame(nativeCallbacks, loader.nativeCallbacks);
        assertSame(nativeOptions, loader.nativeOptions);
        assertSame(appInstallListener, loader.appInstallListener);
        assertSame(publisherListener, loader.publisherListener);
        assertSame(contentAdListener, loader.contentAdListener);
        assertEquals(1, loader.nativeTemplateListeners.size());
        assertSame(templateListener, loader.nativeTemplateListeners.get("template"));
        assertEquals(1, loader.templateClickListeners.size());
        assertSame(templateClickListener, loader.templateClickListeners.get("template"));
    }
}
