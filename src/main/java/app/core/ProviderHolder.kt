package app.core

/** Something that provides a value on demand; `DispatchLambda` case 15 hands on its `provide()`. */
fun interface ProviderHolder {
    fun provide(): Any?
}
