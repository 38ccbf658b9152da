package app.core

/** A scrolled offset between 0 and [maxOffset] (CallbackAdapter case 8 consumes a drag's delta into it). */
class ScrollOffsetState(@JvmField val offset: FloatProperty, @JvmField val maxOffset: FloatProperty)
