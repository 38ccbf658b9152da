package app.core

/** How a word of a streamed transcript shows: just arrived, settled, or just corrected. */
enum class WordState { NEW, NORMAL, CORRECTED }
