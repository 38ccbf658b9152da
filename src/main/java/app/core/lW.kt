package app.core

/** R8's name of Compose's Density (SwitchLambda's case 28: the density a scrollable node's fling decay is made for). */
typealias lW = androidx.compose.ui.unit.Density
