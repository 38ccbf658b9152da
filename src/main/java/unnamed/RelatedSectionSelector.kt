/*
 * Reacts to an episode id by choosing that episode's first related section and passing it, with
 * the full episode list, to the callback. This happens only when auto-play is on in preferences
 * and this selector is enabled. An unknown id, or an episode without a related section, does
 * nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.core.AppPreferences
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.SectionList
import kotlinx.coroutines.flow.FlowCollector

class RelatedSectionSelector(val enabled: Boolean, val onRelatedSelected: (EpisodeDetail, SectionList, List<EpisodeDetail>) -> Unit, val episodesState: MutableState<List<EpisodeDetail>>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val id = value
        // The comparison with true also treats a null preference as off.
        if (AppPreferences.getCheckAutoPlayEnabled() == true && enabled) {
            val current = episodesState.value.firstOrNull { it.id == id }
            if (current != null) {
                val sec = current.sections?.firstOrNull { it.isRelated }
                if (sec != null) {
                    // first() cannot throw here, because finding sec proves sections is non-empty.
                    val first = current.sections?.first()
                    // A related section that is also the first one restarts from the beginning
                    val adjusted = if (first != null && sec.start == first.start && sec.start > 0) sec.copy(start = 0f) else sec
                    this.onRelatedSelected(current, adjusted, episodesState.value)
                }
            }
        }
    }
}
