package app.core

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/*
 * Asking for runtime permissions from a screen (the privacy screen's location and contacts
 * switches): the permissions already held count as granted, the others are asked for through the
 * activity's result registry, and a denial the system would explain goes to explainReasonCallback.
 */

/** What a rationale may act on: the permissions that were denied. */
class RationaleScope(val deniedList: List<String>)

/** Called when a denied permission should be explained to the user. */
fun interface RationaleCallback {
    fun onExplainReason(scope: RationaleScope, deniedList: List<String>)
}

/** One request for a set of permissions. */
class PermissionRequest(private val fragment: Fragment, private val permissions: List<String>) {
    var explainReasonCallback: RationaleCallback? = null

    fun request(callback: ListResultCallback) {
        val context = fragment.requireContext()
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onResult(true, ArrayList(permissions), ArrayList<String>())
            return
        }
        val registry = fragment.requireActivity().activityResultRegistry
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = registry.register("permissions#" + permissions.joinToString(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val granted = permissions.filter { it !in missing || result[it] == true }
            val denied = permissions - granted.toSet()
            if (denied.isNotEmpty() && denied.any { fragment.shouldShowRequestPermissionRationale(it) }) {
                explainReasonCallback?.onExplainReason(RationaleScope(denied), denied)
            }
            callback.onResult(denied.isEmpty(), ArrayList(granted), ArrayList(denied))
        }
        launcher.launch(missing.toTypedArray())
    }
}

/** Where a screen starts a permission request. */
class PermissionHelper private constructor(private val fragment: Fragment) {
    fun permissions(vararg permissions: String) = PermissionRequest(fragment, permissions.toList())

    companion object {
        @JvmStatic
        fun forFragment(fragment: Fragment) = PermissionHelper(fragment)

        /** forFragment under the name the wake-word sheet's contact tap (CoreWakeWordActionHandler 3) calls. */
        @JvmStatic
        fun from(fragment: Fragment) = PermissionHelper(fragment)
    }
}
