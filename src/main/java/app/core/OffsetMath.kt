package app.core

/** Sums of integer offsets packed as x in the high and y in the low 32 bits of a long. */
object OffsetMath {
    @JvmStatic
    fun plus(first: Long, second: Long): Long {
        val x = (first shr 32).toInt() + (second shr 32).toInt()
        val y = first.toInt() + second.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
