package app.core

import android.content.res.AssetManager
import kotlinx.coroutines.CoroutineScope

/** The block AssetLoadLambda launches: the wake word detection job over the app's assets. */
fun DetectorLoadCoroutine(manager: AssetManager): suspend CoroutineScope.() -> Unit = {
    with(WakewordDetectionJob(manager)) { run() }
}
