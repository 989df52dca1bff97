package app.feed.ui

import android.util.DisplayMetrics
import android.util.Log
import android.widget.RelativeLayout

/**
 * All fields except tag and nativeAds are lateinit and are set by AdsLoader.
 */
class AdsManager(val mainActivity: ArticleListActivity) {
    val tag = "ZDNPLX_ADS"

    lateinit var admobBanner: b.f.b.a.a.g_2
    lateinit var admobInterstitial: b.f.b.a.a.j_2
    lateinit var adLoader: b.f.b.a.a.c
    lateinit var adRequest: b.f.b.a.a.d
    /**
     * NativeAdLoadedListener appends to this list, and nothing here clears it.
     */
    val nativeAds = ArrayList<b.f.b.a.a.r.j_2>()

    fun computeAdSize() : b.f.b.a.a.e_2 {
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
        return b.f.b.a.a.e_2.a(mainActivity, adWidth)
    }
}
