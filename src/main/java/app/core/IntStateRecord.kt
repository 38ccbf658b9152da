/*
 * Snapshot state record for one Int; assign copies another record's value, and create duplicates
 * this one.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class IntStateRecord(var value: Int) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as IntStateRecord).value
    }

    override fun create(): StateRecord {
        return IntStateRecord(value)
    }
}
