package app.core

/** A text range from start to end (MiscUtils' EMPTY_RANGE, and the collapsed range a transformed text ends on). */
class TextRangeValue(@JvmField val start: Int, @JvmField val end: Int, @JvmField val kind: Int)
