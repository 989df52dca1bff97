package app.feed.rss

/**
 * The parsed feed. The list is mutable because the activity inserts and removes ads in it.
 */
class Channel {
    val articles: MutableList<Article> = ArrayList()
}
