/*
 * Holds an integer status and a message; @Keep stops shrinking from renaming these fields.
 */
package com.ixnevia.zigap.model.savedmusic

import androidx.annotation.Keep

@Keep
data class SavedMusicResponse(val status: Int, val message: String)
