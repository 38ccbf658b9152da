/*
 * Keeps in-memory paused-time and pending-sync lists in two state flows and combines them with
 * pause times stored on disk. observePauseTime reads storage once and then emits a pair on each
 * change of the paused list. fetchPauseTime asks the API and gives null on any exception, and
 * minus replaces list entries that share a key.
 */
package app.core

import com.ixnevia.zigap.model.podcast.PodcastPauseTimeResponse
import io.sentry.android.core.r
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PodcastPauseTimeRepository(
    private val apiMusicImpl: ApiMusicImpl, private val fileManager: FileManager
) : MusicRepository(apiMusicImpl, fileManager) {

    private val _pausedTimeMap = MutableStateFlow<List<PausedTime>>(emptyList())
    val pausedTimeFlow: StateFlow<List<PausedTime>> = _pausedTimeMap.asStateFlow()

    private val _pendingSyncList = MutableStateFlow<List<PausedTime>>(emptyList())
    val pendingSyncFlow: StateFlow<List<PausedTime>> = _pendingSyncList.asStateFlow()

    /**
     * Storage is read once per collection, so stored changes made afterwards are not seen until
     * the flow is collected again.
     */
    fun observePauseTime(podcastId: Int): Flow<Pair<Int, Int>> = flow {
        val mergedStorageList = mergeStorageTimes(podcastId)

        // First Observe and show local paused time
        _pausedTimeMap.collect { pausedList ->
            val filtered = pausedList.filter { it.podId == podcastId }
            // With zero or duplicate in-memory matches, the first value falls back to the first
            // stored entry, or to 0 when storage is empty.
            if (filtered.size != 1) {
                if (mergedStorageList.isNotEmpty()) {
                    // Index 0 is the first PODCAST_IN_MILLI_SEC entry, because the matching
                    // last-paused entry is appended after all of them.
                    emit(Pair(mergedStorageList[0].pause_time, mergedStorageList.getOrNull(1)?.pause_time ?: 0))
                } else {
                    emit(Pair(0, 0))
                }
            } else {
                // The second value is always read from storage, even when the first comes from
                // memory.
                emit(Pair(filtered[0].pause_time, mergedStorageList.getOrNull(1)?.pause_time ?: 0))
            }
        }
    }.flowOn(Dispatchers.IO)


    suspend fun fetchPauseTime(podcastId: Int, timestamp: Float): PodcastPauseTimeResponse? {
        return try {
            val result: PodcastPauseTimeResponse =
                apiMusicImpl.apiService.getPodcastPauseTime(
                    podcastId,
                    timestamp,
                )
            result
        } catch (e: Exception) {
            r.d("PodcastPausedTimeRepo", "API call failed with exception", e)
          // Callers get null for any failure and cannot tell failure types apart.
          return null
        }
    }


    fun mergeStorageTimes(podcastId: Int): List<PausedTime> {
        return try {
            // Load lastPausedTime from storage
            val storedPausedTime =
                fileManager.getList<PausedTime>(FileConstant.PODCAST_LAST_PAUSED_TIME)
                .find { it.podId == podcastId }

            // Load inMilliSec values (multiple entries possible)
            val storedMilli = fileManager.getList<PausedTime>(FileConstant.PODCAST_IN_MILLI_SEC)
            r.d("PodcastTimeSync", "storedMilli -----------$storedMilli")
            // Merge all into one list
            val mergedStorage = storedMilli.toMutableList().apply {
                storedPausedTime?.let { add(it) } // add lastPausedTime if not null
            }

            mergedStorage
        } catch (e: Exception) {
            r.e("PodcastSync", "Error merging stored pause time: ${e.message}")
            // Any read failure gives an empty list, so observePauseTime then emits (0, 0) unless
            // exactly one in-memory entry matches.
            return emptyList() // ✅ return empty on failure
        }
    }

    /**
     * Example: current [A(id 1), B(id 2)] and pending [B'(id 2), C(id 3)] give [A, B', C].
     * Replaced entries move to the end, and neither state flow is changed.
     */
    public fun minus(
        currentPausedTimeMap: List<PausedTime>, pendingItems: List<PausedTime>, keySelector: (PausedTime) -> Any?
    ): List<PausedTime> {
        val keysToRemove = pendingItems.map(keySelector).toSet()
        val updatedMap = currentPausedTimeMap.filterNot { keySelector(it) in keysToRemove } + pendingItems
        return updatedMap
    }
}
