/*
 * Launches a TimeoutTask through StateFlowFactory from the compose scope, the runnable, the text
 * input session and the options config. The completion argument is accepted and ignored.
 */
package app.core

class TimeoutRunner(private val runnable: Function1<*, Unit>?, private val runningItemProgress: TextInputSession, private val newUsersDao: OptionsConfig, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (ComposeViewScope) -> Unit {
    override suspend operator fun invoke(scope: ComposeViewScope) {
        StateFlowFactory.launch(TimeoutTask(scope, runnable, runningItemProgress, newUsersDao))
    }
}
