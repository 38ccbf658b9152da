/*
 * Describes JSON with optional "man" and "woman" objects for Gson to read or write. Each nested
 * class holds twelve nullable strings, one for each pairing of sample number (1 or 2) with a speed
 * key (0_5, 0_75, 1, 1_25, 1_5, 2). A key missing from the JSON leaves its property null, because
 * every constructor parameter defaults to null.
 */
package com.ixnevia.zigap.model.voice_sample

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class VoiceSample(
    @SerializedName("man")
    var man: Man? = null,
    @SerializedName("woman")
    var woman: Woman? = null
){
    /**
     * JSON keys use an underscore as the decimal point, and property names drop it, so
     * "sample1Speed0_75" maps to sample1Speed075 and "sample1Speed1_25" to sample1Speed125.
     */
    @Keep
    data class Woman(
        @SerializedName("sample1Speed0_5")
        var sample1Speed05: String? = null,
        @SerializedName("sample1Speed0_75")
        var sample1Speed075: String? = null,
        @SerializedName("sample1Speed1")
        var sample1Speed1: String? = null,
        @SerializedName("sample1Speed1_25")
        var sample1Speed125: String? = null,
        @SerializedName("sample1Speed1_5")
        var sample1Speed15: String? = null,
        @SerializedName("sample1Speed2")
        var sample1Speed2: String? = null,
        @SerializedName("sample2Speed0_5")
        var sample2Speed05: String? = null,
        @SerializedName("sample2Speed0_75")
        var sample2Speed075: String? = null,
        @SerializedName("sample2Speed1")
        var sample2Speed1: String? = null,
        @SerializedName("sample2Speed1_25")
        var sample2Speed125: String? = null,
        @SerializedName("sample2Speed1_5")
        var sample2Speed15: String? = null,
        @SerializedName("sample2Speed2")
        var sample2Speed2: String? = null
    )

    /**
     * Uses the same twelve keys and property names as Woman but is a separate type, so a change to
     * one class does not carry over to the other.
     */
    @Keep
    data class Man(
        @SerializedName("sample1Speed0_5")
        var sample1Speed05: String? = null,
        @SerializedName("sample1Speed0_75")
        var sample1Speed075: String? = null,
        @SerializedName("sample1Speed1")
        var sample1Speed1: String? = null,
        @SerializedName("sample1Speed1_25")
        var sample1Speed125: String? = null,
        @SerializedName("sample1Speed1_5")
        var sample1Speed15: String? = null,
        @SerializedName("sample1Speed2")
        var sample1Speed2: String? = null,
        @SerializedName("sample2Speed0_5")
        var sample2Speed05: String? = null,
        @SerializedName("sample2Speed0_75")
        var sample2Speed075: String? = null,
        @SerializedName("sample2Speed1")
        var sample2Speed1: String? = null,
        @SerializedName("sample2Speed1_25")
        var sample2Speed125: String? = null,
        @SerializedName("sample2Speed1_5")
        var sample2Speed15: String? = null,
        @SerializedName("sample2Speed2")
        var sample2Speed2: String? = null
    )
}
