package app.core

import androidx.compose.runtime.State

/** The running value of one of an infinite transition's animations. */
typealias TransitionAnimation = State<Any?>
