package app.core

import androidx.compose.runtime.Composer

/** Composer steps that R8 outlined from the composables. */
object GroupHelpers {
    /** Ends the current group (a node when [isNode]), opens the replace group [key] and reads its remembered value. */
    @JvmStatic
    fun nextRemembered(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.endGroup(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
