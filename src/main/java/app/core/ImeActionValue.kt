package app.core

/** A keyboard action (an EditorInfo IME_ACTION_ code). */
class ImeActionValue(@JvmField val code: Int)
