/*
 * Pairs a ConnectionResult, passed through Check.checkNotNull before it is stored, with an int
 * status code; both fields are final.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int statusCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int i) {
        Check.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.statusCode = i;
    }
}
