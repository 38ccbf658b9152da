/*
 * Starts a platform text input session from a modifier node through its owner, after checking that
 * the node is attached and passing the layout node's LocalTextInputSessionHook value to
 * checkSessionHook.
 */
package app.core

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.PlatformTextInputSessionScope

/**
 * Reads as null wherever no value is provided in composition.
 */
val LocalTextInputSessionHook = staticCompositionLocalOf<Any?> { null }

/**
 * Starts a text input session on the owner of this node and runs [block] inside it.
 */
suspend fun TextInputModifierNode.startInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing {
    require(node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = requireOwner()
    val localMap = requireLayoutNode().compositionLocalMap
    checkSessionHook(localMap[LocalTextInputSessionHook])
    owner.runTextInputSession(block)
}

suspend fun Owner.runTextInputSession(
    block: suspend PlatformTextInputSessionScope.() -> Nothing
): Nothing = textInputSession(block)
