package app.core

import androidx.compose.ui.platform.InspectorInfo

/** A debug inspector entry's recorder: kind 10 (the only kind constructed) records its target as the entry's value. */
class InspectorLambda(private val kind: Int, private val target: Any?) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.value = target
    }
}
