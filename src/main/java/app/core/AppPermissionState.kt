package app.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A runtime permission request's answer, as ContactPermissionRequester reads it: all granted, or not. */
sealed interface AppPermissionState {
    object Granted : AppPermissionState
    object Denied : AppPermissionState
}

/** Asks for the permissions (ChatHelper's request) and gives one answer. */
fun Fragment.requestPermissions(permissions: Array<String>): Flow<AppPermissionState> =
    ChatHelper.requestPermissions(this, permissions).map { results ->
        if (results.all { it.granted }) AppPermissionState.Granted else AppPermissionState.Denied
    }
