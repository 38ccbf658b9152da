package app.core

/** R8's name of the fling's remaining-distance callback: LambdaDispatcher's kind 15. */
typealias us0 = LambdaDispatcher
