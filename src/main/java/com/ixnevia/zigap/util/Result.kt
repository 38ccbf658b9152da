package com.ixnevia.zigap.util

import app.core.ProfileSettingsState
import app.core.UiState
import com.ixnevia.zigap.model.profile.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * UpdateProfileFragment imported this as app.core.Result; in app.core it would hide kotlin.Result from
 * the package's other files, which call kotlin.Result.success and failure.
 */

/** A save's outcome as the profile form shows it: its answer (with a message), the error's message, or loading. */
sealed class Result<out T> {
    object Idle : Result<Nothing>()
    object Loading : Result<Nothing>()
    class Success<out T>(@JvmField val data: T) : Result<T>()
    class Error(@JvmField val message: String?) : Result<Nothing>()

    companion object {
        /** A save's UiState as a Result; a success carries the saved profile and [message]. */
        @JvmStatic
        fun of(saveFlow: Flow<Any?>, message: String): Flow<Result<ProfileSettingsState.Data>> = saveFlow.map { state ->
            when (state) {
                is UiState.Loading -> Loading
                is UiState.SuccessState<*> -> Success(ProfileSettingsState.Data(state.data as? Profile, message))
                is UiState.ErrorState -> Error(state.error.message)
                else -> Idle
            }
        }
    }
}
