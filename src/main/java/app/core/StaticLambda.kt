package app.core

/** The ad screen's default callbacks, when its caller passes none: skipping and a position change do nothing more. */
class StaticLambda(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = Unit

    companion object {
        @JvmField val DEFAULT_ON_SKIP = StaticLambda(0)
        @JvmField val DEFAULT_ON_POSITION = StaticLambda(1)
    }
}
