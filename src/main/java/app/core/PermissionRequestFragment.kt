package app.core

import androidx.fragment.app.Fragment
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * PermissionX's invisible request fragment (the served library keeps its builder and task private):
 * the request's builder and chain task, set when a request starts. DispatchLambda3 case 23 is its
 * handling of the platform's answer to the normal permissions.
 */
class PermissionRequestFragment : Fragment() {
    lateinit var pb: PermissionBuilder
    lateinit var task: ChainTask

    /** A request is under way: its builder and task are set. */
    fun isReady(): Boolean = this::pb.isInitialized && this::task.isInitialized
}

/** PermissionX's request state under the names the grab-bags read. */
val PermissionBuilder.grantedSet: MutableSet<String> get() = grantedPermissions
val PermissionBuilder.deniedSet: MutableSet<String> get() = deniedPermissions
val PermissionBuilder.permanentlyDeniedSet: MutableSet<String> get() = permanentDeniedPermissions
val PermissionBuilder.partialMediaSet: MutableSet<String> get() = tempReadMediaPermissions
val PermissionBuilder.requestedSet: MutableSet<String> get() = normalPermissions
val PermissionBuilder.pendingPermanentlyDenied: MutableSet<String> get() = tempPermanentDeniedPermissions
val PermissionBuilder.settingsCallback: com.permissionx.guolindev.callback.ForwardToSettingsCallback? get() = forwardToSettingsCallback
val ChainTask.scope: com.permissionx.guolindev.request.ForwardScope get() = forwardScope

fun com.permissionx.guolindev.callback.ForwardToSettingsCallback.onRedirect(scope: RedirectScope, permissions: List<String>) {
    onForwardToSettings(scope, permissions)
}
