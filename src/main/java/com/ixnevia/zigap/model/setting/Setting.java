/*
 * Carries app settings such as policy and about text, ASR and wake-word tuning, chat and
 * interaction timeouts, voice cloning limits, search and finance switches, and file limits. The
 * full constructor assigns all 27 constructor-set fields in one pass; the mask constructor first
 * swaps selected arguments for defaults and then delegates to it. Twenty-two fields have setters
 * and may change after construction, while the five final fields, the file-search ones and
 * isFullTextSearchEnabled, are fixed once built. Boxed fields may be null, so callers must check
 * before unboxing, whereas primitive fields always hold the value last passed in.
 */
package com.ixnevia.zigap.model.setting;

import app.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.ixnevia.zigap.model.voice_sample.VoiceSample;

import java.util.List;

@Keep
public final class Setting {
    public static final int $stable = 8;
    private String about;
    private AsrConfig asrConfig;
    /**
     * Boxed and may be null, like the other Integer, Long and Boolean fields; unboxing a null
     * throws NullPointerException.
     */
    private Integer chatTimeOutSeconds;
    private String chunkActivated;
    /**
     * Primitive, so it always holds a value; the mask constructor passes it through without a
     * default.
     */
    private boolean isCloningVoiceEnabled;
    /**
     * Final with no setter, and Gson reads and writes it under the JSON key fixed here even if the
     * field is renamed. The mask constructor defaults it to Boolean.FALSE, but the full
     * constructor keeps a null argument.
     */
    @SerializedName("isFileSearchEnabled")
    private final Boolean isFileSearchEnabled;
    private boolean isFinanceEnabled;
    private Boolean isUserInterActionEnabled;
    private boolean isWebSearchEnabled;
    /**
     * Final; the mask default is 1, and a null given to the full constructor stays null.
     */
    @SerializedName("maxFileCountInEachSession")
    private final Integer maxFileCountInEachSession;
    /**
     * Final; the mask default is 5242880 bytes, which is 5 × 1024 × 1024.
     */
    @SerializedName("maxSizeBytes")
    private final Long maxSizeBytes;
    private Integer imageTimeOutSeconds;
    private Boolean googleAsr;
    private String policy;
    private String secondDetectionChunk;
    private Integer secondDetectionChunkCount;
    private Long secondDetectionCooldown;
    /**
     * Final reference to the caller's list; the mask default is Collections.emptyList(), which
     * throws UnsupportedOperationException on any change.
     */
    @SerializedName("supportedFileExtensions")
    private final List<String> supportedFileExtensions;
    private VoiceSample ttsVoiceSample;
    private Long userInteractionTimeout;
    private Integer voiceCloningMaxCharacters;
    private Long voiceCloningRetrievalMaxTimeInSeconds;
    /**
     * Primitive int with no range check in the constructor or the setter; the mask constructor
     * never replaces it.
     */
    private int voiceCloningEnergy;
    private Integer wakeWordChunkCount;
    private WakeWordVoices wakeWordSamples;
    /**
     * Holds the list reference it is given, with no copy, in both the constructor and the setter.
     */
    private List<String> wakeWordVoices;
    /**
     * Final primitive set only through the constructors; no mask bit defaults it.
     */
    private final boolean isFullTextSearchEnabled;

