package app.core

/** A component that takes a style, in the environment it is shown in. */
class StyledComponent(@JvmField val environment: Environment) {
    /** The screen's density, made when first read (a [LazyValue] of a Density). */
    class Environment(@JvmField val densityHolder: Any)
}
