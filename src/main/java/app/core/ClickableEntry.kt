package app.core

/** An entry of a list that runs its action with a payload when it is picked (DispatchLambda3 case 10). */
class ClickableEntry(@JvmField val onSelected: (EntryPayload) -> Any?)
