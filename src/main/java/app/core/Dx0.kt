package app.core

/** R8's name of the LaTeX drawables plugin (case 15 of SwitchLambda). */
typealias Dx0 = DrawablesPlugin
