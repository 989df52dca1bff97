package app.feed.ui

import android.os.RemoteException
import android.util.Log

class NativeAdLoadedListener(private val manager: AdsManager) : b.f.b.a.a.r.j_2.a {
    override fun a(unifiedNativeAd: b.f.b.a.a.r.j_2) {
        manager.nativeAds.add(unifiedNativeAd)
        Log.d(manager.tag, "adMob native ads loaded")
        // Each ad is collected, and insertion waits until t() reports false. A RemoteException
        // counts as false.
        val loading = try {
            manager.adLoader.b.t()
        } catch (e: RemoteException) {
            b.f.b.a.b.m.d.d("Failed to check if ad is loading.", e)
            false
        }
        // Insert the ads once the loader is done.
        if (!loading) {
            manager.mainActivity.insertNativeAds()
        }
    }
}
