package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

suspend fun WakeWordBottomSheetFragment.WakeWordAsrFinishedObserver(){
    // Suspends while isAsrFinished emits; each value goes to WakeWordEventHandler.
    viewModel.isAsrFinished().collect(WakeWordEventHandler(this, 6))
}
