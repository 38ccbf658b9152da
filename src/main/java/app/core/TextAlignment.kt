package app.core

/** A text alignment by its value (TextAlignValue, which TextKt.Text takes). */
object TextAlignment {
    @JvmStatic fun of(value: Int): TextAlignValue = TextAlignValue(value)
}
