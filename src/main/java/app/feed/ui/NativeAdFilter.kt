package app.feed.ui

import com.google.android.gms.ads.formats.UnifiedNativeAd

// Tells whether an item is a native ad.
object NativeAdFilter : (Any) -> Boolean {
    /**
     * True only for UnifiedNativeAd instances, the type held in AdsManager.nativeAds.
     */
    override fun invoke(item: Any) = item is UnifiedNativeAd
}
