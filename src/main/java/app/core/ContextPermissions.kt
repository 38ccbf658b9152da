package app.core

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether a permission is granted (PackageManager.PERMISSION_GRANTED, 0) or not. */
object ContextPermissions {
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
