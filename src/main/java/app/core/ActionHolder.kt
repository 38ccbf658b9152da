package app.core

/**
 * A node's optional action as `DispatchLambda` case 10 runs it for a semantics action (answering true
 * whether or not one is set).
 */
class ActionHolder(var onAction: (() -> Unit)?)
