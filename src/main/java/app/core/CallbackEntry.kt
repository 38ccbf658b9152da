package app.core

/** An entry of a callback list; UiHelpers keeps an empty array of them (no member is called). */
interface CallbackEntry
