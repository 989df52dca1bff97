/*
 * Binds a mixed list of native ads and RSS articles into a RecyclerView, picking the row layout
 * from each item's runtime class. Ad rows register their child views with the UnifiedNativeAdView
 * once, when the holder is created; each bind then fills in text and visibility and hands the ad
 * to that view. Article rows work out the article's age in days from its pubDate to show a "new"
 * badge. They also read premium, favorite, selection and player state from the activity, check for
 * a downloaded file under dirPath, and attach fresh click listeners.
 */
package app.feed.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.squareup.picasso.Picasso
import io.gresse.hugo.vumeterlibrary.VuMeterView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.feed.rss.Article

/**
 * items is held by reference, so callers that change it must notify the adapter. Every element
 * that is not a UnifiedNativeAd is cast to Article when bound, so any other type throws
 * ClassCastException.
 */
class ArticleAdapter(val items : MutableList<Any>, val mainActivity: ArticleListActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Log tag, also read by DownloadCompleteListener.
     */
    val tag = "ZDNPLX_ADAPTER"
    /**
     * Captured once at construction, so article ages are measured from this moment and do not
     * advance until the field is reset.
     */
    var lastUpdateTime = Calendar.getInstance().timeInMillis
    var ready: Boolean = false
    /**
     * Parses RSS pubDate text in the "day-name, day month year time zone" form. Locale.ENGLISH
     * makes day and month names parse whatever the device locale is.
     */
    val dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    /**
     * Must differ from 0, which getItemViewType and onBindViewHolder use for article rows.
     */
    val adViewType = 1
    /**
     * Resolved once; used for the downloaded-file check on every article bind.
     */
    val dirPath = MediaUtils.getStoragePath(mainActivity)

    /**
     * An unknown view type falls back to the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            adViewType -> return AdHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_unified_list, parent, false))
            0 -> return ArticleHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_list, parent, false))
            else -> return AdHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_unified_list, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The class check is the only thing that separates ads from articles, so everything else is
     * treated as an Article.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is UnifiedNativeAd) {
            return adViewType
        } else {
            return 0
        }
    }

    /**
     * The view type is recomputed from the item, and the holder type is checked, so a holder of
     * the wrong class is left unbound rather than cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == adViewType) {
            if (holder is AdHolder) {
                val nativeAd = items[position] as UnifiedNativeAd
                val adView = holder.itemView.findViewById(R.id.ad_headline) as TextView
                adView.text = nativeAd.headline

                (holder.itemView.findViewById(R.id.ad_body) as TextView).setText(nativeAd.body)

                (holder.itemView.findViewById(R.id.ad_call_to_action) as Button).setText(nativeAd.callToAction)

                val mediaContent = nativeAd.mediaContent
                val image = nativeAd.icon
                // Falls back to the media content's main image when the ad has no icon
                if (image == null) {
                    if (mediaContent != null) {
                        (holder.itemView.findViewById(R.id.ad_icon) as ImageView).setImageDrawable(mediaContent.mainImage)
                        holder.itemView.findViewById<View>(R.id.ad_icon).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.ad_icon).visibility = View.INVISIBLE
                    }
                } else {
                    (holder.itemView.findViewById(R.id.ad_icon) as ImageView).setImageDrawable(image.drawable)
                    holder.itemView.findViewById<View>(R.id.ad_icon).visibility = View.VISIBLE
                }

                // Missing price, store and stars use INVISIBLE, which keeps their space. A missing
                // advertiser uses GONE, which collapses it.
                if (nativeAd.price == null) {
                    holder.itemView.findViewById<View>(R.id.ad_price).visibility = View.INVISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.ad_price).visibility = View.VISIBLE
                    (holder.itemView.findViewById(R.id.ad_price) as TextView).setText(nativeAd.price)
                }

                if (nativeAd.store == null) {
                    holder.itemView.findViewById<View>(R.id.ad_store).visibility = View.INVISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.ad_store).visibility = View.VISIBLE
                    (holder.itemView.findViewById(R.id.ad_store) as TextView).setText(nativeAd.store)
                }

                if (nativeAd.starRating == null) {
                    holder.itemView.findViewById<View>(R.id.ad_stars).visibility = View.INVISIBLE
                } else {
                    (holder.itemView.findViewById(R.id.ad_stars) as RatingBar).rating = (nativeAd.starRating)!!.toFloat()
                    holder.itemView.findViewById<View>(R.id.ad_stars).visibility = View.VISIBLE
                }

                if (nativeAd.advertiser == null) {
                    holder.itemView.findViewById<View>(R.id.ad_advertiser).visibility = View.GONE
                } else {
                    (holder.itemView.findViewById(R.id.ad_advertiser) as TextView).setText(nativeAd.advertiser)
                    holder.itemView.findViewById<View>(R.id.ad_advertiser).visibility = View.VISIBLE
                }
                // Called after the text fields are filled. The SDK works with the views registered
                // in AdHolder's init.
                holder.adView.setNativeAd(nativeAd)
            }
        } else if (viewType == 0) {
            if (holder is ArticleHolder) {
                var article = items[position] as Article
                var datePublished: Date? = null
                // Stays 0 only if parsing succeeds. A parse failure sets it to -1.
                var days = 0L
                try {
                    // A missing pubDate parses as an empty text, so it also gives -1.
                    datePublished = dateFormat.parse(article.pubDate ?: "")
                    // parse either returns a Date or throws ParseException, so the !! only runs on
                    // a parsed value.
                    var diff = lastUpdateTime - datePublished!!.time

                    // Integer division truncates at each step. For example, a diff of 183,600,000
                    // ms gives 183,600 s, then 3,060 min, then 51 h, then 2 days. A pubDate less
                    // than a day in the future truncates to 0.
                    val seconds = diff / 1000
                    val minutes = seconds / 60
                    days = minutes / 60 / 24
                } catch (e: ParseException) {
                    e.printStackTrace()
                    days = -1
                }

                // A premium article hides the download and favorite icons and never gets the
                // selected highlight.
                val premium = mainActivity.isPremiumArticle(article)

                ((holder.itemView.findViewById(R.id.title)) as TextView).text = article.title
                Picasso.get()
                        .load(article.imageUrl).placeholder(R.drawable.placeholder).resize(300, 300)
                        .into(holder.itemView.findViewById(R.id.image) as ImageView)
                (holder.itemView.findViewById(R.id.image_premium) as ImageView).visibility = if (premium) View.VISIBLE else View.INVISIBLE
                // Shown for ages 0 to 6 whole days. For example, 6.9 days truncates to 6 and still
                // shows the badge, while -1 (unparsed) hides it.
                val newBadgeVisible = if (0 <= days && 6 >= days) View.VISIBLE else View.INVISIBLE
                (holder.itemView.findViewById(R.id.image_new_badge) as ImageView).visibility = newBadgeVisible
                (holder.itemView.findViewById(R.id.image_download) as ImageView).visibility = if (premium) View.INVISIBLE else View.VISIBLE
                (holder.itemView.findViewById(R.id.image_favorite) as ImageView).visibility = if (premium) View.INVISIBLE else View.VISIBLE
                (holder.itemView.findViewById(R.id.categories) as TextView).text = Html.fromHtml(article.categories)

                // A null guid throws here. Shows a tick when a file for this guid already exists
                // under dirPath.
                if (MediaUtils.fileExists(dirPath, article.guid!!)) {
                    (holder.itemView.findViewById(R.id.image_download) as ImageView).setImageResource(R.drawable.media_tick)
                } else {
                    (holder.itemView.findViewById(R.id.image_download) as ImageView).setImageResource(R.drawable.media_download)
                }

                // Favorites are keyed by guid, the same key used for the downloaded-file check.
                if (mainActivity.favorites.contains(article.guid!!)) {
                    (holder.itemView.findViewById(R.id.image_favorite) as ImageView).setImageResource(R.drawable.media_favorite_fill)
                } else {
                    (holder.itemView.findViewById(R.id.image_favorite) as ImageView).setImageResource(R.drawable.media_favorite)
                }

                // Rows are recycled, so both branches must set the background and vumeter.
                // Otherwise a reused row would keep a stale highlight.
                if (mainActivity.pressedPosition == holder.getAdapterPosition() && !premium) {
                    holder.itemView.setBackgroundColor(mainActivity.resources.getColor(R.color.colorSelectedListItem))
                    (holder.itemView.findViewById(R.id.vumeter) as VuMeterView).visibility = View.VISIBLE

                    if (mainActivity.getPlayerService().isPlaying()) {
                        (holder.itemView.findViewById(R.id.vumeter) as VuMeterView).visibility = View.GONE
                    }
                } else {
                    holder.itemView.setBackgroundColor(mainActivity.resources.getColor(R.color.colorPrimaryLight))
                    (holder.itemView.findViewById(R.id.vumeter) as VuMeterView).visibility = View.GONE
                }

                // Listeners are recreated on each bind so they capture this row's article. Code 0
                // goes on the download icon and code 1 on the favorite icon.
                holder.itemView.findViewById<ImageView>(R.id.image_download).setOnClickListener(ArticleActionListener(0, holder, article))
                holder.itemView.findViewById<ImageView>(R.id.image_favorite).setOnClickListener(ArticleActionListener(1, holder, article))
                // The whole row's click handler gets the premium flag computed above.
                holder.itemView.setOnClickListener(ArticleClickListener(holder, article, premium))
            }
        }
    }

    /**
     * Gives code that receives only the holder a way to reach its adapter.
     */
    inner class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter = this@ArticleAdapter
    }

    /**
     * Its init runs once per created holder, so ad views are registered with the
     * UnifiedNativeAdView only once, no matter how often the holder is rebound.
     */
    inner class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adView: UnifiedNativeAdView = itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view)

        init {
            adView.setHeadlineView(adView.findViewById<TextView>(R.id.ad_headline))
            adView.setBodyView(adView.findViewById<TextView>(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById<Button>(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById<ImageView>(R.id.ad_icon))
            adView.setMediaView(adView.findViewById<MediaView>(R.id.ad_media))
            adView.setPriceView(adView.findViewById<TextView>(R.id.ad_price))
            adView.setStoreView(adView.findViewById<TextView>(R.id.ad_store))
            adView.setStarRatingView(adView.findViewById<RatingBar>(R.id.ad_stars))
            adView.setAdvertiserView(adView.findViewById<TextView>(R.id.ad_advertiser))
        }
    }
}
