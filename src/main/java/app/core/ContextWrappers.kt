package app.core

import android.content.Context

/** A context held for a system-service call (MiscUtils.uidOwnsPackage). */
class ContextWrappers(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): ContextWrappers = ContextWrappers(context)
    }
}
