package app.feed.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

class DownloadProgressListener(val itemView: View) : b.e.e {
    /**
     * Hides the row's download icon behind its progress bar while work is running.
     */
    override fun a() {
        itemView.findViewById<ProgressBar>(R.id.progress_bar_download).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.image_download).visibility = View.INVISIBLE
    }
}
