/*
 * A StatusException that only forwards a Play services Status to its parent.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusException2 extends StatusException {
    public StatusException2(Status status) {
        super(status);
    }
}
