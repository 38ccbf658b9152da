@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

/**
 * compose-ui's AndroidCompositionLocals_androidKt under R8's member name: `a` is its
 * ProvideAndroidCompositionLocals (the owner view's context, configuration, lifecycle and saved state
 * locals around content), for an owner held as AndroidOwner.
 */
object AndroidCompositionLocals_androidKt {
    @JvmStatic
    @Composable
    fun a(owner: AndroidOwner, content: @Composable () -> Unit) {
        ProvideAndroidCompositionLocals(owner.view as AndroidComposeView, content)
    }
}
