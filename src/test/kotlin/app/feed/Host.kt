package app.feed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.data.PremiumStatus
import app.billing.repo.BillingRepository
import app.feed.ui.MediaUtils
import app.feed.ui.R
import com.prof.rssparser.sample.kotlin.MainActivity
import com.prof.rssparser.sample.kotlin.PlayerService
import com.kotlin.trivialdrive.billingrepo.localdb.LocalBillingDb
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import javax.sound.sampled.AudioSystem

/**
 * What the device does for the app under Robolectric, for the start and the tests: serves the feed
 * file and the files beside it on loopback at the address rss_url names, lets the media player
 * decode the duration of whatever it is given, starts the manifest's content provider, and hands
 * PlayerService to the activity's bind.
 */
class Host(var feed: File = File("stubs/feed/feed.xml"), private val root: File = File("stubs/feed")) : AutoCloseable {
    private val app = RuntimeEnvironment.getApplication()
    private val url = URL(app.getString(R.string.rss_url))
    private val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
    /** When set, every request is answered with this status and no body. */
    var failWith: Int? = null

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val file = if (path == url.path) feed else File(root, path)
            val status = failWith ?: if (file.isFile) 200 else 404
            if (status == 200) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { file.inputStream().copyTo(it) }
            } else {
                exchange.sendResponseHeaders(status, -1)
            }
            exchange.close()
        }
        server.start()
        val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider { dataSource ->
            val uri = source.get(dataSource) as String
            val format = if (uri.startsWith("http")) AudioSystem.getAudioFileFormat(URL(uri))
                         else AudioSystem.getAudioFileFormat(File(uri))
            ShadowMediaPlayer.MediaInfo((format.frameLength * 1000L / format.format.frameRate).toInt(), 0)
        }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent()))
    }

    /**
     * Stops serving, and drops the singletons that outlive a test here (a device starts each
     * process afresh), so that the next test starts afresh.
     */
    override fun close() {
        server.stop(0)
        LocalBillingDb.getDatabase(app).clearAllTables()
        for ((owner, field) in listOf(LocalBillingDb::class.java to "instance", BillingRepository::class.java to "instance",
                Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    companion object {
        val app get() = RuntimeEnvironment.getApplication()
        val storageDir get() = File(MediaUtils.getStoragePath(app))

        /** A user who bought premium forever, as the app stores it. */
        fun premium() {
            LocalBillingDb.getDatabase(app).entitlementDao().insert(PremiumStatus(BillingRepository.PREMIUM_FOREVER, true))
            app.getSharedPreferences("app.feed.ui_preferences", Context.MODE_PRIVATE).edit().putBoolean("premiumForever", true).commit()
        }

        /** An RSS 2.0 feed with one item for each "<guid>|<title>|<categories>|<pubDate>|<file in media/>". */
        fun rss(vararg items: String) = "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>t</title>" +
            items.joinToString("") { item ->
                val (guid, title, categories, date, media) = (item + "||||").split("|")
                "<item><guid>$guid</guid><title>$title</title><link>http://127.0.0.1:18089/$guid</link>" +
                    "<pubDate>${date.ifEmpty { "Mon, 01 Jan 2024 00:00:00 +0000" }}</pubDate>" +
                    categories.split(",").filter { it.isNotEmpty() }.joinToString("") { "<category>$it</category>" } +
                    "<enclosure url=\"http://127.0.0.1:18089/media/${media.ifEmpty { "ep-1.wav" }}\"/><itunes:image href=\"http://127.0.0.1:18089/media/cover.png\"/></item>"
            } + "</channel></rss>"

        /** Stores the feed as the cached en_rss, which onCreate parses. */
        fun cache(feed: String) = File(storageDir.apply { mkdirs() }, "en_rss").writeText(feed)

        fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        /** MainActivity resumed and visible, once its list shows rows. */
        fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
            idleUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
        }

        fun row(activity: MainActivity, position: Int): View =
            activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

        /** Runs the main looper, and lets worker threads work, until done() or ten seconds have passed. */
        fun idleUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }
    }
}
