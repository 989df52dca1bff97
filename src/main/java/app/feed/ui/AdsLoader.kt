/*
 * Sets up all ad formats in one pass, as a Runnable that AdsManager.load runs directly. It builds
 * one AdRequest for the manager, which InterstitialAdListener reuses to reload after each close.
 * Then, only while the premium deadline has not passed, it creates the banner in ad_holder, the
 * interstitial and a native AdLoader. Loaded native ads collect in manager.nativeAds until the
 * native listeners call insertNativeAds.
 */
package app.feed.ui

import android.widget.RelativeLayout
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.NativeAdOptions

class AdsLoader(private val manager: AdsManager): Runnable {

override fun run() {
    val activity = manager.mainActivity
    // The ad setup below runs without waiting for this callback, which NoOpListener ignores.
    MobileAds.initialize(activity, NoOpListener )

    val builder = AdRequest.Builder()
    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
    builder.addTestDevice(activity.getString(R.string.test_device_huawei))
    builder.addTestDevice(activity.getString(R.string.test_device_huawei2))
    builder.addTestDevice(activity.getString(R.string.test_device_galaxy_s6))
    builder.addTestDevice(activity.getString(R.string.test_huawei_p40_light_e))
    // Stored on the manager because the interstitial close handler reloads with this same request.
    manager.adRequest = builder.build()

    if(!activity.isPremiumDeadlinePassed()) {
        manager.admobBanner = AdView(activity)
        val layout = activity.findViewById<RelativeLayout>(R.id.ad_holder)
        layout.addView(manager.admobBanner)

        manager.admobBanner.setAdUnitId(activity.getString(R.string.banner_ad_unit_id))
        // computeAdSize measures ad_holder, or uses the screen width when it has no width yet, and
        // converts pixels to dp.
        manager.admobBanner.setAdSize(  manager.computeAdSize() )
        manager.admobBanner.setAdListener(BannerAdListener(manager))
        manager.admobBanner.loadAd(manager.adRequest)

        // Interstitial.
        manager.admobInterstitial = InterstitialAd(activity)
        manager.admobInterstitial.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id))
        manager.admobInterstitial.setAdListener(InterstitialAdListener(manager))
        manager.admobInterstitial.loadAd(manager.adRequest)

        // Native
        val nativeAdUnitId = activity.getString(R.string.native_ad_unit_id)
        val adLoaderBuilder = AdLoader.Builder(activity, nativeAdUnitId)
        val loadedListener = NativeAdLoadedListener(manager)
        // Each builder step catches RemoteException on its own, so a failing step is logged and
        // the later steps still run.
        try {
            adLoaderBuilder.forUnifiedNativeAd(loadedListener)
        } catch (e: RemoteException) {
            Log.w(manager.tag, "Failed to add google native ad listener", e)
        }

        val adListener = NativeAdFailedListener(manager)
        try {
            adLoaderBuilder.withAdListener(adListener)
        } catch (e: RemoteException) {
            Log.w(manager.tag, "Failed to set AdListener.", e)
        }

        val optionsBuilder = NativeAdOptions.Builder()
        optionsBuilder.setAdChoicesPlacement(2)
        val adOptions = optionsBuilder.build()
        try {
            adLoaderBuilder.withNativeAdOptions(adOptions)
        } catch (e: RemoteException) {
            Log.w(manager.tag, "Failed to specify native ad options", e)
        }
        val adLoader = try {
            adLoaderBuilder.build()
        } catch (e: RemoteException) {
            Log.e(manager.tag, "Failed to build AdLoader.", e)
            null
        }
        // Stored before loadAds because both native listeners read manager.adLoader.isLoading from
        // their callbacks.
        manager.adLoader = adLoader!!

        if( ! activity.isPremiumDeadlinePassed()) {
            // Native ads use a separate request with fewer test devices than the shared one.
            val request = AdRequest.Builder()
            request.addTestDevice(activity.getString(R.string.test_device_huawei))
            request.addTestDevice(activity.getString(R.string.test_device_huawei2))
            request.addTestDevice(activity.getString(R.string.test_device_galaxy_s6))
            val nativeRequest = request.build()
            val loader = manager.adLoader
            // This resource integer sets how many native ads the single loadAds call requests.
            val adCount = activity.resources.getInteger(R.integer.native_ads_number)
            try {
                loader.loadAds(nativeRequest, adCount)
            } catch (e: RemoteException) {
                Log.e(manager.tag, "Failed to load ads.", e)
            }
        }
    }
}
}
