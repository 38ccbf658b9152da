/*
 * Exposes LocalLifecycleOwner as a static Java field so Java composables can read the current
 * lifecycle owner.
 */
package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The composition's lifecycle owner (LocalLifecycleOwner). */
object LifecycleLocals {
    @JvmField val OWNER: CompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
