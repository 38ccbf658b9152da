package app.core

/** kotlinx.coroutines' Job under the app's name; a launched coroutine (AppJob) is one. */
interface Job : kotlinx.coroutines.Job

/** The Job of a coroutine that the app launched, under each name its callers give it. */
class AppJob(job: kotlinx.coroutines.Job) : kotlinx.coroutines.Job by job, Job, CoroutineHandle

/** The handle of a launched coroutine (a Job) under this name. */
interface CoroutineHandle : kotlinx.coroutines.Job

/** kotlinx.coroutines' launch under this name; the block is the app's suspend lambda of the scope. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
               start: kotlinx.coroutines.CoroutineStart?, block: Any?, mask: Int): AppJob =
        AppUtils.startCoroutine(scope, context, start, block, mask)

    /** launch under the font loader's name for it (MultiActionLambda 27). */
    @JvmStatic
    fun launchDefault(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
                      start: kotlinx.coroutines.CoroutineStart?, block: Any?, mask: Int): AppJob = launch(scope, context, start, block, mask)

    /** launch under the music row's name for it. */
    @JvmStatic
    fun startCoroutine(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?,
                       start: kotlinx.coroutines.CoroutineStart?, block: Any?, mask: Int): AppJob = launch(scope, context, start, block, mask)
}
