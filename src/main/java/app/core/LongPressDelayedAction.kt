/*
 * Waits one system long-press timeout, then starts speech recognition with the shared holders and
 * views if the feature flag is set and the session flag is not.
 */
package app.core

import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.FrameLayout
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.delay

    private suspend fun longPressDelayed(
        featureFlag: BoolRef,
        sessionFlag: BoolRef,
        gestureHandler: TransactionViewHolder,
        inputState: GenderHolder,
        editText: EditText,
        viewModel: MainViewModel,
        secondaryState: GenderHolder,
        tertiaryState: GenderHolder,
        flagHolder: BoolRef,
        stateHolder: GenderHolder,
        layout: FrameLayout
    ) {
        // The wait uses the platform's long-press timeout, so cancelling this coroutine before it
        // ends keeps recognition from starting.
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        // Both flags are read after the wait, so changes made during it count, and a session flag
        // that is already set blocks a second start.
        if (featureFlag.value && !sessionFlag.value) {
            TransactionViewHolder.startSpeechRecognition(
                gestureHandler,
                sessionFlag,
                inputState,
                editText,
                viewModel,
                secondaryState,
                tertiaryState,
                flagHolder,
                stateHolder,
                layout
            )
        }
    }
