package app.core

/** R8's suspend block that runs a drag block with the owner's drag scope (its primary); kind 1. */
class Z5(private val owner: DispatchHolder, private val block: di0, private val continuation: WM?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = block.invoke(owner.primary, continuation)
}
