package com.ixnevia.zigap.model.contact

/** Whether an upload of contacts replaces all of the user's contacts on the server (ALL) or adds to them. */
enum class ResetAllContacts(val value: Int) {
    NONE(0),
    ALL(1)
}
