/*
 * Provides a clickable text span, drawn without an underline, that copies its source's code to the
 * clipboard on tap and shows a localized "copied" toast.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.ixnevia.zigap.R
import java.util.Locale

class CopyCodeSpan(
    private val contextHolder: ContextPlugin,
    private val codeSource: CodeSource
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val clipboard = contextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code is read from codeSource at click time, so the clip holds whatever the source
        // holds when tapped.
        val clip = ClipData.newPlainText("Copied Code", codeSource.code)
        clipboard.setPrimaryClip(clip)

        // Fall back to the bundled string resource in the app's language when no translation is loaded
        val copiedLanguage = AppState.policyCache["copied"]?.value ?: run {
            val context = AppState.context()
            val locale = Locale(AppState.defaultLanguage)
            // The copy constructor keeps the context's own configuration unchanged while only the
            // copy gets the new locale.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            // The resource is looked up in a context built for AppState.defaultLanguage, so the
            // device locale does not pick the text.
            context.createConfigurationContext(config).resources.getString(R.string.copied)
        }
        Toast.makeText(contextHolder.context, copiedLanguage, Toast.LENGTH_SHORT).show()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The superclass still applies its link styling, and only the default underline is turned
        // off.
        ds.isUnderlineText = false
    }
}
