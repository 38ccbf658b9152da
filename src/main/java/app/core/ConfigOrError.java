/*
 * Holds either a configuration object or a non-OK RpcStatus describing why none is available. The
 * constructor used decides which field is set, and the other stays null.
 */
package app.core;

import java.util.Arrays;

public final class ConfigOrError {

    public final Object config;
    public final RpcStatus status;

    public ConfigOrError(Object obj) {
        this.config = obj;
        this.status = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        // Requires the exact same class, and compares status and config with null-safe equality,
        // matching the two fields hashed below.
        if (obj != null && ConfigOrError.class == obj.getClass()) {
            ConfigOrError configOrError = (ConfigOrError) obj;
            if (AppUtils.equalsNullSafe(this.status, configOrError.status) && AppUtils.equalsNullSafe(this.config, configOrError.config)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.config});
    }

    @Override
    public final String toString() {
        // A non-null config is printed under "config". Otherwise the status is printed under
        // "error", which also covers an object built from a null config.
        Object obj = this.config;
        if (obj != null) {
            ToStringHelper c = JsonTypeAdapters.toStringHelper(this);
            c.add(obj, "config");
            return c.toString();
        }
        ToStringHelper c2 = JsonTypeAdapters.toStringHelper(this);
        c2.add(this.status, "error");
        return c2.toString();
    }

    public ConfigOrError(RpcStatus status) {
        this.config = null;
        Coerce.checkNotNull(status, "status");
        this.status = status;
        // The status must be non-null and not OK, as checked here through Coerce.
        Coerce.checkArgument(!status.isOk(), "cannot use OK status: %s", status);
    }
}
