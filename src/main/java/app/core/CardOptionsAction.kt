package app.core

/** What the user chose in a card's options sheet. */
enum class CardOptionsAction { MAKE_DEFAULT, EDIT, DELETE }
