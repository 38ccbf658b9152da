/*
 * Reads a target value from the node at the stored offset and passes it to H22.h together with a
 * callback built from lastValue, the node and the scope.
 */
package app.core

import app.core.H22
import app.core.Qc1
import app.core.f7
import app.core.lB1
import app.core.oB1
import app.core.yq1

class AnimateValueJob(
    val node: oB1,
    val offset: Long,
    val lastValue: yq1
) {

    suspend fun invoke(scope: lB1) {
        val target = node.f(offset)
        H22.h(0.0f, target, 0.0f, Qc1.G(0.0f, 7, null), f7(lastValue, node, scope, 4))
    }
}
