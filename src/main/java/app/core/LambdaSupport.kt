package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda remembered under its key (rememberComposableLambda). */
object LambdaSupport {
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        FirebaseHolder.composableLambda(key, block, composer)
}
