/*
 * Triggers the fetcher only when a news source is selected; a null source does nothing.
 */
package app.core

import com.ixnevia.zigap.model.websearch.NewsSource

internal suspend fun newsSourceFetch(selectedSource: NewsSource?,newsSourceFetcher: SourceFlow){
    selectedSource?.let {
        newsSourceFetcher.fetch()
    }
}
