package common

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions from a fragment at any point of its life: permissions already held
 * are answered at once, the others through the activity's result registry.
 */
class PermissionHelper private constructor(private val fragment: Fragment) {
    private var wanted: List<String> = emptyList()

    fun permissions(vararg names: String): PermissionHelper {
        wanted = names.toList()
        return this
    }

    /** Hands on whether all were granted, the granted ones and the denied ones. */
    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val context = fragment.requireContext()
        val missing = wanted.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback(true, wanted, emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "permissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = missing.filter { result[it] != true }
            callback(denied.isEmpty(), wanted - denied.toSet(), denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun init(fragment: Fragment) = PermissionHelper(fragment)
    }
}
