package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * kotlinx.coroutines' JobSupport under the name its R8 subclasses extend (ImmediateDeferred is its
 * JobImpl): the job's work is handed on to a served Job, which a parent given to [initParentJob]
 * cancels when it ends with a failure or a cancellation. [parentHandle] is that link.
 */
abstract class JobBase private constructor(private val job: CompletableJob) : ParentJob, Job by job {
    /** active: JobImpl starts active, as the served Job does. */
    constructor(active: Boolean) : this(Job())

    @Volatile
    @JvmField
    var parentHandle: Any? = null

    override val isCompleted: Boolean
        get() = job.isCompleted

    /** Whether the job's completion is seen without suspending (JobSupport's onCancelComplete). */
    open fun isImmediate(): Boolean = false

    protected fun initParentJob(parent: ParentJob?) {
        if (parent == null) return
        val self = this
        val link = parent.invokeOnCompletion { cause -> if (cause != null) self.cancel(null) }
        parentHandle = ChildHandle(parent as? JobBase ?: return, link)
    }

    companion object {
        @JvmField
        val parentHandleUpdater: AtomicReferenceFieldUpdater<JobBase, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobBase::class.java, Any::class.java, "parentHandle")
    }
}
