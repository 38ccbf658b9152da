/*
 * Compose snapshot record for a single value: assign copies another record's value, and create
 * clones this one's value.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class SnapshotStateRecord<T>(value: T) : StateRecord() {
    var value: T = value

    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.value = (value as SnapshotStateRecord<T>).value
    }

    override fun create(): StateRecord = SnapshotStateRecord(value)
}
