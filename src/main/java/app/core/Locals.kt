package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local that a node reads its default from (null unless provided). */
object Locals {
    @JvmField val DEFAULT_KEY: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
