/*
 * Passes fadeHost's animatable, the target 1.0f and a spec built by Qc1.I to t9.d.
 */
package app.core

import app.core.Qc1
import app.core.SuspendBlock
import app.core.j20
import app.core.t9

suspend fun fadeIn(fadeHost: SuspendBlock){
    t9.d(fadeHost.animatable,
        1.0f,
        Qc1.I(225, 0, j20.a, 2),
        null,
        12
    )
}
