package app.core

/** R8's runnable of many kinds; kind 4 tells a font request's callback why the request failed. */
class t1(private val reason: Int, private val kind: Int, private val callback: Any?) : Runnable {
    override fun run() = (callback as tv0).onTypefaceRequestFailed(reason)
}
