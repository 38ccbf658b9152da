package app.core

import android.content.Context

/** Loads font resources from a context (Compose's Android font loader, MiscUtils.createResourceLoader). */
class ContextResourceLoader(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
