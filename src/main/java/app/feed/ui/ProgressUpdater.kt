/*
 * Refreshes the player's time labels and seek bar while the service is bound, and reschedules
 * itself every second through activity.progressRunnable either way.
 */
package app.feed.ui

import android.widget.SeekBar
import android.widget.TextView

class ProgressUpdater(private val activity: ArticleListActivity) : Runnable {

    override fun run() {
        if (activity.isServiceBound) {
            // An unready player yields position -1 and duration 0, which formatDuration shows as
            // 0:00 and --:--.
            val posn = activity.getPlayerService().let { if (it.isMediaPlayerReady) { it.mediaPlayer.currentPosition } else -1}
            val duration = activity.getPlayerService().let { if (it.isMediaPlayerReady) { it.mediaPlayer.duration } else 0}

            activity.findViewById<TextView>(R.id.total_time).text = MediaUtils.formatDuration(duration.toLong())
            activity.findViewById<TextView>(R.id.current_time).text = MediaUtils.formatDuration(posn.toLong())
            // Both values are cut to whole seconds first: 65500 of 200000 ms gives 65/200, so
            // progress is 32.
            val pos = (posn / 1000L).toInt().toDouble()
            val dur = (duration / 1000L).toInt().toDouble()
            val perc = (pos / dur * 100).toInt()
            activity.findViewById<SeekBar>(R.id.seekingBar_progress).progress = perc
            activity.updateSeekBarVisibility()
        }
        activity.handler.postDelayed(activity.progressRunnable, 1000L)
    }
}
