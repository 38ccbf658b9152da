package app.core

/** R8's name of Coil's SuccessResult. */
typealias iP1 = coil.request.SuccessResult
