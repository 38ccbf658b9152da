/*
 * Keeps the ApiVoiceSetting service it is built with in service, after passing it to
 * NullChecks.checkParameter.
 */
package app.core;

public final class ApiVoiceSettingImpl {
    public final ApiVoiceSetting service;

    public ApiVoiceSettingImpl(ApiVoiceSetting apiVoiceSetting) {
        NullChecks.checkParameter(apiVoiceSetting, "apiVoiceSetting");
        this.service = apiVoiceSetting;
    }
}
