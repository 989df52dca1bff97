/*
 * Robolectric tests of how MainActivity shows ads over a cached twelve-article feed. They cover
 * native ads at fixed list positions, the banner and the interstitial, no ads for a premium user,
 * removal when premium arrives later, and reinsertion after a native ad load fails.
 */
package app.feed

import android.view.View
import android.widget.RelativeLayout
import app.billing.data.PremiumStatus
import app.billing.repo.BillingRepository
import app.feed.Host.Companion.app
import app.feed.Host.Companion.cache
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.premium
import app.feed.Host.Companion.row
import app.feed.Host.Companion.rss
import app.feed.Host.Companion.start
import app.feed.ui.NativeAdFailedListener
import app.feed.ui.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.kotlin.trivialdrive.billingrepo.localdb.LocalBillingDb
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server and closes it
     * in stop.
     */
    private val host = Host()

    @Before
    fun twelveArticles() = cache(rss(*Array(12) { "g$it|Title $it" }))

    @After
    fun stop() = host.close()

    /**
     * Adapter indices that hold a native ad; for example, items [a, a, a, ad, ...] give [3].
     */
    private fun adPositions(activity: MainActivity) =
        activity.getAdapter().items.withIndex().filter { it.value is UnifiedNativeAd }.map { it.index }

    @Test
    fun nativeAdsBannerAndInterstitialAfterTheDeadline() {
        val activity = start()
        assertTrue(idleUntil { adPositions(activity).isNotEmpty() })
        // Twelve articles get ads at positions 3 and 8.
        assertEquals(listOf(3, 8), adPositions(activity))
        val ad = row(activity, 3)
        assertEquals(View.INVISIBLE, ad.findViewById<View>(R.id.ad_stars).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.ad_advertiser).visibility)
        assertEquals(activity.findViewById<RelativeLayout>(R.id.ad_holder), activity.adsController.banner!!.parent)
        assertTrue(activity.findViewById<View>(R.id.recycler_view).height > activity.adsController.banner!!.height)
        assertTrue(activity.adsController.interstitial!!.isLoaded)
    }

    @Test
    fun premiumUserGetsNoAds() {
        premium()
        val activity = start()
        // The wait's result is not asserted: it gives ads up to ten seconds to arrive, then checks
        // that none were placed.
        idleUntil { activity.adsController.nativeAds.isNotEmpty() }
        assertEquals(listOf<Int>(), adPositions(activity))
        assertNull(activity.adsController.banner)
        assertNull(activity.adsController.interstitial)
    }

    @Test
    fun premiumChangeRemovesTheAds() {
        val activity = start()
        assertTrue(idleUntil { adPositions(activity).isNotEmpty() })
        // Written straight into the database after start, so the activity has to react to the
        // entitlement LiveData changing.
        LocalBillingDb.getDatabase(app).entitlementDao().insert(PremiumStatus(BillingRepository.PREMIUM_SUBSCRIPTION, true))
        assertTrue(idleUntil { adPositions(activity).isEmpty() })
        assertEquals(View.GONE, activity.adsController.banner!!.visibility)
        assertTrue(activity.prefs!!.getBoolean("premiumSubscription", false))
    }

    @Test
    fun failedNativeAdStillInsertsTheAdsCollected() {
        val activity = start()
        assertTrue(idleUntil { adPositions(activity).isNotEmpty() })
        // Only the adapter's ad items are removed; the failure callback must then put ads back at
        // 3 and 8.
        activity.getAdapter().items.removeAll { it is UnifiedNativeAd }
        assertFalse(activity.adsController.adLoader.isLoading)
        NativeAdFailedListener(activity.adsController).onAdFailedToLoad(3)
        assertEquals(listOf(3, 8), adPositions(activity))
    }
}
