package app.core

/** The font weight adjustment that fonts resolved for a context take (MiscUtils.createResourceLoader). */
class WeightAdjustment(@JvmField val adjustment: Int)
