/*
 * Waits 300 ms, then sends the editable's text as it reads at that moment to the search bar's
 * query listener.
 */
package app.giphy.ui

import android.text.Editable
import com.giphy.sdk.ui.views.GiphySearchBar
import kotlinx.coroutines.delay

internal class SearchDebounceJob(
    private val searchBar: GiphySearchBar,
    private val queryText: Editable,
) {
    suspend fun run() {
        delay(300)
        searchBar.queryListener.invoke(queryText.toString())
    }
}
