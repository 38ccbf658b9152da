package app.core

/** R8's name of the LaTeX plugin's callback (case 15 of SwitchLambda). */
typealias RH1 = Callback2
