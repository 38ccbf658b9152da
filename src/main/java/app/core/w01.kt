package app.core

/** R8's name of Compose's MutatePriority. */
typealias w01 = androidx.compose.foundation.MutatePriority
