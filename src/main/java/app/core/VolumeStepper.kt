/*
 * Scales a packed velocity by step, and negates it while the owner is seeking.
 */
package app.core

private suspend fun CoroutineScope2.volumeStepper(owner: AudioSeekController, step: Long) {
    val orientation = owner.scope
    val defaults = OffsetDefaults.defaultValue
    var sign = 1.0f
    if (owner.seeking) sign = -sign
    val scaled = PackedVelocity.times(sign, step)
    // The Y component is passed to rewindSeekState for Vertical orientation, and the X component
    // for any other orientation.
    owner.rewindSeekState(this, if (orientation == Orientation.Vertical) PackedVelocity.getY(scaled) else PackedVelocity.getX(scaled))
}
