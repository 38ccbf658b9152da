package app.core

/** Entries of which some are NamedEntry (MiscUtils.findSpanByName). */
interface EntryContainer {
    val entries: List<Any?>
}
