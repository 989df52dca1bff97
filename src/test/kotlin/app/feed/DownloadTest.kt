/*
 * Tests downloading, deleting and favouriting as a premium user, from both the player's buttons
 * and the row icons, against files served by Host. Downloads are checked through the file in the
 * storage dir, icons through the drawable resource they came from, and favourites through a
 * restart.
 */
package app.feed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.premium
import app.feed.Host.Companion.row
import app.feed.Host.Companion.start
import app.feed.ui.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val host = Host()
    /**
     * The tests expect the first row's media to be saved under this name.
     */
    private val file = File(Host.storageDir, "ep-1")

    @Before
    fun premiumUser() = premium()

    @After
    fun stop() = host.close()

    private fun background(activity: MainActivity, id: Int) =
        shadowOf(activity.findViewById<ImageButton>(id).background).createdFromResId
    private fun icon(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun playerDownloadsTheArticleAndDeletesIt() {
        val activity = start()
        row(activity, 0).performClick()
        activity.downloadDeleteFile(activity.findViewById(R.id.button_download))
        // Waits until the download finishes and the button shows the tick, then checks that the
        // bytes match the served file.
        assertTrue(idleUntil { background(activity, R.id.button_download) == R.drawable.media_tick })
        assertTrue(file.readBytes().contentEquals(File("stubs/feed/media/ep-1.wav").readBytes()))
        assertEquals(R.drawable.media_tick, icon(row(activity, 0), R.id.image_download))

        // A second call on a downloaded file asks for confirmation, and the positive button
        // deletes it.
        activity.downloadDeleteFile(activity.findViewById(R.id.button_download))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertFalse(file.exists())
        assertEquals(R.drawable.media_download_alpha, background(activity, R.id.button_download))
    }

    @Test
    fun failedDownloadLeavesNoFileAndOffersTheDownloadAgain() {
        val activity = start()
        row(activity, 0).performClick()
        // idleUntil { true } runs the looper for one 100 ms slice and returns.
        idleUntil { true }
        // From here on, every request is answered with 500, so both downloads below fail.
        host.failWith = 500
        activity.downloadDeleteFile(activity.findViewById(R.id.button_download))
        row(activity, 1).findViewById<View>(R.id.image_download).performClick()
        // Gives the downloader's worker threads time to get the error before the looper delivers
        // the callbacks.
        Thread.sleep(500)
        idleUntil { true }
        assertEquals(listOf<String>(), Host.storageDir.list()!!.filter { it.startsWith("ep-") })
        assertEquals(R.drawable.media_download_alpha, background(activity, R.id.button_download))
        // Player spinner gone, player button back, row spinner hidden, row icon back.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.INVISIBLE, View.VISIBLE),
            listOf(activity.findViewById<View>(R.id.button_progressbar), activity.findViewById(R.id.button_download),
                row(activity, 1).findViewById(R.id.progress_bar_download), row(activity, 1).findViewById(R.id.image_download)).map { it.visibility })
    }

    @Test
    fun favouritesSurviveARestart() {
        // Uses a controller rather than start(), so the test can drive this activity through
        // pause, stop and destroy.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { first.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).childCount > 0 }
        row(first.get(), 1).performClick()
        first.get().addRemoveFavorites(null)
        assertEquals(R.drawable.media_favorite_fill, background(first.get(), R.id.button_favorite))
        first.pause().stop().destroy()
        // Destroy must leave no pending progress updates on the handler.
        assertFalse(first.get().handler.hasCallbacks(first.get().progressRunnable!!))
        // A second activity must read the favourite back: row 1 filled, row 0 not.
        val second = start()
        assertEquals(R.drawable.media_favorite_fill, icon(row(second, 1), R.id.image_favorite))
        assertEquals(R.drawable.media_favorite, icon(row(second, 0), R.id.image_favorite))
    }

    @Test
    fun rowIconsDownloadAndToggleTheFavourite() {
        val activity = start()
        row(activity, 0).findViewById<View>(R.id.image_download).performClick()
        assertTrue(idleUntil { file.exists() && icon(row(activity, 0), R.id.image_download) == R.drawable.media_tick })
        row(activity, 2).findViewById<View>(R.id.image_favorite).performClick()
        idleUntil { true }
        assertEquals(R.drawable.media_favorite_fill, icon(row(activity, 2), R.id.image_favorite))
        row(activity, 2).findViewById<View>(R.id.image_favorite).performClick()
        idleUntil { true }
        assertEquals(R.drawable.media_favorite, icon(row(activity, 2), R.id.image_favorite))
        // Two clicks on the same row remove the favourite again, leaving the set empty.
        assertEquals(setOf<String>(), activity.favorites)
    }
}
