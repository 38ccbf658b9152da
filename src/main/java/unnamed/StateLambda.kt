package unnamed

import kotlin.jvm.internal.Lambda
import app.core.MutableValue

/** The album pager's previous button: the page index one lower (the button is enabled only above page 1). */
class StateLambda(@JvmField val pageIndex: MutableValue, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        pageIndex.value = (pageIndex.value as Number).toInt() - 1
        return Unit
    }
}
