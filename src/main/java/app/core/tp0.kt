package app.core

/** Retrofit's HttpException (a refused call) under R8's name; ConflictRetryCollector catches it. */
typealias tp0 = retrofit2.HttpException

/** The refused call's HTTP status: HttpException.code() under R8's name of its field. */
val retrofit2.HttpException.a: Int get() = code()
