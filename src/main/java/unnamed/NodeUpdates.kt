package unnamed

import androidx.compose.runtime.Composer
import app.core.ComposeNodeHelper
import app.core.NodeSetters

/** Updater steps of a layout node that R8 outlined from the composables. */
object NodeUpdates {
    /** Updater.set of the compound key hash: remembers [hash] and applies it to the node through [setter]. */
    @JvmStatic
    fun applyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** Sets the node's measure policy and composition locals; answers the hash setter that comes next. */
    @JvmStatic
    fun applyPolicyAndLocals(composer: Composer, policy: Any?, localsComposer: Composer, locals: Any?): Function2<*, *, *> {
        ComposeNodeHelper.set(composer, NodeSetters.SET_POLICY, policy)
        ComposeNodeHelper.set(localsComposer, NodeSetters.SET_LOCALS, locals)
        return NodeSetters.SET_HASH
    }
}
