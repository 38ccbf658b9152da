package app.core;

public class ApiProfileHolder {
    public final ApiProfile profile;

    public ApiProfileHolder(ApiProfile apiProfile) {
        // Fails fast on a null profile before it is stored.
        NullChecks.checkParameter(apiProfile, "apiProfile");
        this.profile = apiProfile;
    }

    /** The profile calls, under the name the promotions' seen call reads them by. */
    public final ApiProfile getApi() {
        return profile;
    }

}
