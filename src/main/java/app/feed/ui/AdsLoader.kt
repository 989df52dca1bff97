package app.feed.ui

import android.widget.RelativeLayout
import android.os.RemoteException
import b.f.b.a.e.a.b2
import b.f.b.a.e.a.bh2
import b.f.b.a.e.a.fh2
import b.f.b.a.e.a.gg2
import b.f.b.a.e.a.kg2
import b.f.b.a.e.a.nh2
import b.f.b.a.e.a.oj2
import b.f.b.a.e.a.ra
import b.f.b.a.e.a.v4

class AdsLoader(private val manager: AdsManager): Runnable {

override fun run() {
    val activity = manager.mainActivity
    // Runs before any request is built.
    oj2.b().a(activity, null, NoOpListener )

    // This request, with several test device ids, serves the banner, the interstitial and the
    // reloads in InterstitialAdListener.
    val builder = b.f.b.a.a.d.a()
    builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
    builder.a(activity.getString(R.string.test_device_huawei))
    builder.a(activity.getString(R.string.test_device_huawei2))
    builder.a(activity.getString(R.string.test_device_galaxy_s6))
    builder.a(activity.getString(R.string.test_huawei_p40_light_e))
    manager.adRequest = builder.a()

    // Once the premium deadline has passed, adRequest is the only manager field set. admobBanner,
    // admobInterstitial and adLoader stay uninitialised, and reading them throws.
    if(!activity.isPremiumDeadlinePassed) {
        manager.admobBanner = b.f.b.a.a.g_2(activity)
        val layout = activity.findViewById<RelativeLayout>(R.id.ad_holder)
        // Added to ad_holder before sizing, because computeAdSize reads that container's width.
        layout.addView(manager.admobBanner)

        manager.admobBanner.setAdUnitId(activity.getString(R.string.banner_ad_unit_id))
        manager.admobBanner.setAdSize(  manager.computeAdSize() )
        manager.admobBanner.setAdListener(BannerAdListener(manager))
        manager.admobBanner.a(manager.adRequest)

        // Interstitial.
        manager.admobInterstitial = b.f.b.a.a.j_2(activity)
        manager.admobInterstitial.a(activity.getString(R.string.interstitial_ad_unit_id))
        manager.admobInterstitial.a(InterstitialAdListener(manager))
        manager.admobInterstitial.a(manager.adRequest)

        // Native
        val nativeAdUnitId = activity.getString(R.string.native_ad_unit_id)
        g.b.k.t.c(activity, "context cannot be null")
        val builder2 = bh2(fh2.j.b_4, activity, nativeAdUnitId, ra()).a(activity, false) as nh2
        val loadedListener = NativeAdLoadedListener(manager)
        // Each builder step catches RemoteException separately, so one failed step does not skip
        // the rest.
        try {
            builder2.a(v4(loadedListener))
        } catch (e: RemoteException) {
            b.f.b.a.b.m.d.d("Failed to add google native ad listener", e)
        }

        val adListener = NativeAdFailedListener(manager)
        try {
            builder2.a(gg2(adListener))
        } catch (e: RemoteException) {
            b.f.b.a.b.m.d.d("Failed to set AdListener.", e)
        }

        val optionsBuilder = b.f.b.a.a.r.c.a()
        optionsBuilder.f = 2
        val adOptions = optionsBuilder.a()
        try {
            builder2.a(b2(adOptions))
        } catch (e: RemoteException) {
            b.f.b.a.b.m.d.d("Failed to specify native ad options", e)
        }
        // A RemoteException here yields null, so the next line throws NullPointerException.
        val adLoader = try {
            b.f.b.a.a.c(activity, builder2.h1())
        } catch (e: RemoteException) {
            b.f.b.a.b.m.d.c("Failed to build AdLoader.", e)
            null
        }
        manager.adLoader = adLoader!!

        if( ! activity.isPremiumDeadlinePassed) {
            // This native request lists fewer test device ids than adRequest.
            val request = b.f.b.a.a.d.a()
            request.a(activity.getString(R.string.test_device_huawei))
            request.a(activity.getString(R.string.test_device_huawei2))
            request.a(activity.getString(R.string.test_device_galaxy_s6))
            val nativeRequest = request.a()
            val loader = manager.adLoader
            val adCount = activity.resources.getInteger(R.integer.native_ads_number)
            try {
                // Asks for native_ads_number ads in one call, and each one arrives through
                // NativeAdLoadedListener.
                loader.b.a(kg2.a(loader.a, nativeRequest.a), adCount)
            } catch (e: RemoteException) {
                b.f.b.a.b.m.d.c("Failed to load ads.", e)
            }
        }
    }
}
}
