/*
 * A pause listener whose callback does nothing when a download pauses.
 */
package app.feed.ui

import com.downloader.OnPauseListener

object EmptyPauseListener : OnPauseListener {
    override fun onPause() {}
}
