package app.core

import java.io.IOException

/**
 * R8's runnable that hands a call's outcome to a callback on the callback executor: kind 2 a response (a
 * failure when the call was canceled meanwhile), kind 3 a failure.
 */
class ei(private val owner: DispatchHolder, private val callback: Lt, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val call = (owner.secondary as NS).b
        if (kind == 2 && !call.isCanceled) {
            callback.w(call, value as cu1?)
        } else {
            callback.o(call, if (kind == 2) IOException("Canceled") else value as Throwable?)
        }
    }
}
