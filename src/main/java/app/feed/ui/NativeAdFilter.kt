package app.feed.ui

// Tells whether an item is a native ad.
object NativeAdFilter : (Any) -> Boolean {
    /**
     * True only for j_2 instances, the type held in AdsManager.nativeAds.
     */
    override fun invoke(item: Any) = item is b.f.b.a.a.r.j_2
}
