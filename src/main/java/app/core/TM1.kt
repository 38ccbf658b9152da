package app.core

import androidx.compose.runtime.snapshots.StateRecord

/**
 * R8's name of the Compose runtime's snapshot StateRecord, as LongStateRecord extends it: its
 * assign is a and its create is b.
 */
abstract class TM1 : StateRecord() {
    abstract fun a(value: TM1)

    abstract fun b(): TM1

    override fun assign(value: StateRecord) = a(value as TM1)

    override fun create(): StateRecord = b()
}
