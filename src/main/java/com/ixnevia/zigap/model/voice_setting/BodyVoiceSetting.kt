package com.ixnevia.zigap.model.voice_setting

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field defaults to null, so a body can carry any subset of settings.
 */
@Keep
data class BodyVoiceSetting(
    @YC1("gender")
    var gender: String? = null,
    @YC1("speed")
    var speed: Float? = null,
    @YC1("memory")
    var memory: Boolean? = null
)
