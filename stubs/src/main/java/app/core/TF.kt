package app.core

/** Stand-in: R8's name of RxJava's CompletableObserver: b is onComplete, f onSubscribe. */
interface TF {
    fun b()
    fun f(sy: SY?)
    fun onError(e: Throwable)
}
