package app.core

/** An entry known by a key (MiscUtils.findSpanByName). */
interface NamedEntry {
    val key: String
}
