/*
 * Holds one mutable Long: a copies in another record's value, and b returns a new record with the
 * same value.
 */
package app.core

import app.core.TM1

class LongStateRecord(
    var value: Long
) : TM1() {
    override fun a(value: TM1) {
        // The cast throws ClassCastException if the argument is a TM1 but not a LongStateRecord.
        this.value = (value as LongStateRecord).value
    }

    override fun b(): TM1  = LongStateRecord(value)




}
