package app.feed.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.rss.Channel
import app.feed.rss.Parser
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException

class ChannelViewModel : ViewModel() {
    val snackMessage = MutableLiveData<String>()
    val articlesList = MutableLiveData<Channel>()

    /**
     * Runs on viewModelScope's main dispatcher, so setting value is allowed. The fetch is
     * cancelled when the ViewModel is cleared. A feed that fails to parse is reported through
     * snackMessage.
     */
    fun parse(parser: Parser, rawFeed: String) {
        viewModelScope.launch {
            try {
                parser.fetchFeed(rawFeed).also {
                    articlesList.value = it
                }
            } catch (e: XmlPullParserException) {
                snackMessage.value = e.message
            }
        }
    }
}
