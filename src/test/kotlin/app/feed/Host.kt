package app.feed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.feed.ui.R
import com.prof.rssparser.sample.kotlin.PlayerService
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

    override fun close() = server.stop(0)

    companion object {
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
