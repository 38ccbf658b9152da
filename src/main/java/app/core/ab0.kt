package app.core

/** A fling behaviour (Compose's FlingBehavior under R8's names): flings from velocity, returns the velocity left. */
interface ab0 {
    suspend fun a(scope: jB1, velocity: Float): Float
}
