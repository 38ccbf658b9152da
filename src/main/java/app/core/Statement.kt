package app.core

/**
 * A statement as the script runtime is handed it: a plain value (a String, Number or Boolean;
 * null for undefined), or a command, by its id (MiscUtils.commandFromId), applied to statements.
 */
class Statement @JvmOverloads constructor(
    @JvmField val value: Any?,
    @JvmField val commandId: String? = null,
    @JvmField val arguments: List<Statement> = emptyList(),
)
