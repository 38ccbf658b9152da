package app.core

/** Stand-in: R8's name of the disposable a completable hands its observer (no member is called). */
interface SY
