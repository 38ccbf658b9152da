/*
 * Adapts an HTTP call for a suspending service method: the call factory wraps the request, and the
 * result reaches the method's continuation either through an enqueued callback on a cancellable
 * waiter or through CallAwaiter.await.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

internal class SuspendCallAdapter : BaseCallAdapter {
    constructor(
        requestTemplate: RequestTemplate,
        clientFactory: ClientFactory,
        bodyConverter: BodyConverter,
        callFactory: CallFactory,
        isAsync: Boolean
    ) :
            super(requestTemplate, clientFactory, bodyConverter) {
        this.callFactory = callFactory
        this.isAsync = isAsync
    }

    private val callFactory: CallFactory
    private val isAsync: Boolean

    override fun adapt(
        request: HttpCall,
        args: Array<Any?>
    ): Any? {
        val call = callFactory.adapt(request) as ServiceCall
        // The continuation of the suspending service method is always passed as the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            // Cancellability is set up before the call is enqueued, so the cancel handler that
            // receives the call is registered before any callback can complete the waiter.
            if (isAsync) {
                val waiter = CancellableWaiter(1, continuation.intercepted())
                waiter.initCancellability()
                waiter.invokeOnCancellation(CallCancelHandler(call, 1))
                call.enqueue(ContinuationCallback(24, waiter))
                waiter.getResult()
            } else CallAwaiter.await(
                call,
                continuation
            )
        } catch (e: VirtualMachineError) {
            // Fatal JVM errors are rethrown directly instead of being routed into the
            // continuation.
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable is handed to CallAwaiter.suspendAndThrow, and returning
            // COROUTINE_SUSPENDED tells the caller that the outcome arrives through the
            // continuation, not as a return value.
            CallAwaiter.suspendAndThrow(
                e,
                continuation
            )
            COROUTINE_SUSPENDED
        }
    }
}
