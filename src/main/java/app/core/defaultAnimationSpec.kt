package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** animation-core's default spring, as a transition's spec (MappingFunction case 14). */
fun defaultAnimationSpec(): SpringSpec<Any?> = spring()
