package app.core

import app.core.sM1
import com.ixnevia.zigap.ui.main.MainViewModel

    suspend fun MapGeoUtils.runMapStep(block: suspend (StepInput) -> Any?) {
        // The cast throws ClassCastException when animation is not a StepInput.
        block(animation as StepInput)
    }

    suspend fun DispatchHolder.runDispatchStep(block: suspend (StepInput) -> Any?) {
        // Same cast rule as above: primary must be a StepInput.
        block(primary as StepInput)
    }

    // Cancels the task of the current holder and hands back the new one.
    suspend fun ScopeHolder2.runScopeStep(other: ScopeHolder2): ScopeHolder2 {
        (session.handle as sM1).c(null)
        return other
    }

    private suspend fun MainViewModel.emitFeedbackError(error: Throwable) {
        _feedbackStateFlow.emit(ErrorState(error))
    }
