/*
 * Turns a feed string into a Channel in one pass over pull-parser events. Each item start creates
 * a fresh Article and clears the shared category list. Child tags fill its fields while it is
 * open, and the item end joins the categories and appends the article.
 */
package app.feed.rss

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads the items of an RSS 2.0 feed: guid, title, link, pubDate, the category texts, the enclosure
 * url as mediaUrl and the itunes:image href as imageUrl.
 */
class Parser {
    /**
     * Throws XmlPullParserException when rawFeed is not well-formed XML.
     */
    fun fetchFeed(rawFeed: String): Channel {
        val xml = Xml.newPullParser()
        // With namespaces off, the prefixed tag keeps its full name, so it matches the literal
        // "itunes:image" below.
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        xml.setInput(StringReader(rawFeed))
        val channel = Channel()
        var article: Article? = null
        val categories = ArrayList<String>()
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.START_TAG) {
                // Tags outside an item, such as the channel's own title, find article null and are
                // ignored.
                when (xml.name) {
                    "item" -> {
                        article = Article()
                        categories.clear()
                    }
                    "guid" -> article?.guid = xml.nextText().trim()
                    "title" -> article?.title = xml.nextText().trim()
                    "link" -> article?.link = xml.nextText().trim()
                    "pubDate" -> article?.pubDate = xml.nextText().trim()
                    "category" -> if (article != null) categories.add(xml.nextText().trim())
                    "enclosure" -> article?.mediaUrl = xml.getAttributeValue(null, "url")
                    "itunes:image" -> article?.imageUrl = xml.getAttributeValue(null, "href")
                }
            } else if (xml.eventType == XmlPullParser.END_TAG && xml.name == "item" && article != null) {
                // For the categories news and premium this gives "news, premium"; an item with
                // none gets "".
                article.categories = categories.joinToString(", ")
                channel.articles.add(article)
                article = null
            }
        }
        return channel
    }
}
