package app.core

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** The collectors R8 kept as singletons (they capture nothing). */
object CollectorLambdas {
    /** The wake-word screen's recognizer events: each is logged under the screen's tag. */
    @JvmField
    val voiceEvents = FlowCollector<String> { event -> Log.d("WakeWordActivity", event) }
}
