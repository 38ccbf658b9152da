package app.core

/**
 * Holds the source that a flow loads its value from.
 */
interface SourceHolder {
    val source: Source

    interface Source {
        suspend fun load(): Any?
    }
}
