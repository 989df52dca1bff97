package app.feed.ui

import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.AdListener

class NativeAdFailedListener(private val manager: AdsManager) : AdListener() {
    /*
     * Callback method invoked when an Ad request fails.
     * @param errorCode the error code associated with the failure
     */
    override fun onAdFailedToLoad(errorCode: Int) {
        val errorMessage: String = "The previous native ad failed to load. Error code = $errorCode. Attempting to load another."
        Log.e(manager.tag, errorMessage)
        // A failure still inserts the ads collected so far once isLoading reports false. A
        // RemoteException counts as false.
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

    override fun onAdClicked() {
        Log.e(manager.tag, "The native ad onAdClicked")
    }
}
