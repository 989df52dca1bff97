package app.feed.ui

import android.util.DisplayMetrics
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * All fields except tag and nativeAds are lateinit and are set by AdsLoader.
 */
class AdsManager(val mainActivity: ArticleListActivity) {
    val tag = "ZDNPLX_ADS"

    lateinit var admobBanner: AdView
    lateinit var admobInterstitial: InterstitialAd
    lateinit var adLoader: AdLoader
    lateinit var adRequest: AdRequest
    /**
     * NativeAdLoadedListener appends to this list, and nothing here clears it.
     */
    val nativeAds = ArrayList<UnifiedNativeAd>()

    /**
     * The banner, or null while AdsLoader has made none.
     */
    val banner: AdView?
        get() = if (::admobBanner.isInitialized) admobBanner else null

    /**
     * The interstitial, or null while AdsLoader has made none.
     */
    val interstitial: InterstitialAd?
        get() = if (::admobInterstitial.isInitialized) admobInterstitial else null

    fun load() = AdsLoader(this).run()

    fun computeAdSize() : AdSize {
        val outMetrics = DisplayMetrics()
        mainActivity.windowManager.defaultDisplay.getMetrics(outMetrics)
        val density = outMetrics.density
        val adContainer = mainActivity.findViewById<RelativeLayout>(R.id.ad_holder)
        val adWidthPixels: Float = if (adContainer.width > 0) {
           adContainer.width.toFloat()
        } else {
            // If the ad hasn't been laid out, default to the full screen width.
            outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, so 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        Log.d(tag, "adMob banner adWidth=" + adWidth + " density=" + density + " adWidthPixels=" + adWidthPixels)
        // We can return one anchor adaptive banner sizes
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(mainActivity, adWidth)
    }
}
