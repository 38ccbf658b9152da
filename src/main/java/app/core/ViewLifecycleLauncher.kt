/*
 * Runs as a suspend lambda that calls LifecycleRepeater.repeatOnLifecycle on the fragment's view
 * lifecycle owner with the CREATED state and a FolderLifecycleBlock for the fragment. The label
 * moves to 1 before that call. When the call returns after suspending, this object only rethrows a
 * failure and completes with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ViewLifecycleLauncher(
    val fragment: FolderFragment,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ViewLifecycleLauncher(fragment, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ViewLifecycleLauncher).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val fragment = fragment
                // The view lifecycle owner is read when the lambda first runs, not when this
                // object is created.
                val viewLifecycleOwner = fragment.viewLifecycleOwner

                label = 1
                if (LifecycleRepeater.repeatOnLifecycle(
                        viewLifecycleOwner,
                        LifecycleState.CREATED,
                        FolderLifecycleBlock(fragment, null),
                        this
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
