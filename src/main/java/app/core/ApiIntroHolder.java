/*
 * Holds one ApiIntroImpl, checked with Intrinsics.checkNotNullParameter before it is stored.
 */
package app.core;

public final class ApiIntroHolder {

    public final ApiIntroImpl apiIntro;

    public ApiIntroHolder(ApiIntroImpl apiIntroImpl) {
        Intrinsics.checkNotNullParameter(apiIntroImpl, "apiIntroImpl");
        this.apiIntro = apiIntroImpl;
    }

}
