package com.ixnevia.zigap.model.voice_setting

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field is nullable with a null default; data is a plain string.
 */
@Keep
data class ResponseVoiceSetting(
    @YC1("pascalCase")
    var pascalCase: Boolean? = null,
    @YC1("data")
    var `data`: String? = null,
    @YC1("messages")
    var messages: List<String?>? = null,
    @YC1("success")
    var success: Boolean? = null
)
