package core;

import app.core.ApiProfile;
import app.core.ApiProfileHolder;

/** The name the network factory gives ApiProfileHolder, which ProfileRepository takes. */
public final class ApiProfileImpl extends ApiProfileHolder {
    public ApiProfileImpl(ApiProfile apiProfile) {
        super(apiProfile);
    }
}
