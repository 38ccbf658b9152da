package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun webSocketConnectCoroutine(mainViewModel: MainViewModel) {
    val messages = mainViewModel.asrWebSocketManager.transcripts
    val j = MainViewModelHandler(mainViewModel, 0)
    messages.collect(j)
    // Reached only if message collection ends, which then surfaces as an error.
    throw DataStoreException(9, 0.toByte())
}
