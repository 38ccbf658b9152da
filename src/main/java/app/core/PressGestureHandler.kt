/*
 * Wraps a DensityScope and forwards every unit conversion to it unchanged, while tracking one
 * press through isPressed, isCanceled and the pressIndicator lock. resetState takes that lock and
 * clears both flags. waitForRelease returns at once if the press already ended or was canceled;
 * otherwise it suspends on the lock first. confirmPress turns a false result into
 * PressCancelledException.
 */
package app.core

class PressGestureHandler(
    val delegate: DensityScope
) : DensityScope {
    var isPressed = false
    var isCanceled = false
    val pressIndicator = PressState(false)

    override fun convertFloatToLong(f: Float) = delegate.convertFloatToLong(f)
    override fun convertIntToFloat(i: Int)    = delegate.convertIntToFloat(i)
    override fun convertFloatToFloat(f: Float) = delegate.convertFloatToFloat(f)
    override fun getFontScale(): Float         = delegate.getFontScale()
    override fun toDp(f: Float): Float         = delegate.toDp(f)
    override fun roundLongToInt(l: Long): Int  = delegate.roundLongToInt(l)
    override fun getDensity(): Float           = delegate.getDensity()
    override fun roundToIntPx(f: Float): Int   = delegate.roundToIntPx(f)

    override fun convertSizeToLong(l: Long): Long   = delegate.convertSizeToLong(l)
    override fun convertSizeToFloat(l: Long): Float = delegate.convertSizeToFloat(l)
    override fun convertLongToLong(l: Long): Long   = delegate.convertLongToLong(l)
    override fun convertLongToFloat(l: Long): Float = delegate.convertLongToFloat(l)

    suspend fun resetState() {
        pressIndicator.lock(null)
        this.isPressed  = false
        this.isCanceled = false
    }

    /**
     * The result is isPressed as read after any wait, so a cancel during the wait yields false.
     */
    suspend fun waitForRelease(): Boolean {
        if (!this.isPressed && !this.isCanceled) {
            // Wait until the lock is released by the end of the press, then free it again.
            pressIndicator.lock(null)
            pressIndicator.unlock(null)
        }
        return this.isPressed
    }

    suspend fun confirmPress() {
        if (!waitForRelease()) {
            throw PressCancelledException("The press gesture was canceled.")
        }
    }
}
