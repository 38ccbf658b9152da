package app.core

import java.io.File
import okio.Path.Companion.toOkioPath

/** R8's name of okio's path helpers: T a file's path. */
object nD {
    @JvmStatic fun T(file: File): Ed1 = Ed1(file.toOkioPath())
}
