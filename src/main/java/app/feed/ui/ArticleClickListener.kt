/*
 * Handles a tap on an article row in the feed list. It records the tapped position and lock state
 * on the main activity, then either opens the player screen for the article or, for a locked
 * article, returns to the list and offers a purchase. All work reaches through the holder's
 * adapter to the activity's fields and views, so the listener keeps no state beyond its three
 * constructor values.
 */
package app.feed.ui

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.rss.Article
import com.squareup.picasso.Picasso

/**
 * isArticleLocked is fixed when the listener is built, so onClick acts on the lock state from that
 * moment, not a fresh check.
 */
class ArticleClickListener(val viewHolder: ArticleAdapter.ArticleHolder, val article: Article, val isArticleLocked: Boolean): View.OnClickListener {
    override fun onClick(view: View?) {
        Log.d(viewHolder.adapter.tag, "article.link = " + article.link)
        Log.d(viewHolder.adapter.tag, "article.guid = " + article.guid)

        // The position is saved on the activity first because playAtPosition further down reads it
        // back from pressedPosition.
        viewHolder.adapter.mainActivity.pressedPosition = viewHolder.adapterPosition
        viewHolder.adapter.mainActivity.isArticleLocked = isArticleLocked
        Log.d(viewHolder.adapter.tag, "isArticleLocked = " + isArticleLocked)
        Log.d(viewHolder.adapter.tag, "OnClick adapterPosition=" + viewHolder.adapterPosition + " and scrollTo=" + (viewHolder.adapterPosition + 2))
        // Two scrolls run in order. For position 5 the list scrolls to 7 and then to 4, and the
        // second call decides where it ends up.
        viewHolder.adapter.mainActivity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(viewHolder.adapterPosition + 2)
        viewHolder.adapter.mainActivity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(viewHolder.adapterPosition - 1)
        viewHolder.adapter.mainActivity.currentArticle = article
        val trackTitle = viewHolder.adapter.mainActivity.findViewById<TextView>(R.id.track_title)
        trackTitle.text = article.title
        if (!isArticleLocked) {
            // the article's media file is not stored locally yet
            if (!MediaUtils.fileExists(viewHolder.adapter.dirPath, article.guid!!)) viewHolder.adapter.mainActivity.onArticleFileMissing()

            Picasso.get()
                    .load(article.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .noFade()
                    .into(viewHolder.adapter.mainActivity.findViewById<ImageView>(R.id.task_image))

            viewHolder.adapter.mainActivity.findViewById<RelativeLayout>(R.id.task_holder).visibility = View.VISIBLE
            viewHolder.adapter.mainActivity.findViewById<LinearLayout>(R.id.player_holder).visibility = View.VISIBLE
            viewHolder.adapter.mainActivity.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
            viewHolder.adapter.mainActivity.isPlayerVisible = true
            // The timer button gets its default image only when no sleep timer exists. A running
            // timer keeps its current image.
            if (viewHolder.adapter.mainActivity.sleepTimer == null) viewHolder.adapter.mainActivity.findViewById<ImageButton>(R.id.button_timer).background = viewHolder.adapter.mainActivity.getDrawable(R.drawable.media_timer)
            Log.d(viewHolder.adapter.mainActivity.logTag, "playerService.getLooping() = " + viewHolder.adapter.mainActivity.isRepeatOn)
            if (viewHolder.adapter.mainActivity.isRepeatOn) {
                viewHolder.adapter.mainActivity.findViewById<ImageButton>(R.id.button_repeat).background = viewHolder.adapter.mainActivity.getDrawable(R.drawable.media_repeat_on)
            } else {
                viewHolder.adapter.mainActivity.findViewById<ImageButton>(R.id.button_repeat).background = viewHolder.adapter.mainActivity.getDrawable(R.drawable.media_repeat)
            }
            viewHolder.adapter.mainActivity.updateArticleButtons()
            // The ad holder height comes from the computed ad size in pixels. requestLayout on the
            // next line makes the new height apply.
            viewHolder.adapter.mainActivity.findViewById<RelativeLayout>(R.id.ad_holder).layoutParams.height = viewHolder.adapter.mainActivity.adsController.computeAdSize().getHeightInPixels(viewHolder.adapter.mainActivity)
            viewHolder.adapter.mainActivity.findViewById<RelativeLayout>(R.id.ad_holder).requestLayout()
            // Playback starts here only while the adapter is not ready. Otherwise the tapped
            // position is just remembered as previousPressedPosition.
            if (!viewHolder.adapter.ready) {
                viewHolder.adapter.mainActivity.playAtPosition(viewHolder.adapter.mainActivity.pressedPosition)
            } else {
                viewHolder.adapter.mainActivity.previousPressedPosition = viewHolder.adapterPosition
            }
        } else {
            // For a locked article the list is shown again, and the promo appears only when
            // premiumManager is non-null.
            viewHolder.adapter.mainActivity.showArticleList()
            viewHolder.adapter.mainActivity.premiumManager?.showPromoPurchase()
        }
    }
}
