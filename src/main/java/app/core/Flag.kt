package app.core

/** Kotlin's Ref.BooleanRef under the app's name: a flag that a block captures and sets. */
class Flag {
    @JvmField
    var value: Boolean = false
}
