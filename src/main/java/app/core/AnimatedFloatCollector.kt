/*
 * Hands the velocity to the wrapped behavior along with a callback built from itself and the
 * scope, and returns that result as a Float.
 */
package app.core

import app.core.Ob1
import app.core.ab0
import app.core.fJ1
import app.core.jB1
import app.core.us0

class AnimatedFloatCollector(
    val scrollFlingBehavior: fJ1,
    val scaleMapper: Ob1
) : ab0 {

    override suspend fun a(scope: jB1, velocity: Float): Float {
        val result = scrollFlingBehavior.d(scope, velocity, us0(this, scope))
        // The result must be a Number; any other type throws ClassCastException here.
        return (result as Number).toFloat()
    }
}
