/*
 * Tests where MainActivity gets its feed and what it shows when that fails. The cases are the
 * cached en_rss offline, a download from Host when nothing is cached, a finish-only dialog offline
 * without a cache, a snackbar on an HTTP error or a malformed feed, and Parser's field mapping on
 * its own.
 */
package app.feed

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.feed.Host.Companion.cache
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.offline
import app.feed.Host.Companion.rss
import app.feed.Host.Companion.start
import app.feed.rss.Article
import app.feed.rss.Parser
import app.feed.ui.R
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * Each test gets its own server, closed in stop.
     */
    private val host = Host()

    @After
    fun stop() = host.close()

    /**
     * Titles of the adapter's Article items in order; ads and other items are skipped.
     */
    private fun titles(activity: MainActivity) =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as app.feed.ui.ArticleAdapter).items
            .filterIsInstance<Article>().map { it.title }

    /**
     * Null while no snackbar is showing, so the tests can wait for one to appear.
     */
    private fun snackText(activity: MainActivity) =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun cachedFeedIsListedOffline() {
        cache(rss("a|Cached one", "b|Cached two"))
        // With no active network, the list can only come from the cached file.
        offline()
        val activity = start()
        assertEquals(listOf("Cached one", "Cached two"), titles(activity))
        assertEquals(activity.getString(R.string.snack_offline), snackText(activity))
    }

    @Test
    fun feedIsDownloadedWhenNothingIsCached() {
        val activity = start()
        // The four titles of the stub feed that Host serves at rss_url.
        assertEquals(listOf("Morning news", "Evening music", "Premium talk", "Weekend news"), titles(activity))
        // The downloaded feed is stored as the cache for the next start.
        assertTrue(File(Host.storageDir, "en_rss").exists())
    }

    @Test
    fun offlineWithoutCacheOffersOnlyToFinish() {
        offline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the positive button is offered, and it finishes the activity.
        assertEquals(View.GONE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { activity.isFinishing })
    }

    @Test
    fun failedFeedDownloadStopsTheSpinnerAndSaysSo() {
        // Every request, the feed included, gets 500.
        host.failWith = 500
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { snackText(activity) != null })
        assertEquals(activity.getString(R.string.alert_message), snackText(activity))
        // The spinner must stop even though no feed arrived.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun malformedFeedShowsTheParserMessage() {
        // The title tag is never closed, so the parser throws and the snackbar shows its message.
        cache("<rss><channel><item><title>broken</channel>")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { snackText(activity) != null })
        // No adapter is set when parsing fails.
        assertEquals(null, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter)
    }

    @Test
    fun parserMapsItemFields() {
        val feed = """<rss xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd"><channel><title>Channel</title>
            <item><guid>g1</guid><title> First </title><link>http://x/1</link><pubDate>Mon, 01 Jan 2024 00:00:00 +0000</pubDate>
              <category>news</category><category>premium</category>
              <enclosure url="http://x/1.mp3"/><itunes:image href="http://x/1.png"/></item>
            <item><guid>g2</guid><title>Second</title></item></channel></rss>"""
        // The channel's own title is ignored because no item is open yet.
        val (first, second) = Parser().fetchFeed(feed).articles
        assertEquals(listOf("g1", "First", "http://x/1", "Mon, 01 Jan 2024 00:00:00 +0000", "news, premium", "http://x/1.mp3", "http://x/1.png"),
            listOf(first.guid, first.title, first.link, first.pubDate, first.categories, first.mediaUrl, first.imageUrl))
        // No category gives an empty string, while no enclosure leaves mediaUrl null.
        assertEquals(listOf("g2", "Second", "", null), listOf(second.guid, second.title, second.categories, second.mediaUrl))
    }
}
