/*
 * Mutable user preferences for text-to-speech playback, voice gender and speed, avatar display and
 * memory, with Gson annotations fixing the JSON names for ttsAutoPlay and memory. Every field but
 * the primitive memory may be null. The no-argument constructor yields all nulls and false through
 * the masked constructor, and setters change fields afterwards.
 */
package com.ixnevia.zigap.model.usersetting;

import app.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public final class UserSetting {
    public static final int $stable = 8;
    /**
     * Gson maps this field to the key ttsAutoPlay, so renaming the field keeps the JSON key.
     */
    @SerializedName("ttsAutoPlay")
    private Boolean ttsAutoPlay;
    private Boolean avatarAutoShow;
    private String ttsVoiceGender;
    private Float ttsSpeed;
    @SerializedName("memory")
    private boolean memory;

    public UserSetting() {
        // Mask 31 is 1+2+4+8+16, one bit for each of the five arguments, so all take their
        // defaults.
        this(null, null, null, null, false, 31, null);
    }

    public final Boolean getAvatarAutoShow() {
        return this.avatarAutoShow;
    }

    public final boolean getMemory() {
        return this.memory;
    }

    public final Boolean getTtsAutoPlay() {
        return this.ttsAutoPlay;
    }

    public final Float getTtsSpeed() {
        return this.ttsSpeed;
    }

    public final String getTtsVoiceGender() {
        return this.ttsVoiceGender;
    }

    public final void setAvatarAutoShow(Boolean avatarAutoShow) {
        this.avatarAutoShow = avatarAutoShow;
    }

    public final void setMemory(boolean memory) {
        this.memory = memory;
    }

    public final void setTtsAutoPlay(Boolean ttsAutoPlay) {
        this.ttsAutoPlay = ttsAutoPlay;
    }

    public final void setTtsSpeed(Float ttsSpeed) {
        this.ttsSpeed = ttsSpeed;
    }

    public final void setTtsVoiceGender(String ttsVoiceGender) {
        this.ttsVoiceGender = ttsVoiceGender;
    }


    public UserSetting(Boolean ttsAutoPlay, Boolean avatarAutoShow, String ttsVoiceGender, Float ttsSpeed,
            boolean memory) {
        this.ttsAutoPlay = ttsAutoPlay;
        this.avatarAutoShow = avatarAutoShow;
        this.ttsVoiceGender = ttsVoiceGender;
        this.ttsSpeed = ttsSpeed;
        this.memory = memory;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UserSetting(Boolean ttsAutoPlay, Boolean avatarAutoShow, String ttsVoiceGender, Float ttsSpeed, boolean memory, int mask, DefaultConstructorMarker marker) {
        // For example mask 24 (bits 8 and 16) sets ttsSpeed to null and memory to false but keeps
        // the other three given values.
        this((mask & 1) != 0 ? null : ttsAutoPlay, (mask & 2) != 0 ? null : avatarAutoShow, (mask & 4) != 0 ? null : ttsVoiceGender, (mask & 8) != 0 ? null : ttsSpeed, (mask & 16) != 0 ? false : memory);
    }


}
