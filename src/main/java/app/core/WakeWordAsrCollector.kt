/*
 * Mirrors each ASR result into the sheet's input field, with the cursor at the end and the loading
 * animation showing. When recording is complete, it enables the close button, hides the loading
 * animation, and shows the voice lottie and dismisses unless the trimmed text equals ASR_TEXT_4.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

internal suspend fun wakeWordAsrCollector(fragment: WakeWordBottomSheetFragment){
    fragment.viewModel.asrResult.collect { asrResult ->

        fragment.binding.inputText.setText(
            asrResult.asrText?.trim().orEmpty()
        )

        fragment.binding.inputText.setSelection(
            fragment.binding.inputText.text?.length ?: 0
        )

        fragment.showLoadingAnimation()

        if (asrResult.isRecordComplete ) {
            fragment.binding.btnClose.isEnabled = true
            fragment.hideLoadingAnimation()
            if (Constants.NetworkRelatedConstants.ASR_TEXT_4 == asrResult.asrText?.trim()){

            }else{
                // Wake word detected - show voice assistant lottie and dismiss
                fragment.showVoiceLottieAndDismiss()
            }

        }
    }
}
