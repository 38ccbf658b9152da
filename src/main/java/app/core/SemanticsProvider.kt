package app.core

/** A modifier node that gives semantics: whether it clears or merges its children's, and what it sets. */
interface SemanticsProvider {
    fun clearsChildSemantics(): Boolean

    fun mergesDescendants(): Boolean

    fun applyTo(settings: SemanticsSettings)
}
