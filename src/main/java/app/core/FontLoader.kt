package app.core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** androidx.core's font loading (ResourcesCompat.getFont) under the name `DispatchLambda` case 7 calls. */
object FontLoader {
    @JvmStatic
    fun load(context: Context, id: Int): Typeface = ResourcesCompat.getFont(context, id)!!
}
