@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// The app's names for the Compose runtime's composer, and its renamed members, for the Kotlin files.

typealias UiComposer = Composer

typealias UiComposerImpl = Composer

/** Compose UI's pointer icon (AndroidPointerIconType is a platform one). */
typealias PointerIcon = androidx.compose.ui.input.pointer.PointerIcon

fun Composer.isSkipping(): Boolean = skipping

fun Composer.skipping(): Boolean = skipping

fun Composer.insertingNow(): Boolean = inserting

fun Composer.currentApplier(): Applier<*> = applier

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.localMapSnapshot(): CompositionLocalMap = currentCompositionLocalMap

val Composer.keyHash: Int get() = compoundKeyHash

fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends the current node (true) or replace group (false). */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedIndex(value: Int): Boolean = changed(value)

fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

fun Composer.changedValue(value: Any?): Boolean = changed(value)

/** The reusable group of ReusableContentHost, keyed by [key]. */
fun Composer.startReusableGroup(key: Any?) = startReusableGroup(REUSE_KEY, key)

private const val REUSE_KEY = 207

/** Ends the current node (true) or replace group (false), as the grab-bag MiscUtils names it. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.localsSnapshot(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.isInsertingNodes(): Boolean = inserting

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** The restart block of a scope that endRestartGroup gave (ScopeUpdateScope.updateScope); it is only set. */
var androidx.compose.runtime.ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("a restart block is only set")
    set(value) {
        @Suppress("UNCHECKED_CAST")
        updateScope(value as Function2<Composer, Int, Unit>)
    }
