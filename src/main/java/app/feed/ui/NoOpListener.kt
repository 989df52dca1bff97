/*
 * Completion listener handed to MobileAds.initialize that ignores the reported initialization
 * status.
 */
package app.feed.ui

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object NoOpListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
