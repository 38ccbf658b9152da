package app.core

import androidx.compose.ui.graphics.Color

/** The colours of MiscUtils' album list and pager, packed as Compose packs colours. */
object ColorValues {
    /** The loading shade's grey. */
    @JvmField val NEUTRAL: Long = Color(0xFFBDBDBD).value.toLong()

    /** An enabled pager arrow. */
    @JvmField val ACTIVE: Long = Color(0xFF1F1F1F).value.toLong()

    /** A disabled pager arrow. */
    @JvmField val INACTIVE: Long = Color(0xFF9E9E9E).value.toLong()

    @JvmField val BUTTON_BACKGROUND: Long = Color(0xFFFFFFFF).value.toLong()

    /** The album list's card. */
    @JvmField val CARD_BACKGROUND: Long = Color(0xFFF7F7F9).value.toLong()

    /** The colour with the given alpha. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
