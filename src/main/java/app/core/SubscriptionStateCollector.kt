/*
 * Starts collecting the main view model's subscription state flow with a ProfileFlowCollector
 * bound to the fragment, as a two-argument suspend lambda driven by label. Label 0 starts the
 * collection and moves to 1, and label 1 is the resume after the collection returns.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment

/**
 * Collects the main view model's subscription state flow for [UpdateProfileFragment].
 * The collection never completes normally.
 */
class SubscriptionStateCollector(
    @JvmField val fragment: UpdateProfileFragment,
    completion: CoroutineContinuation?
) : BaseSuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var label = 0

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        SubscriptionStateCollector(fragment, completion)

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScopeHandle?
        (create(completion as CoroutineContinuation?, scope) as SubscriptionStateCollector).invokeSuspend(UnitValue.INSTANCE)
        // invoke reports suspension whatever invokeSuspend returned, so the caller never gets a
        // completed result from this call.
        return CoroutineState.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val fragment = this.fragment
            val flow = fragment.mainViewModel._subscriptionStateFlow
            val collector = ProfileFlowCollector(fragment, 0)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Reached only when collect returns, either directly or on resume at label 1, and ends the
        // lambda by throwing.
        throw IllegalStateExceptionWrapper(9, 0.toByte())
    }
}
