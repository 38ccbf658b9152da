package app.core

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

/**
 * R8's name of animation-core's DecayAnimationSpecImpl (SwitchLambda's case 28), a float decay as a decay
 * animation spec; the library keeps the class private and makes it through its public
 * generateDecayAnimationSpec.
 */
fun UR(spec: FloatDecayAnimationSpec): DecayAnimationSpec<Float> = spec.generateDecayAnimationSpec()
