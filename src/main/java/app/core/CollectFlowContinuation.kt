/*
 * Suspends while handing each media id event from the view model to PlaybackCallback2.
 */
package app.core

suspend fun CollectFlowContinuation(owner: MusicPlayerViewModel) {
	owner.mediaIdEventFlow.collect(PlaybackCallback2(owner, 2))
}
