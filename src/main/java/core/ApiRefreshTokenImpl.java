package core;

import app.core.RefreshTokenApi;
import app.core.RefreshTokenWrapper;

/** The name the network factory gives RefreshTokenWrapper, which RefreshTokenRepository takes. */
public final class ApiRefreshTokenImpl extends RefreshTokenWrapper {
    public ApiRefreshTokenImpl(RefreshTokenApi apiRefreshToken) {
        super(apiRefreshToken);
    }
}
