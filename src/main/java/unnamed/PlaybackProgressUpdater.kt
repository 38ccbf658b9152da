/*
 * Applies each (id, time) pair to one episode's listen percent and paused time. The main list is
 * searched first, and the related list only when the id is absent there. An id found in neither
 * list is ignored. The match is swapped into a copied list that is then assigned, so each state
 * receives a new list rather than being changed in place.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import kotlinx.coroutines.flow.FlowCollector

class PlaybackProgressUpdater(val episodesState: MutableState<List<EpisodeDetail>>, val relatedEpisodesState: MutableState<List<EpisodeDetail>>) : FlowCollector<Pair<Int, Float>> {
    override suspend fun emit(value: Pair<Int, Float>) {
        val (id, time) = value
        val idx = episodesState.value.indexOfFirst { it.id == id }
        if (idx == -1) {
            // Check related episodes
            val idx2 = relatedEpisodesState.value.indexOfFirst { it.id == id }
            if (idx2 != -1) {
                val current = relatedEpisodesState.value[idx2]
                val total = current.durationMinutes * 60
                // Duration is in minutes, so total is in seconds: 30 into a 10-minute episode
                // gives 30 / 600 * 100 = 5, and toInt truncates 5.9 to 5. A zero or negative
                // duration keeps the previous percent.
                val percent = if (total > 0) ((time / total) * 100).toInt() else current.listenPercent
                val updated = current.copy(listenPercent = percent, pausedTime = time)
                val newList = relatedEpisodesState.value.toMutableList()
                newList[idx2] = updated
                relatedEpisodesState.value = newList
            }
        } else {
            val current = episodesState.value[idx]
            val total = current.durationMinutes * 60
            val percent = if (total > 0) ((time / total) * 100).toInt() else current.listenPercent
            val updated = current.copy(listenPercent = percent, pausedTime = time)
            val newList = episodesState.value.toMutableList()
            newList[idx] = updated
            episodesState.value = newList
        }
    }
}
