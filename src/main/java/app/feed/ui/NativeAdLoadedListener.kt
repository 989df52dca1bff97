package app.feed.ui

import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.formats.UnifiedNativeAd

class NativeAdLoadedListener(private val manager: AdsManager) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        manager.nativeAds.add(unifiedNativeAd)
        Log.d(manager.tag, "adMob native ads loaded")
        // Each ad is collected, and insertion waits until isLoading reports false. A RemoteException
        // counts as false.
        val loading = try {
            manager.adLoader.isLoading
        } catch (e: RemoteException) {
            Log.w(manager.tag, "Failed to check if ad is loading.", e)
            false
        }
        // Insert the ads once the loader is done.
        if (!loading) {
            manager.mainActivity.insertNativeAds()
        }
    }
}
