/*
 * Returns at once unless abstractNodeBase.m is set. When a_4.m is also set, it takes the Wq from
 * Mf2.r, or a new gr if that is null, and calls its v with zj0.E(abstractNodeBase) and the lambda.
 */
package app.core

import app.core.Mf2
import app.core.Wq
import app.core.fr
import app.core.gr
import app.core.zj0

suspend fun connectAndSend(abstractNodeBase: fr, lambda: Function0<Any?>) {
    if (!abstractNodeBase.m) return
    val localSession = if (!abstractNodeBase.a_4.m) {
        null
    } else {
        (Mf2.r(abstractNodeBase, fr.p) as Wq?) ?: gr(
            abstractNodeBase
        )
    }
    localSession?.v(zj0.E(abstractNodeBase), lambda)
}
