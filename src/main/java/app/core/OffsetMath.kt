package app.core

/**
 * Packed offsets, x in the high and y in the low 32 bits of a long: sums of integer offsets
 * (IntOffset), and Compose's float Offset read and scaled (its float bits in the two halves).
 */
object OffsetMath {
    @JvmStatic
    fun plus(first: Long, second: Long): Long {
        val x = (first shr 32).toInt() + (second shr 32).toInt()
        val y = first.toInt() + second.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun getX(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun getY(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun times(factor: Float, offset: Long): Long =
        ((getX(offset) * factor).toRawBits().toLong() shl 32) or ((getY(offset) * factor).toRawBits().toLong() and 0xFFFFFFFFL)

    /** Compose's Offset difference, and its length. */
    @JvmStatic
    fun subtract(first: androidx.compose.ui.geometry.Offset, second: androidx.compose.ui.geometry.Offset) = first - second

    @JvmStatic
    fun distance(offset: androidx.compose.ui.geometry.Offset): Float = offset.getDistance()
}
