package app.core

/** Stand-in: R8's name of RxJava's Observer (RxJava is not in the build): c is onNext, d onSubscribe. */
interface XG1 {
    fun c(obj: Any?)
    fun d(ry: RY?)
    fun onError(e: Throwable)
}
