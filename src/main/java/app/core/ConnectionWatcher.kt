/*
 * Passes the given value straight to h on the receiver.
 */
package app.core

import app.core.Zw
import app.core.mk1

    private suspend fun Zw.collectInto(value: mk1) {
        h(value)
    }
