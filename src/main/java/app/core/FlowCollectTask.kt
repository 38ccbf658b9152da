/*
 * Seeds the runner's current vector, target and running flag, runs ClientStream.start on a copied
 * TaskState, and wraps that state in a TaskResult; hide() runs on normal completion and on
 * cancellation.
 */
package app.core

import java.util.concurrent.CancellationException

suspend fun TaskRunner.collectTask(
    initialVelocity: Any?,
    plan: TaskPlan,
    timeout: Long,
    block: ((TaskRunner) -> Unit)?
): TaskResult {
    return try {
        current.vector = converter.toVector(initialVelocity)
        target.value = plan.target()
        running.value = true
        val currentTask = current
        // fresh copy of the current state for this run
        val taskState = TaskState(
            currentTask.converter,
            currentTask.valueState.value,
            ChatMusicUi.copyArray(currentTask.vector),
            currentTask.timestamp,
            Long.MIN_VALUE,
            currentTask.active
        )
        val stopFlag = StopFlag()
        ClientStream.start(taskState, plan, timeout, Task(this, taskState, block, stopFlag, 0))
        // The code is 2 when the Task never raised the StopFlag and 1 when it did.
        val endReason = if (!stopFlag.raised) 2 else 1
        this.hide()
        TaskResult(endReason, 0, taskState)
    } catch (e: CancellationException) {
        // Other exceptions propagate without calling hide().
        this.hide()
        throw e
    }
}
