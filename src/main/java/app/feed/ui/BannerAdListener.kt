package app.feed.ui

import android.util.Log

class BannerAdListener(private val manager: AdsManager) : b.f.b.a.a.b_2() {
    // called when an ad request failed.
    override fun a(errorCode: Int) {
        Log.d(manager.tag, "adMob banner onAdFailedToLoad, errorCode =  $errorCode")
    }

    /**
     * Only logs; a failure or a load triggers nothing else.
     */
    override fun d() {
        Log.d(manager.tag, "adMob banner loaded!")
    }

}
