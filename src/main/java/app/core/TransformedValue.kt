package app.core

/** A visual transformation's result: the text shown and its range (MiscUtils.transformText). */
class TransformedValue(@JvmField val text: AnnotatedText, @JvmField val range: TextRangeValue)
