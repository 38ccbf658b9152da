package app.core

/** Compose's VelocityTracker as a drag keeps it (MultiActionLambda 23): the SampleState that MusicPlayerUtils.updateSamples fills. */
class DragVelocityTracker : SampleState()
