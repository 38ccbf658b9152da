/*
 * Holds the ApiSavedMusic service it is built with, after NullChecks.checkParameter, in service.
 */
package app.core;

public final class ApiSavedMusicImpl {
    public final ApiSavedMusic service;

    public ApiSavedMusicImpl(ApiSavedMusic apiSavedMusic) {
        NullChecks.checkParameter(apiSavedMusic, "apiSavedMusic");
        this.service = apiSavedMusic;
    }
}
