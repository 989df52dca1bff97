package app.feed.rss

/**
 * One item of the feed. Files and favourites are keyed by guid.
 */
class Article {
    var guid: String? = null
    var title: String? = null
    var link: String? = null
    var pubDate: String? = null
    /**
     * The item's category texts joined with ", ".
     */
    var categories: String? = null
    var imageUrl: String? = null
    var mediaUrl: String? = null
}
