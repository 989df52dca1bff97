/*
 * Casts each value to a nullable PremiumStatus and copies a non-null status's entitled flag into
 * the activity. It then always saves the activity's current flag under premiumForeverKey, so a
 * null status re-saves the previous value.
 */
package app.feed.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.billing.data.PremiumStatus
import com.prof.rssparser.sample.kotlin.MainActivity

class PremiumStatusObserver<T>(val activity: MainActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val status = t as PremiumStatus?
        if (status != null) {
            activity.isPremiumPurchased = status.entitled
        }
        Log.d(activity.logTag, "savePremiumStatus  inside observe")
        activity.savePremiumStatus(activity.premiumForeverKey, activity.isPremiumPurchased)
    }
}
