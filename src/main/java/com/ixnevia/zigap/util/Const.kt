package com.ixnevia.zigap.util

/** Values the app sends to the server. */
object Const {
    /** The status of contacts uploaded to be inserted. */
    const val STATUS_INSERT_VALUE = 1
}
