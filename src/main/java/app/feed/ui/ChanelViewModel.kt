package app.feed.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChanelViewModel : ViewModel() {
    init {
        lazy { j.t(j.t.b()) }
    }

    val stringLiveData = MutableLiveData<String>()
    val articlesLiveData = MutableLiveData<b.h.a.b>()

    /**
     * Runs on viewModelScope's main dispatcher, so setting value is allowed. The fetch is
     * cancelled when the ViewModel is cleared.
     */
    fun fetchStringData(repository: b.h.a.d, field: String) {
        viewModelScope.launch {
            repository.fetchFeed(field).also {
                articlesLiveData.value = it
            }
        }
    }
}
