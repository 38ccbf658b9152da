/*
 * Calls clean on the repository once a URL has been chosen; with nothing chosen it does nothing.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.websearch.ChosenUrl

suspend fun PageRepository.WebSearchUrlWaiter(selectedUrlResult: MutableState<ChosenUrl?>) {
        if(selectedUrlResult.value != null) {
            clean()
        }
}
