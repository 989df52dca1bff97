package app.feed.ui

import android.os.RemoteException
import android.util.Log

class NativeAdFailedListener(private val manager: AdsManager) : b.f.b.a.a.b_2() {
    /*
     * Callback method invoked when an Ad request fails.
     * @param errorCode the error code associated with the failure
     */
    override fun a(errorCode: Int) {
        val errorMessage: String = "The previous native ad failed to load. Error code = $errorCode. Attempting to load another."
        Log.e(manager.tag, errorMessage)
        // A failure still inserts the ads collected so far once t() reports false. A
        // RemoteException counts as false.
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

    override fun k() {
        Log.e(manager.tag, "The native ad onAdClicked")
    }
}
