/*
 * Scrolls to the target's page unless the target is absent, its page is already current, or a
 * scroll is in progress.
 */
package app.core

internal suspend fun <T> pageIndexJump(pages:List<T>,target:T,stateHolder:EventQueue){
    pages.indexOf(target).let { targetIndex ->
        if (targetIndex != -1 && stateHolder.position.indexState.intValue != targetIndex) {
            if (!stateHolder.scrollState.isScrollInProgress) stateHolder.scrollToIndex(targetIndex)
        }
    }
}
