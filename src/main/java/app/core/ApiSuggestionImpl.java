/*
 * Holds the ApiSuggestion service it is built with, after NullChecks.checkParameter, in service.
 */
package app.core;

public final class ApiSuggestionImpl {
    public final ApiSuggestion service;

    public ApiSuggestionImpl(ApiSuggestion apiSuggestion) {
        NullChecks.checkParameter(apiSuggestion, "apiSuggestion");
        this.service = apiSuggestion;
    }
}
