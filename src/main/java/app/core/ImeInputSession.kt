package app.core

/** A text input session's handler of the keyboard's action (DispatchLambda3 case 15 runs it). */
class ImeInputSession(@JvmField val onImeAction: (ImeActionValue) -> Any?)
