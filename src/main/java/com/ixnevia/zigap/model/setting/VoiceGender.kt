package com.ixnevia.zigap.model.setting

import androidx.annotation.Keep

/**
 * A new phrase is picked on every read, so two reads may differ.
 */
@Keep
data class VoiceGender(
	val samplePhrase1: String? = null,
	val samplePhrase2: String? = null,
	val samplePhrase3: String? = null
){
	// Picks one of the three sample phrases at random (the chosen one may be null)
	val randomVoice: String?
		get() = arrayListOf(samplePhrase1, samplePhrase2, samplePhrase3).randomOrNull()
}
