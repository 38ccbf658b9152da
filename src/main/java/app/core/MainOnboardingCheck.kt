/*
 * Collects the memory view model's memoryList into a MainActivityCallback for MainActivity. If
 * hasCheckedOnboardingThisSession is already true, it returns at once without collecting.
 * Otherwise the task completes when the collection returns, either directly or after suspending
 * and resuming into label 1.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "UNCHECKED_CAST")
class MainOnboardingCheck(
    @JvmField val activity: MainActivity,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<*> {
        return MainOnboardingCheck(activity, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as MainOnboardingCheck).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (activity.hasCheckedOnboardingThisSession) return Unit
                val memoryList = activity.memoryViewModel.memoryList
                val callback = MainActivityCallback(activity, 3)
                label = 1
                // collect is reached through a function reference cast to a two-argument function,
                // taking the callback and this task as the continuation. A COROUTINE_SUSPENDED
                // return means the task resumes later in label 1.
                if ((memoryList::collect as (Any?, Any?) -> Any?)(callback, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
