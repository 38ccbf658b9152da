package app.core

import android.graphics.Typeface

/** R8's name of androidx.core's font request result (private to the library): a the typeface, b the result code (0 ok). */
class Pe0(@JvmField val a: Typeface?, @JvmField val b: Int)
