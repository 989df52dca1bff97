/*
 * A progress listener that ignores every progress update it receives.
 */
package app.feed.ui

import com.downloader.OnProgressListener
import com.downloader.Progress

object EmptyEventListener : OnProgressListener {
    override fun onProgress(progress: Progress?) {
    }
}
