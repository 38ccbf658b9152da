/*
 * Extensions on Play services' Task that cast the task and continuation to Object types and chain
 * on the given executor.
 */
package app.core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/** R8's name of Play services' Task: d is continueWith, j continueWithTask. */
typealias ft2 = Task<*>

@Suppress("UNCHECKED_CAST")
fun Task<*>.d(executor: Executor, continuation: Continuation<*, *>): Task<*> =
    (this as Task<Any?>).continueWith(executor, continuation as Continuation<Any?, Any?>)

/**
 * The continuation returns a Task, whose result becomes the returned task's result.
 */
@Suppress("UNCHECKED_CAST")
fun Task<*>.j(executor: Executor, continuation: Continuation<*, *>): Task<*> =
    (this as Task<Any?>).continueWithTask(executor, continuation as Continuation<Any?, Task<Any?>>)
