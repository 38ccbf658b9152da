package app.core

import android.view.View

/**
 * Compose's AndroidComposeView (the view that owns a composition) under R8's name, wrapped: javac cannot
 * read the view's own class file, so the Java restart lambdas hold it through this.
 */
class AndroidOwner(@JvmField val view: View)
