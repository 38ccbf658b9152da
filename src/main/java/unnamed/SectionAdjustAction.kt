/*
 * Callable with no arguments: when skip is set it only calls onSkip, otherwise it passes the
 * section, adjusted for position 0, to onAdjusted.
 */
package unnamed

import com.ixnevia.zigap.model.podcast.SectionList

class SectionAdjustAction(val skip: Boolean, val onSkip: () -> Unit, val position: Int, val sectionList: SectionList, val onAdjusted: (SectionList) -> Unit) : () -> Unit {
    override fun invoke() {
        if (this.skip) this.onSkip()
        else {
            // The first section always starts from the beginning
            val adj = if (this.position == 0 && this.sectionList.start > 0) this.sectionList.copy(start = 0f) else this.sectionList
            this.onAdjusted(adj)
        }
    }
}