    public Setting(String policy, String about, Boolean googleAsr, Integer chatTimeOutSeconds,
            Integer imageTimeOutSeconds, AsrConfig asrConfig, String chunkActivated, Integer wakeWordChunkCount,
            String secondDetectionChunk, Integer secondDetectionChunkCount, Long secondDetectionCooldown,
            Long userInteractionTimeout, Boolean isUserInterActionEnabled, List<String> wakeWordVoices,
            WakeWordVoices wakeWordSamples, boolean isFullTextSearchEnabled, boolean isCloningVoiceEnabled,
            int voiceCloningEnergy, boolean isWebSearchEnabled, Long voiceCloningRetrievalMaxTimeInSeconds,
            Integer voiceCloningMaxCharacters, boolean isFinanceEnabled, VoiceSample ttsVoiceSample,
            Boolean isFileSearchEnabled, List<String> supportedFileExtensions, Long maxSizeBytes,
            Integer maxFileCountInEachSession) {
        // Copies each argument straight into its field, with no null checks or list copies;
        // voiceTopOnTimeoutSeconds is not a parameter and is left null.
        this.policy = policy;
        this.about = about;
        this.googleAsr = googleAsr;
        this.chatTimeOutSeconds = chatTimeOutSeconds;
        this.imageTimeOutSeconds = imageTimeOutSeconds;
        this.asrConfig = asrConfig;
        this.chunkActivated = chunkActivated;
        this.wakeWordChunkCount = wakeWordChunkCount;
        this.secondDetectionChunk = secondDetectionChunk;
        this.secondDetectionChunkCount = secondDetectionChunkCount;
        this.secondDetectionCooldown = secondDetectionCooldown;
        this.userInteractionTimeout = userInteractionTimeout;
        this.isUserInterActionEnabled = isUserInterActionEnabled;
        this.wakeWordVoices = wakeWordVoices;
        this.wakeWordSamples = wakeWordSamples;
        this.isFullTextSearchEnabled = isFullTextSearchEnabled;
        this.isCloningVoiceEnabled = isCloningVoiceEnabled;
        this.voiceCloningEnergy = voiceCloningEnergy;
        this.isWebSearchEnabled = isWebSearchEnabled;
        this.voiceCloningRetrievalMaxTimeInSeconds = voiceCloningRetrievalMaxTimeInSeconds;
        this.voiceCloningMaxCharacters = voiceCloningMaxCharacters;
        this.isFinanceEnabled = isFinanceEnabled;
        this.ttsVoiceSample = ttsVoiceSample;
        this.isFileSearchEnabled = isFileSearchEnabled;
        this.supportedFileExtensions = supportedFileExtensions;
        this.maxSizeBytes = maxSizeBytes;
        this.maxFileCountInEachSession = maxFileCountInEachSession;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Setting(String policy, String about, Boolean googleAsr, Integer chatTimeOutSeconds,
            Integer imageTimeOutSeconds, AsrConfig asrConfig, String chunkActivated, Integer wakeWordChunkCount,
            String secondDetectionChunk, Integer secondDetectionChunkCount, Long secondDetectionCooldown,
            Long userInteractionTimeout, Boolean isUserInterActionEnabled, List wakeWordVoices,
            WakeWordVoices wakeWordSamples, boolean isFullTextSearchEnabled, boolean isCloningVoiceEnabled,
            int voiceCloningEnergy, boolean isWebSearchEnabled, Long voiceCloningRetrievalMaxTimeInSeconds,
            Integer voiceCloningMaxCharacters, boolean isFinanceEnabled, VoiceSample ttsVoiceSample,
            Boolean isFileSearchEnabled, List supportedFileExtensions, Long maxSizeBytes,
            Integer maxFileCountInEachSession, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1 through 0x4000 each turn one of the first fifteen arguments, policy to
        // wakeWordSamples, into null, and bits 0x80000, 0x100000 and 0x400000 null
        // voiceCloningRetrievalMaxTimeInSeconds, voiceCloningMaxCharacters and ttsVoiceSample.
        // Bits 0x8000 to 0x20000 are never tested, so isFullTextSearchEnabled,
        // isCloningVoiceEnabled and voiceCloningEnergy pass through. Other bits give non-null
        // defaults: false for isWebSearchEnabled and isFinanceEnabled, Boolean.FALSE, an empty
        // extension list, 5242880 and 1. For example, mask 0x2000003 nulls policy and about and
        // sets maxSizeBytes to 5242880, keeping every other argument.
        this((mask & 1) != 0 ? null : policy, (mask & 2) != 0 ? null : about, (mask & 4) != 0 ? null : googleAsr,
                (mask & 8) != 0 ? null : chatTimeOutSeconds, (mask & 0x10) != 0 ? null : imageTimeOutSeconds,
                (mask & 0x20) != 0 ? null : asrConfig, (mask & 0x40) != 0 ? null : chunkActivated,
                (mask & 0x80) != 0 ? null : wakeWordChunkCount, (mask & 0x100) != 0 ? null : secondDetectionChunk,
                (mask & 0x200) != 0 ? null : secondDetectionChunkCount,
                (mask & 0x400) != 0 ? null : secondDetectionCooldown,
                (mask & 0x800) != 0 ? null : userInteractionTimeout,
                (mask & 0x1000) != 0 ? null : isUserInterActionEnabled, (mask & 0x2000) != 0 ? null : wakeWordVoices,
                (mask & 0x4000) != 0 ? null : wakeWordSamples, isFullTextSearchEnabled, isCloningVoiceEnabled,
                voiceCloningEnergy, (0x40000 & mask) != 0 ? false : isWebSearchEnabled,
                (0x80000 & mask) != 0 ? null : voiceCloningRetrievalMaxTimeInSeconds,
                (0x100000 & mask) != 0 ? null : voiceCloningMaxCharacters,
                (0x200000 & mask) != 0 ? false : isFinanceEnabled, (0x400000 & mask) != 0 ? null : ttsVoiceSample,
                (0x800000 & mask) != 0 ? Boolean.FALSE : isFileSearchEnabled,
                (0x1000000 & mask) != 0 ? java.util.Collections.<String>emptyList() : supportedFileExtensions,
                (0x2000000 & mask) != 0 ? Long.valueOf(5242880L) : maxSizeBytes,
                (mask & 0x4000000) != 0 ? Integer.valueOf(1) : maxFileCountInEachSession);
    }

    public final String getAbout() {
        return this.about;
    }

    public final AsrConfig getAsrConfig() {
        return this.asrConfig;
    }

    public final Integer getChatTimeOutSeconds() {
        return this.chatTimeOutSeconds;
    }

    public final String getChunkActivated() {
        return this.chunkActivated;
    }

    public final Boolean getGoogleAsr() {
        return this.googleAsr;
    }

    public final Integer getImageTimeOutSeconds() {
        return this.imageTimeOutSeconds;
    }

    /**
     * Returns null if the full constructor was given null; only the mask constructor substitutes
     * 1.
     */
    public final Integer getMaxFileCountInEachSession() {
        return this.maxFileCountInEachSession;
    }

    /**
     * Gives the byte limit as stored: 5242880 when the mask default applied, otherwise the
     * argument, which may be null.
     */
    public final Long getMaxSizeBytes() {
        return this.maxSizeBytes;
    }

    public final String getPolicy() {
        return this.policy;
    }

    public final String getSecondDetectionChunk() {
        return this.secondDetectionChunk;
    }

    public final Integer getSecondDetectionChunkCount() {
        return this.secondDetectionChunkCount;
    }

    public final Long getSecondDetectionCooldown() {
        return this.secondDetectionCooldown;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this Setting, and the
     * empty default throws UnsupportedOperationException if modified.
     */
    public final List<String> getSupportedFileExtensions() {
        return this.supportedFileExtensions;
    }

    public final VoiceSample getTtsVoiceSample() {
        return this.ttsVoiceSample;
    }

    public final Long getUserInteractionTimeout() {
        return this.userInteractionTimeout;
    }

    /**
     * Never null, unlike most getters here.
     */
    public final int getVoiceCloningEnergy() {
        return this.voiceCloningEnergy;
    }

    public final Integer getVoiceCloningMaxCharacters() {
        return this.voiceCloningMaxCharacters;
    }

    public final Long getVoiceCloningRetrievalMaxTimeInSeconds() {
        return this.voiceCloningRetrievalMaxTimeInSeconds;
    }

    public final Integer getWakeWordChunkCount() {
        return this.wakeWordChunkCount;
    }

    public final WakeWordVoices getWakeWordSamples() {
        return this.wakeWordSamples;
    }

    public final List<String> getWakeWordVoices() {
        return this.wakeWordVoices;
    }

    public final boolean isCloningVoiceEnabled() {
        return this.isCloningVoiceEnabled;
    }

    /**
     * Returns a Boolean that may be null, so Boolean.TRUE.equals(...) tests it without an unboxing
     * failure.
     */
    public final Boolean isFileSearchEnabled() {
        return this.isFileSearchEnabled;
    }

    public final boolean isFinanceEnabled() {
        return this.isFinanceEnabled;
    }

    /**
     * Value fixed at construction; no setter exists for it.
     */
    public final boolean isFullTextSearchEnabled() {
        return this.isFullTextSearchEnabled;
    }

    /**
     * Nullable Boolean; its setter is setUserInterActionEnabled, named after the field without the
     * is prefix.
     */
    public final Boolean isUserInterActionEnabled() {
        return this.isUserInterActionEnabled;
    }

    public final boolean isWebSearchEnabled() {
        return this.isWebSearchEnabled;
    }

    public final void setAbout(String about) {
        this.about = about;
    }

    public final void setAsrConfig(AsrConfig asrConfig) {
        this.asrConfig = asrConfig;
    }

    public final void setChatTimeOutSeconds(Integer chatTimeOutSeconds) {
        this.chatTimeOutSeconds = chatTimeOutSeconds;
    }

    public final void setChunkActivated(String chunkActivated) {
        this.chunkActivated = chunkActivated;
    }

    /**
     * Setters for the is-flags drop the is prefix, so this one pairs with isCloningVoiceEnabled().
     */
    public final void setCloningVoiceEnabled(boolean isCloningVoiceEnabled) {
        this.isCloningVoiceEnabled = isCloningVoiceEnabled;
    }

    public final void setFinanceEnabled(boolean isFinanceEnabled) {
        this.isFinanceEnabled = isFinanceEnabled;
    }

    public final void setGoogleAsr(Boolean googleAsr) {
        this.googleAsr = googleAsr;
    }

    public final void setImageTimeOutSeconds(Integer imageTimeOutSeconds) {
        this.imageTimeOutSeconds = imageTimeOutSeconds;
    }

    public final void setPolicy(String policy) {
        this.policy = policy;
    }

    public final void setSecondDetectionChunk(String secondDetectionChunk) {
        this.secondDetectionChunk = secondDetectionChunk;
    }

    public final void setSecondDetectionChunkCount(Integer secondDetectionChunkCount) {
        this.secondDetectionChunkCount = secondDetectionChunkCount;
    }

    public final void setSecondDetectionCooldown(Long secondDetectionCooldown) {
        this.secondDetectionCooldown = secondDetectionCooldown;
    }

    public final void setTtsVoiceSample(VoiceSample ttsVoiceSample) {
        this.ttsVoiceSample = ttsVoiceSample;
    }

    /**
     * Accepts null, which then comes back from isUserInterActionEnabled().
     */
    public final void setUserInterActionEnabled(Boolean isUserInterActionEnabled) {
        this.isUserInterActionEnabled = isUserInterActionEnabled;
    }

    public final void setUserInteractionTimeout(Long userInteractionTimeout) {
        this.userInteractionTimeout = userInteractionTimeout;
    }

    /**
     * Stores any int, negative values included, with no validation.
     */
    public final void setVoiceCloningEnergy(int voiceCloningEnergy) {
        this.voiceCloningEnergy = voiceCloningEnergy;
    }

    public final void setVoiceCloningMaxCharacters(Integer voiceCloningMaxCharacters) {
        this.voiceCloningMaxCharacters = voiceCloningMaxCharacters;
    }

    public final void setVoiceCloningRetrievalMaxTimeInSeconds(Long voiceCloningRetrievalMaxTimeInSeconds) {
        this.voiceCloningRetrievalMaxTimeInSeconds = voiceCloningRetrievalMaxTimeInSeconds;
    }

    public final void setWakeWordChunkCount(Integer wakeWordChunkCount) {
        this.wakeWordChunkCount = wakeWordChunkCount;
    }

    public final void setWakeWordSamples(WakeWordVoices wakeWordSamples) {
        this.wakeWordSamples = wakeWordSamples;
    }

    /**
     * Replaces the list reference; the old list is neither cleared nor copied.
     */
    public final void setWakeWordVoices(List<String> wakeWordVoices) {
        this.wakeWordVoices = wakeWordVoices;
    }

    public final void setWebSearchEnabled(boolean isWebSearchEnabled) {
        this.isWebSearchEnabled = isWebSearchEnabled;
    }

    /** Seconds of silence after which the wake-word sheet stops listening (server key voiceTopOnTimeoutSeconds). */
    private Integer voiceTopOnTimeoutSeconds;

    /**
     * Neither constructor nor any method here assigns this field, so it returns null unless the
     * field is filled by other means; callers must handle null.
     */
    public final Integer getVoiceTopOnTimeoutSeconds() {
        return this.voiceTopOnTimeoutSeconds;
    }
}
