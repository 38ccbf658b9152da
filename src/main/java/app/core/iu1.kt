package app.core

import kotlin.coroutines.Continuation

/** Kotlin's RestrictedContinuationImpl under R8's name; `k` is R8's name of its invokeSuspend, which gets the raw result. */
abstract class iu1(completion: Continuation<Any?>) : RestrictedContinuation(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = k(result.fold({ it }, { ResultKt.createFailure(it) }))

    abstract fun k(result: Any?): Any?
}
