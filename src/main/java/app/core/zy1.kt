package app.core

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** R8's name of Compose's SaveableStateRegistry (SwitchLambda's case 2 makes a lazy layout's holder over one). */
typealias zy1 = SaveableStateRegistry
