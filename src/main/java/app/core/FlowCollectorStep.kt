/*
 * One FlowCollector class serves four unrelated collection jobs. Its four untyped constructor
 * slots are cast inside each branch, so callers must pass the types that the chosen kind expects,
 * or emit throws ClassCastException. Any kind other than 0, 1 or 2 runs the episode-cache branch.
 */
package app.core

import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * [kind] 값에 따라 동작이 달라지는 FlowCollector.
 *  kind 0 : 이전 Job 을 취소·대기한 뒤 새 값으로 UNDISPATCHED 코루틴을 다시 시작
 *  kind 1 : Boolean 값에 따라 ChatHelper2 publish / cancel
 *  kind 2 : 이벤트별 카운터를 갱신하고 AppState2 값이 바뀌면 알림
 *  kind 3 : 에피소드 목록을 캐시에 저장하고 갱신 알림을 emit
 */
class FlowCollectorStep(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> emitCase0(value)
      1 -> emitCase1(value)
      2 -> emitCase2(value)
      else -> emitCase3(value)
    }
  }

  /**
   * Cancelling and joining the previous job before launching keeps at most one child running; on
   * the first value the ref holds null and nothing is cancelled. UNDISPATCHED runs the new block
   * on the current thread until its first suspension.
   */
  private suspend fun emitCase0(value: Any?) {
    val previousJob = first as Ref.ObjectRef<Job?>
    val job = previousJob.element
    if (job != null) {
      job.cancel(ScopedFlowCancellationException("Child of the scoped flow was cancelled"))
      job.join()
    }
    previousJob.element = (second as CoroutineScope).launch(
      start = CoroutineStart.UNDISPATCHED,
      block = ChannelCollectBlock(third as ScopedTransformFlow, fourth as FlowCollector<Any?>, value)
    )
  }

  private suspend fun emitCase1(value: Any?) {
    val enabled = value as Boolean
    val channel = first as Channel3
    // publish runs only for true with an active channel; false, or true with an inactive channel,
    // calls cancel instead.
    if (enabled && channel.isActive()) {
      val holder = third as StateHolder
      val snapshot = holder.current()
      ChatHelper2.publish(second as PublishTarget, channel, snapshot, fourth as PublishCallback, holder.config)
    } else {
      ChatHelper2.cancel(channel)
    }
  }

  private suspend fun emitCase2(value: Any?) {
    val event = value as ChatEvent
    val playingCount = first as Ref.IntRef
    val speakingCount = second as Ref.IntRef
    val recordingCount = third as Ref.IntRef
    // VoiceRecordEvent raises the playing counter, while StopEvent and PlayEvent both lower it;
    // other events change no counter.
    when (event) {
      is VoiceRecordEvent -> playingCount.element++
      is StopEvent -> playingCount.element--
      is PlayEvent -> playingCount.element--
      is SpeakingStartEvent -> speakingCount.element++
      is SpeakingEndEvent -> speakingCount.element--
      is RecordingStartEvent -> recordingCount.element++
      is RecordingEndEvent -> recordingCount.element--
      else -> Unit
    }
    // A flag is true only while its counter is positive: two SpeakingStartEvents then one
    // SpeakingEndEvent leave 1, so speaking stays true. A counter driven below zero also reads as
    // false.
    val playing = playingCount.element > 0
    val speaking = speakingCount.element > 0
    val recording = recordingCount.element > 0
    val s = fourth as AppState2
    // notify runs at most once per event, and only if some flag actually flipped.
    var changed = false
    if (s.isPlaying != playing) { s.isPlaying = playing; changed = true }
    if (s.isSpeaking != speaking) { s.isSpeaking = speaking; changed = true }
    if (s.isRecording != recording) { s.isRecording = recording; changed = true }
    if (changed) LinkifyUtil.notify(s)
  }

  private suspend fun emitCase3(value: Any?) {
    val episodeData = value as Episode
    val episodes: List<EpisodeDetail> = episodeData.data ?: emptyList()
    // A null or empty data list leaves the cache unchanged and emits nothing.
    if (episodes.isNotEmpty()) {
      val viewModel = first as MainViewModel
      // The entry under the second key starts at page 1 with the server's totalPages and
      // totalCount; the fourth value is emitted only after the entry is stored.
      viewModel.episodeDetailStateCache[second as String] =
        EpisodeListCacheState(
          episodes,
          1,
          episodeData.totalPages,
          episodeData.totalCount,
          third as String)
      viewModel._mediaCacheUpdated.emit(fourth as String)
    }
  }
}
