package app.core

/** Stand-in: R8's name of RxJava's doOnNext operator; c is the consumer each item passes first. */
class TG1(@JvmField val c: EK)
