package app.feed.ui

import android.util.Log

class InterstitialAdListener(private val manager: AdsManager) : b.f.b.a.a.b_2() {

    public override fun d() {
        Log.d(manager.tag, "admobInterstitial loaded!")
    }

    public override fun a(errorCode: Int) {
        Log.d(manager.tag, "admobInterstitial onAdFailedToLoad, errorCode =  $errorCode")
    }

    public override fun k() {
        Log.d(manager.tag, "admobInterstitial onAdClicked!")
    }

    public override fun e() {
        Log.d(manager.tag, "ZDNPLX_MEDIA admobInterstitial onAdOpened!")

    }

    public override fun c() {
        Log.d(manager.tag, "admobInterstitial onAdLeftApplication!")

    }

    /**
     * On close, the next interstitial is requested unless the premium deadline has passed. A ready
     * player is then restarted, returned to the foreground and marked as not paused.
     */
    public override fun a() {
        Log.d(manager.tag, "ZDNPLX_MEDIA admobInterstitial onAdClosed!")
        if(!manager.mainActivity.isPremiumDeadlinePassed) {
            // Reuses the shared adRequest that AdsLoader builds.
            manager.admobInterstitial.a(manager.adRequest)
        }
        manager.mainActivity.playerService.let {
            if (it.isMediaPlayerReady) {
                Log.d(it.logTag, "resumeCommand MediaPlayer")
                it.mediaPlayer.start()
                it.startForeground(it.notificationId, it.buildNotification())
                it.startPaused = false
            }
        }
    }
}
