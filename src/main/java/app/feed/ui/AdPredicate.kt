/*
 * Function object that is true only for UnifiedNativeAd instances.
 */
package app.feed.ui

import com.google.android.gms.ads.formats.UnifiedNativeAd

object AdPredicate : (Any) -> Boolean {
    override fun invoke(x: Any): Boolean {
        return x is UnifiedNativeAd
    }
}
