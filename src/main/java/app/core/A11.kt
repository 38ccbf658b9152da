package app.core

import android.graphics.Typeface

/** R8's runnable of many kinds; kind 24 hands a retrieved typeface to a font request's callback. */
class A11(private val kind: Int, private val callback: Any?, private val value: Any?, private val flag: Boolean) : Runnable {
    override fun run() = (callback as tv0).onTypefaceRetrieved(value as Typeface)
}
