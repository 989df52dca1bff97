/*
 * Logs the banner's load success or failure code under the manager's tag; neither callback retries
 * or changes any state.
 */
package app.feed.ui

import android.util.Log
import com.google.android.gms.ads.AdListener

class BannerAdListener(private val manager: AdsManager) : AdListener() {
    // called when an ad request failed.
    override fun onAdFailedToLoad(errorCode: Int) {
        Log.d(manager.tag, "adMob banner onAdFailedToLoad, errorCode =  $errorCode")
    }

    override fun onAdLoaded() {
        Log.d(manager.tag, "adMob banner loaded!")
    }

}
