/*
 * Drives the main screen under Robolectric to check audio playback of feed articles: starting a
 * track from a list row, the on-screen controls, the notification and media-session commands,
 * skipping, downloaded files, the sleep timer and text mode. Each test sets up feed or premium
 * state through the Host companion helpers before start() launches the activity. It then clicks
 * rows and buttons and advances the main looper by fixed virtual times so that timed player work
 * falls due. Assertions read the player service's MediaPlayer through its Robolectric shadow, the
 * views, and the shadow NotificationManager.
 */
package app.feed

import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.Host.Companion.app
import app.feed.Host.Companion.cache
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.premium
import app.feed.Host.Companion.row
import app.feed.Host.Companion.rss
import app.feed.Host.Companion.start
import app.feed.ui.ArticleAdapter
import app.feed.ui.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Each test instance gets its own Host, which stop() closes after every test.
     */
    private val host = Host()

    @After
    fun stop() = host.close()

    private fun service(activity: MainActivity) = activity.getPlayerService()
    /**
     * The data source last handed to the service's MediaPlayer, as its shadow records it; tests
     * compare it with stream() for HTTP playback or with a file path for downloaded playback.
     */
    private fun source(activity: MainActivity) = shadowOf(service(activity).mediaPlayer).dataSource
    /**
     * Builds the expected DataSource for a media file served over HTTP, so it has to match the URL
     * the app plays character for character.
     */
    private fun stream(name: String) = DataSource.toDataSource(app, Uri.parse("http://127.0.0.1:18089/media/$name"))
    /**
     * Advances the main looper's virtual clock by millis and runs whatever falls due, so waits of
     * 3000 or 60_000 ms cost no wall time.
     */
    private fun idleFor(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun streamedArticlePlaysWhenTheInterstitialCloses() {
        val activity = start()
        // The row is clicked only after the interstitial has loaded, so this test covers the case
        // where an ad is ready.
        idleUntil { activity.adsController.interstitial?.isLoaded == true }
        row(activity, 0).performClick()
        idleFor(100)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_holder).visibility)
        assertEquals(stream("ep-1.wav"), source(activity))
        // Right after the click the track is loaded but not yet playing; the test expects playback
        // to begin within the next 3000 ms, once the interstitial has closed.
        assertFalse(service(activity).isPlaying())
        idleFor(3000)
        assertTrue(service(activity).isPlaying())
        // Back returns from the player to the list, and after 100 ms the played row must carry the
        // selected-item colour.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recycler_view).visibility)
        idleFor(100)
        assertEquals(activity.getColor(R.color.colorSelectedListItem), (row(activity, 0).background as ColorDrawable).color)
    }

    @Test
    fun controlsPauseRepeatSeekShowTheTimeAndPlayAgainAtTheEnd() {
        premium()
        val activity = start()
        row(activity, 3).performClick()
        // After 2000 ms the labels must read 0:01 elapsed and 0:05 total for this five-second
        // track.
        idleFor(2000)
        assertEquals(listOf("0:01", "0:05"), listOf(R.id.current_time, R.id.total_time).map { activity.findViewById<TextView>(it).text.toString() })
        activity.playBtn(null)
        assertFalse(service(activity).isPlaying())
        assertEquals(R.drawable.media_play, shadowOf(activity.findViewById<ImageButton>(R.id.button_play).background).createdFromResId)
        activity.playBtn(null)
        assertTrue(service(activity).isPlaying())
        activity.setRepeatOn(activity.findViewById(R.id.button_repeat))
        assertTrue(service(activity).mediaPlayer.isLooping)
        val seekBar = activity.findViewById<SeekBar>(R.id.seekingBar_progress)
        // The assertion below expects progress 60 to seek to 3000 ms, which is 60 percent of the
        // 5000 ms track.
        seekBar.progress = 60
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        ShadowLooper.idleMainLooper()
        assertEquals(3000, service(activity).mediaPlayer.currentPosition)
        // The second setRepeatOn call turns looping off again. From 3000 ms, the 2500 ms idle
        // therefore passes the 5000 ms end, and playback stops instead of wrapping.
        activity.setRepeatOn(activity.findViewById(R.id.button_repeat))
        idleFor(2500)
        assertFalse(service(activity).isPlaying())
        // Pressing play on a finished track must start it again.
        activity.playBtn(null)
        idleFor(100)
        assertTrue(service(activity).isPlaying())
    }

    @Test
    fun unreachableTrackPlaysNothingAndTheNextOnePlays() {
        premium()
        // Replaces the cached feed with two items, the first naming a media file that the test
        // expects not to play.
        cache(rss("gone|Gone|||missing.wav", "a1|A1"))
        val activity = start()
        row(activity, 0).performClick()
        idleFor(100)
        assertFalse(service(activity).isPlaying())
        // A failed track must not block next; it moves to a1 and plays.
        activity.nextBtn(null)
        idleFor(100)
        assertEquals(listOf(true, "a1"), listOf(service(activity).isPlaying(), activity.currentArticle.guid))
    }

    @Test
    fun notificationOffersPreviousStopPauseAndNext() {
        premium()
        val activity = start()
        row(activity, 0).performClick()
        idleFor(100)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // Actions are checked in order: Previous, Stop, Pause while playing, then Next.
        assertEquals(listOf("Previous", "Stop", "Pause", "Next"), notification.actions.map { it.title.toString() })
    }

    @Test
    fun downloadedArticlePlaysFromTheStorageDir() {
        premium()
        // Copies ep-2.wav into the storage dir under the bare name ep-2, the guid of row 1, so
        // that the app finds the article already downloaded.
        File(Host.storageDir.apply { mkdirs() }, "ep-2").writeBytes(File("stubs/feed/media/ep-2.wav").readBytes())
        val activity = start()
        row(activity, 1).performClick()
        idleFor(100)
        // The player must be given the local file's absolute path, not the stream URL.
        assertEquals(DataSource.toDataSource(app, Uri.parse(File(Host.storageDir, "ep-2").absolutePath)), source(activity))
        assertTrue(service(activity).isPlaying())
    }

    @Test
    fun nextAndPreviousSkipAdsAndLockedArticlesAndHideAtTheEnds() {
        // premium() is not called here, and the test expects a2 to be locked and skipped.
        cache(rss("a0|A0", "a1|A1", "a2|A2|premium", "a3|A3", "a4|A4"))
        val activity = start()
        val items = (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ArticleAdapter).items
        // Waits until a native ad occupies index 3, so the adapter holds a0, a1, a2, ad, a3, a4.
        assertTrue(idleUntil { items.getOrNull(3) is UnifiedNativeAd })
        row(activity, 1).performClick()
        val played = mutableListOf<String>()
        // From a1, next skips the locked a2 and the ad to reach a3, then a4; a third next stays on
        // a4 because it is last.
        repeat(3) { activity.nextBtn(null); played += activity.currentArticle.guid!! }
        assertEquals(listOf("a3", "a4", "a4"), played)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.button_forward).visibility)
        played.clear()
        // From a4, previous gives a3, then skips the ad and a2 to reach a1, then a0, and a fourth
        // press stays on a0.
        repeat(4) { activity.previousBtn(null); played += activity.currentArticle.guid!! }
        assertEquals(listOf("a3", "a1", "a0", "a0"), played)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.button_backward).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_forward).visibility)
    }

    @Test
    fun sessionCommandsReachThePlayerAndTheScreenAndAFinishedTrackMovesOn() {
        premium()
        val activity = start()
        row(activity, 0).performClick()
        idleFor(100)
        // Calls the service's session callback directly, without a media controller.
        val session = service(activity).MediaSessionCallback()
        // Returns whether the player is playing, the current guid and the resource the play button
        // was drawn from.
        fun shown() = listOf(service(activity).isPlaying(), activity.currentArticle.guid,
            shadowOf(activity.findViewById<ImageButton>(R.id.button_play).background).createdFromResId)
        // Index 2 is the Pause/Play slot in the Previous, Stop, Pause, Next order checked above.
        fun notified() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().actions[2].title.toString()
        session.onPause()
        idleFor(100)
        assertEquals(listOf(false, "ep-1", R.drawable.media_play, "Play"), shown() + notified())
        session.onPlay()
        idleFor(100)
        assertEquals(listOf(true, "ep-1", R.drawable.media_pause, "Pause"), shown() + notified())
        session.onSkipToNext()
        idleFor(100)
        assertEquals(listOf(true, "ep-2"), shown().take(2))
        session.onSkipToPrevious()
        idleFor(100)
        assertEquals(listOf(true, "ep-1"), shown().take(2))
        // Stop halts playback but keeps ep-1 as the current article.
        session.onStop()
        idleFor(100)
        assertEquals(listOf(false, "ep-1", R.drawable.media_play), shown())

        // next moves to ep-2; within the following 3500 ms that track must finish, and the app
        // must move on by itself to the streamed ep-3.
        activity.nextBtn(null)
        idleFor(3500)
        assertEquals("ep-3", activity.currentArticle.guid)
        assertEquals(stream("ep-3.wav"), source(activity))
    }

    @Test
    fun sleepTimerPausesWhenItRunsOut() {
        // 8000 one-byte mono frames per second times 600 gives 4,800,000 frames, that is ten
        // minutes of silence, long enough that the track cannot end before the timer does.
        val tenMinutes = AudioInputStream(ByteArray(8000 * 600).inputStream(), AudioFormat(8000f, 8, 1, false, false), 8000L * 600)
        // Written under the name long, the guid of the only item cached below, so the article
        // plays from the storage dir.
        AudioSystem.write(tenMinutes, AudioFileFormat.Type.WAVE, File(Host.storageDir.apply { mkdirs() }, "long"))
        premium()
        cache(rss("long|Long"))
        val activity = start()
        row(activity, 0).performClick()
        idleFor(100)
        activity.showTimerDialog(null)
        idleFor(100)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The test expects that first timer to end between 4 and 5 minutes: still playing at 4,
        // paused by 5, with the timer button back on its idle icon.
        idleFor(4 * 60_000)
        assertTrue(service(activity).isPlaying())
        idleFor(60_000)
        assertFalse(service(activity).isPlaying())
        assertEquals(R.drawable.media_timer, shadowOf(activity.findViewById<ImageButton>(R.id.button_timer).background).createdFromResId)
    }

    @Test
    fun textModeShowsTheArticleTextAndFollowsNext() {
        premium()
        val activity = start()
        row(activity, 1).performClick()
        activity.showText(null)
        val web = activity.findViewById<WebView>(R.id.webview_id)
        // The WebView must load the bundled HTML asset named after the article's guid, ep-2.
        assertEquals("file:///android_asset/text/ep-2.html", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, web.visibility)
        // Moving to the next article must hide the text again and show the image in its place.
        activity.nextBtn(null)
        assertEquals(View.GONE, web.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.task_image).visibility)
    }
}
