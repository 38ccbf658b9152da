package app.core

/** R8's name of the context plugin (case 15 of SwitchLambda). */
typealias qv = ContextPlugin
