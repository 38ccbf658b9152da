package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

// Each message is the hub's JSON (AsrResponse), which handler 9 reads into asrResult.
suspend fun webSocketConnectCoroutine(mainViewModel: MainViewModel) {
    val messages = mainViewModel.asrWebSocketManager.transcripts
    val j = MainViewModelHandler(mainViewModel, 9)
    messages.collect(j)
    // Reached only if message collection ends, which then surfaces as an error.
    throw DataStoreException(9, 0.toByte())
}
