package app.core

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsControllerCompat

/**
 * androidx.core's WindowInsetsControllerCompat and its implementations for each API level, under
 * the names LoginActivity builds them by (R8 renamed them); each hands on to the public compat class.
 */
class DecorViewHelper(@JvmField val view: View)

/** Before API 23: status-bar icon colours can't be set. */
open class LegacyWindowHelper(@JvmField val window: Window, @JvmField val decorViewHelper: DecorViewHelper) : ViewModelScopes() {
    override fun setLightStatusBars(light: Boolean) {
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsetsControllerCompat(window, decorViewHelper.view).isAppearanceLightStatusBars = light
        }
    }
}

open class Api23WindowHelper(window: Window, decorViewHelper: DecorViewHelper) : LegacyWindowHelper(window, decorViewHelper)

open class Api26WindowHelper(window: Window, decorViewHelper: DecorViewHelper) : Api23WindowHelper(window, decorViewHelper)

/** API 30 and up: the platform's insets controller. */
@RequiresApi(30)
class Api30WindowHelper(
    @JvmField val insetsController: WindowInsetsController?,
    @JvmField val decorViewHelper: DecorViewHelper
) : ViewModelScopes() {
    @JvmField
    var window: Window? = null

    override fun setLightStatusBars(light: Boolean) {
        val flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        insetsController?.setSystemBarsAppearance(if (light) flag else 0, flag)
    }
}
