/*
 * Forwards the target progress and spec to the holder's animatable, cast to ProgressAnimatable.
 */
package app.core

suspend fun ProgressUpdater(holder: ProgressHolder, progress: Float, spec: TransitionSpec) { (holder.animatable as ProgressAnimatable).update(progress, spec) }
