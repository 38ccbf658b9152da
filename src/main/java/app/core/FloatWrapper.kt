package app.core

/** A boxed float constant (MiscUtils' NEGATIVE_ONE and POSITIVE_ONE). */
class FloatWrapper(@JvmField val value: Float)
