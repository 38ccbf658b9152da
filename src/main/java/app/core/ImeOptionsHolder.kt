package app.core

/** A text field's keyboard options: the action its keyboard shows (an EditorInfo IME_ACTION_ code). */
class ImeOptionsHolder(@JvmField val actionCode: Int)
