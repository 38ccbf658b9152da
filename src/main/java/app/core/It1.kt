package app.core

import java.io.File

/** R8's name of Glide's ResourceEncoder: m is encode, r getEncodeStrategy (as its ordinal). */
interface It1 {
    fun m(obj: Any?, file: File?, z: z81?): Boolean

    fun r(z: z81?): Int
}
