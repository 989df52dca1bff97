/*
 * Logs each interstitial lifecycle event, and on close reloads the next interstitial and resumes
 * the player.
 */
package app.feed.ui

import android.util.Log
import com.google.android.gms.ads.AdListener

class InterstitialAdListener(private val manager: AdsManager) : AdListener() {

    public override fun onAdLoaded() {
        Log.d(manager.tag, "admobInterstitial loaded!")
    }

    public override fun onAdFailedToLoad(errorCode: Int) {
        Log.d(manager.tag, "admobInterstitial onAdFailedToLoad, errorCode =  $errorCode")
    }

    public override fun onAdClicked() {
        Log.d(manager.tag, "admobInterstitial onAdClicked!")
    }

    public override fun onAdOpened() {
        Log.d(manager.tag, "ZDNPLX_MEDIA admobInterstitial onAdOpened!")

    }

    public override fun onAdLeftApplication() {
        Log.d(manager.tag, "admobInterstitial onAdLeftApplication!")

    }

    public override fun onAdClosed() {
        Log.d(manager.tag, "ZDNPLX_MEDIA admobInterstitial onAdClosed!")
        // On close, the ad is reloaded with the shared request unless the premium deadline has
        // passed. A ready media player is restarted, put back in the foreground with its
        // notification, and marked as no longer starting paused.
        if(!manager.mainActivity.isPremiumDeadlinePassed()) {
            manager.admobInterstitial.loadAd(manager.adRequest)
        }
        manager.mainActivity.getPlayerService().let {
            if (it.isMediaPlayerReady) {
                Log.d(it.logTag, "resumeCommand MediaPlayer")
                it.mediaPlayer.start()
                it.startForeground(it.notificationId, it.buildNotification())
                it.startPaused = false
            }
        }
    }
}
