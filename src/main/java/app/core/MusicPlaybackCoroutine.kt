/*
 * Starts ImageDisposable.loader asynchronously on Dispatchers.Main.immediate, executes the request
 * for the holder's target, then suspends until the loader result is ready and returns it.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

private suspend fun CoroutineScope.startMusicPlayback(track: TrackState, instance: ImageDisposable): Any? {
    val asyncResult = async(Dispatchers.Main.immediate) {
        ImageDisposable.loader(context = track, desc = instance)
    }
    ImageUtils.forTarget((track.holder as TrackHolder).target).execute()

    return asyncResult.await()
}
