/*
 * Refreshes the profile for MainViewModel. It sets _jobsStateFlow to Loading, collects a profile
 * fetch run on the IO dispatcher into MainViewModelHandler, and turns any exception into an
 * ErrorState. label 0 starts the collect, and label 1 handles its resumption after a suspension.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ProfileRefreshTask(
    @JvmField val viewModel: MainViewModel,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<*> {
        return ProfileRefreshTask(viewModel, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as ProfileRefreshTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val vm = viewModel
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Loading is published before the fetch starts, so observers can show progress at
                // once.
                vm._jobsStateFlow.value = Loading
                // This catch covers failures thrown before the collect suspends.
                try {
                    val profileFlow = FlowUtils.flowOn(
                        BlockFlow(2, ProfileFetchBlock(vm.profileRepository, null)),
                        CoroutineDispatchers.IO
                    )
                    val handler = MainViewModelHandler(vm, 6)
                    label = 1
                    if (profileFlow.collect(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Exception) {
                    vm._jobsStateFlow.value = ErrorState(e)
                }
            }
            // After a resume, a failure raised by throwOnFailure is mapped to ErrorState the same
            // way as in state 0.
            1 -> try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Exception) {
                vm._jobsStateFlow.value = ErrorState(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
