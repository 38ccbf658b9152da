package app.core

import java.io.File

/** Stand-in: R8's name of Crashlytics' FileStore; c is its files directory. */
class H80(@JvmField val c: File)
