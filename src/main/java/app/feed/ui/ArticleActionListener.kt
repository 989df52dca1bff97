/*
 * Handles a click on a row icon according to the action number fixed at construction, reaching the
 * activity through the holder's adapter. Any other action value does nothing.
 */
package app.feed.ui

import android.view.View
import app.feed.rss.Article
import com.downloader.PRDownloader
import java.util.LinkedHashSet

/**
 * A row's icons: action 0 downloads the article's media into the storage dir, action 1 adds it to
 * or removes it from the favourites.
 */
class ArticleActionListener(private val action: Int, private val holder: ArticleAdapter.ArticleHolder,
                            private val article: Article) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = holder.adapter
        val activity = adapter.mainActivity
        when (action) {
            // Without a media url nothing happens; the file name comes from the guid, which is
            // also passed to the completion listener.
            0 -> article.mediaUrl?.let {
                PRDownloader.download(it, adapter.dirPath, MediaUtils.toSafeName(article.guid!!))
                        .build()
                        .setOnStartOrResumeListener(DownloadProgressListener(holder.itemView))
                        .setOnPauseListener(EmptyPauseListener)
                        .setOnProgressListener(EmptyEventListener)
                        .start(DownloadCompleteListener(adapter, article.guid!!, holder.itemView))
            }
            1 -> {
                // remove returns false when the guid was absent, so one click toggles it: a
                // present guid is removed and an absent one is added.
                if (!activity.favorites.remove(article.guid!!)) activity.favorites.add(article.guid!!)
                // A copy is stored, so the saved set is separate from the live favorites.
                activity.prefs!!.edit().putStringSet("FAVORITES_SET", LinkedHashSet(activity.favorites)).apply()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
