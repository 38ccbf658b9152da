package app.core

/** R8's name of a 3x3 matrix; h holds its nine values row by row. */
class RJ1 {
    @JvmField
    val h = FloatArray(9)
}
