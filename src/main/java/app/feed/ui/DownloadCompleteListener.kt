/*
 * Restores a row's download controls when a download ends. Both completion and error hide the
 * progress bar and reshow the download icon that DownloadProgressListener hid. Completion also
 * logs the file name and rebinds every row, so the icon becomes a tick once the file exists.
 */
package app.feed.ui

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.downloader.Error
import com.downloader.OnDownloadListener

class DownloadCompleteListener(val adapter: ArticleAdapter, val fileName: String,
                               val itemView: View) : OnDownloadListener {
    override fun onDownloadComplete() {
        Log.d(adapter.tag, "onDownloadComplete fileName = $fileName")
        itemView.findViewById<ProgressBar>(R.id.progress_bar_download).visibility = View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.image_download).visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    override fun onError(error: Error?) {
        itemView.findViewById<ProgressBar>(R.id.progress_bar_download).visibility = View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.image_download).visibility = View.VISIBLE
    }
}
