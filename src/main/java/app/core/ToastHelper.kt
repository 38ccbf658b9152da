package app.core

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import java.text.NumberFormat
import java.util.Locale
import unnamed.ComposableRenderer

/** Short messages and the small view setups the screens share. */
object ToastHelper {

    /**
     * A text field's cursor handle (foundation's TextFieldCursorHandle for the field's selection
     * manager). The app's selection manager holds no cursor or handle state, so nothing is drawn. Its
     * restart group is written out so that it restarts through ComposableRenderer kind 3.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    @Suppress("UNCHECKED_CAST")
    fun Content(manager: ComposeState2) {
        val composer = currentComposer.startRestartGroup(-529381756)
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 3, manager) as (Composer, Int) -> Unit)
    }

    @JvmStatic
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        show(context, message)
    }

    /**
     * Dialogs are shown without a title bar. A window's features are fixed once its content is set,
     * so a dialog whose content was set first keeps its window as it is.
     */
    @JvmStatic
    fun setupDialog(dialog: Dialog) {
        if (dialog.window?.peekDecorView() == null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    @JvmStatic
    fun requestNoTitle(dialog: Dialog) {
        setupDialog(dialog)
    }

    /** The app's screens are laid out right to left (Persian). */
    @JvmStatic
    fun applyRtl(view: View) {
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    @JvmStatic
    fun applyInsets(root: View) = applyRtl(root)

    @JvmStatic
    fun applyEdgeToEdgeInsets(root: View) = applyRtl(root)

    @JvmStatic
    fun applyWindowInsets(root: View) = applyRtl(root)

    @JvmStatic
    fun prepareRoot(root: View) = applyRtl(root)

    @JvmStatic
    fun setupRootView(root: View) = applyRtl(root)

    @JvmStatic
    fun setupView(root: View) = applyRtl(root)

    /** A price with thousands separators, e.g. 12,500. */
    @JvmStatic
    fun formatPrice(price: Int): String = NumberFormat.getNumberInstance(Locale.US).format(price.toLong())

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /** Prepares a dialog's root view as the other screens' roots (right-to-left). */
    fun attach(root: View) = applyRtl(root)

    /**
     * A text field's root box (ComposableInvoker's kind 3): the field's content in a box that hands
     * its minimum constraints on. [manager] is the field's selection manager; on a touch screen its
     * context menu area passes the content straight through.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showToast(
        modifier: androidx.compose.ui.Modifier,
        manager: ComposeState2,
        content: @androidx.compose.runtime.Composable () -> Unit
    ) {
        androidx.compose.foundation.layout.Box(modifier, propagateMinConstraints = true) { content() }
    }
}
