package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ServicesLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._servicesStateFlow.value = Loading
        // Any Exception other than cancellation from reading or collecting replaces Loading with ErrorState; the read
        // itself runs on Dispatchers.IO.
        try {
            ChatMusicUi.applyContext(FlowBuilder(2, ReadAllAction(viewModel.profileRepository)), Dispatchers.IO).collect(MainViewModelHandler(viewModel, 8))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel._servicesStateFlow.value = ErrorState(e)
        }
    }
}
