package app.core

/** The iterator of a sequence built by a suspending block (the stdlib's iterator { }). */
typealias BlockSequenceIterator = Iterator<Any?>
