package app.core

/** Something that can give a snapshot of its state (DispatchLambda3 case 19 reads one). */
fun interface StateOwner {
    fun snapshot(): StateSnapshot?
}
