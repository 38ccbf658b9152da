package app.core

/** R8's name of a list of values. */
class Cr1 : ArrayList<Any?>()
