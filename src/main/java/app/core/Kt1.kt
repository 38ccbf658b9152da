package app.core

import okio.FileSystem
import okio.Path.Companion.toPath

/**
 * okio's resource file system (SwitchLambda's case 24 lists its roots): the class loader it reads, b, and the
 * system file system that holds the class path's directories and jars, c. The served okio keeps the class
 * internal and its members private.
 */
class Kt1(@JvmField val b: ClassLoader, @JvmField val c: FileSystem) {
    companion object {
        /** The root of each class-path entry, "/". */
        @JvmField val e = Ed1("/".toPath())
    }
}
