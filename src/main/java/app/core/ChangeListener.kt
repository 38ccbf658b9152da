package app.core

/** Told of a change (LockedListener restarts work on true); MiscUtils attaches and detaches them. */
fun interface ChangeListener {
    fun onChanged(synthesized: Boolean)
}
