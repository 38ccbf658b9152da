package app.core

/**
 * Compose's clickable node under an R8 name, as `DispatchLambda` case 0 reads it: the click it runs for
 * the semantics' click action (which then answers true).
 */
open class ViewModelHolder(var clearAction: () -> Unit)
