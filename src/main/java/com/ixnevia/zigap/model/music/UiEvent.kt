/*
 * Sealed set of UI events; the case defined here shows a toast with message text.
 */
package com.ixnevia.zigap.model.music

import androidx.annotation.Keep

@Keep
sealed class UiEvent {
    @Keep
    data class ShowToast(val message: String) : UiEvent()
}
