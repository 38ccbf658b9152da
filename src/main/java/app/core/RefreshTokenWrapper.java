/*
 * Holds a RefreshTokenApi after passing it to cw0.w with the label "apiRefreshToken".
 */
package app.core;

public class RefreshTokenWrapper {
    public final RefreshTokenApi token;

    public RefreshTokenWrapper(RefreshTokenApi refreshTokenApi) {
        cw0.w(refreshTokenApi, "apiRefreshToken");
        this.token = refreshTokenApi;
    }
}
