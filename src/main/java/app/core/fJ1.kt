package app.core

/**
 * A fling behaviour that tells its caller how far it still has to go (Compose's
 * TargetedFlingBehavior under R8's names); returns the velocity left.
 */
interface fJ1 {
    suspend fun d(scope: jB1, velocity: Float, onRemainingDistanceUpdated: us0): Any
}
