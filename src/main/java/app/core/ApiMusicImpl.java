/*
 * Holds the ApiMusic service it is given, after NullChecks.checkParameter, as apiService.
 */
package app.core;

public final class ApiMusicImpl {
    public final ApiMusic apiService;

    public ApiMusicImpl(ApiMusic apiMusic) {
        NullChecks.checkParameter(apiMusic, "apiMusic");
        this.apiService = apiMusic;
    }
}
