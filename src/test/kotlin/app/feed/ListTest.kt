/*
 * Tests the article list against four cached items, each differing in one way: a recent date, a
 * premium category, a downloaded file and a stored favourite. The checks cover the row marks, the
 * search and drawer filters, the share, rate and remove-ads actions, and a locked article opening
 * the purchase.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.feed.Host.Companion.cache
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.row
import app.feed.Host.Companion.rss
import app.feed.Host.Companion.start
import app.feed.rss.Article
import app.feed.ui.ArticleAdapter
import app.feed.ui.R
import com.google.android.material.navigation.NavigationView
import com.kotlin.trivialdrive.PurchaseActivity
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ListTest {
    private val host = Host()
    /**
     * A date one day back, in the feed's date format, so this item is expected to show as new
     * while the others keep Host.rss's fixed default date.
     */
    private val yesterday = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
        .format(Date(System.currentTimeMillis() - 86_400_000L))

    @Before
    fun feed() {
        // fresh is recent, paid has the premium category, kept gets a file below, and liked
        // becomes a favourite below.
        cache(rss("fresh|Fresh news|news|$yesterday", "paid|Paid talk|talk,premium", "kept|Kept music|music", "liked|Liked music|music"))
        // The test expects a file named after the guid to show that article as downloaded.
        File(Host.storageDir, "kept").writeText("audio")
        // Written before start, so the activity reads this favourite set at launch.
        Host.app.getSharedPreferences("app.feed.ui_preferences", Context.MODE_PRIVATE).edit()
            .putStringSet("FAVORITES_SET", setOf("liked")).commit()
    }

    @After
    fun stop() = host.close()

    private fun visible(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The resource id each row icon was created from.
     */
    private fun icon(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    private fun titles(activity: MainActivity) =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ArticleAdapter).items
            .filterIsInstance<Article>().map { it.title }

    @Test
    fun rowsShowTheArticleAndItsState() {
        val activity = start()
        // Rows 0 to 3 follow the feed order.
        val (fresh, paid, kept, liked) = (0..3).map { row(activity, it) }
        assertEquals("Fresh news", fresh.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("talk, premium", paid.findViewById<TextView>(R.id.categories).text.toString())
        // Only the recent item shows the new badge.
        assertEquals(listOf(true, false), listOf(visible(fresh, R.id.image_new_badge), visible(kept, R.id.image_new_badge)))
        // The premium category shows the lock; the fresh row does not.
        assertEquals(listOf(true, false), listOf(visible(paid, R.id.image_premium), visible(fresh, R.id.image_premium)))
        assertEquals(listOf(R.drawable.media_tick, R.drawable.media_download), listOf(icon(kept, R.id.image_download), icon(liked, R.id.image_download)))
        assertEquals(listOf(R.drawable.media_favorite_fill, R.drawable.media_favorite), listOf(icon(liked, R.id.image_favorite), icon(kept, R.id.image_favorite)))
    }

    @Test
    fun searchAndDrawerFiltersLeaveTheMatchingRows() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Reflection reads LiveData's observer map to count the observers of articlesList.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun observerCount() = (observers.get(activity.viewModel.articlesList) as SafeIterableMap<*, *>).size()
        // Matching ignores case: MUSIC finds both music items.
        activity.onQueryTextChange("MUSIC")
        assertEquals(listOf("Kept music", "Liked music"), titles(activity))
        val afterOneQuery = observerCount()
        activity.onQueryTextChange("fresh")
        assertEquals(listOf("Fresh news"), titles(activity))
        // The expected titles show nav_app2 as favourites, nav_app4 as downloaded, nav_app3 as
        // premium and nav_app1 as all four.
        menu.performIdentifierAction(R.id.nav_app2, 0)
        assertEquals(listOf("Liked music"), titles(activity))
        menu.performIdentifierAction(R.id.nav_app4, 0)
        assertEquals(listOf("Kept music"), titles(activity))
        menu.performIdentifierAction(R.id.nav_app3, 0)
        assertEquals(listOf("Paid talk"), titles(activity))
        menu.performIdentifierAction(R.id.nav_app1, 0)
        assertEquals(4, titles(activity).size)
        // Filtering again must not add observers: the count after many filters equals the count
        // after one.
        assertEquals(afterOneQuery, observerCount())
    }

    @Test
    fun shareOffersTheAppLink() {
        val activity = start()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_share, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        // The share goes through a chooser wrapping a SEND intent whose text ends with the app
        // link and the package name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.getString(R.string.http_app_link) + "app.feed.ui"))
    }

    @Test
    fun rateLinkAndRemoveAdsOpenTheStoreAndThePurchase() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        menu.performIdentifierAction(R.id.nav_rate, 0)
        // Rate opens the store page for the package; remove ads starts an activity with the no-ads
        // promo text.
        assertEquals(Uri.parse("market://details?id=app.feed.ui"), shadowOf(activity).nextStartedActivity.data)
        menu.performIdentifierAction(R.id.nav_remove_ads, 0)
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("PROMO_TEXT")!!.contains(activity.getString(R.string.inapp_promo_no_ads_1)))
    }

    @Test
    fun lockedArticleOffersThePurchase() {
        val activity = start()
        // Row 1 is the premium item, so clicking it starts PurchaseActivity with the premium promo
        // text.
        row(activity, 1).performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component!!.className)
        assertTrue(purchase.getStringExtra("PROMO_TEXT")!!.contains(activity.getString(R.string.inapp_promo_premium)))
        // The player must not be shown for the locked article.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.player_holder).visibility != View.VISIBLE })
    }
}
