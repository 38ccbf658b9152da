package app.core

/** R8's name of the LaTeX text size (case 15 of SwitchLambda). */
typealias mf = TextSizeConfig
