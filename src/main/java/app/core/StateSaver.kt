package app.core

import androidx.compose.runtime.saveable.Saver

/** How rememberSaveable saves a value and restores it (runtime-saveable's Saver). */
typealias StateSaver = Saver<Any?, out Any>
