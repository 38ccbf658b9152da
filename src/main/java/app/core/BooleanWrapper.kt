package app.core

/** A boxed boolean constant (MiscUtils' FALSE_FLAG). */
class BooleanWrapper(@JvmField val value: Boolean)
