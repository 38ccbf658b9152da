package app.core

/** Kotlin's Ref.ObjectRef, a captured variable that a lambda sets: the app's GenderHolder. */
typealias ValueRef = GenderHolder
