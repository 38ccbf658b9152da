package app.core

/** R8's name of the linkify plugin (case 15 of SwitchLambda). */
typealias eE0 = AddEntryAction
