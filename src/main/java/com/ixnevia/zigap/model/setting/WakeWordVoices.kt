/*
 * Groups optional sets of sample phrases for a man's and a woman's voice.
 */
package com.ixnevia.zigap.model.setting

import androidx.annotation.Keep

@Keep
data class WakeWordVoices(
	val man: VoiceGender? = null,
	val woman: VoiceGender? = null,
)
