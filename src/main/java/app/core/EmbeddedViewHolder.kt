package app.core

import android.content.Context
import android.widget.FrameLayout

/** The view group that holds an Android view embedded in a composition. */
open class EmbeddedViewHolder(context: Context) : FrameLayout(context)
