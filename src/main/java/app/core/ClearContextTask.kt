package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The body of MainViewModel.sendClearContextChat: asks the server for a new chat session. */
class ClearContextTask(private val viewModel: MainViewModel, private val isSecured: Boolean, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatConnectJob(viewModel, isSecured)
    }
}
