/*
 * When a download starts or resumes, swaps the row's download icon for its progress bar.
 * DownloadCompleteListener reverses the swap.
 */
package app.feed.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.downloader.OnStartOrResumeListener

class DownloadProgressListener(val itemView: View) : OnStartOrResumeListener {
    override fun onStartOrResume() {
        itemView.findViewById<ProgressBar>(R.id.progress_bar_download).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.image_download).visibility = View.INVISIBLE
    }
}
