/*
 * A RequestSpec whose answers are fixed: count and level are 0, params are
 * EmptyMapHolder.INSTANCE, owner is null and prepare does nothing. The kind value is stored and
 * switched on, but every branch falls through to the same return.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class RequestInfo implements RequestSpec {
    /**
     * Set by the constructor; any int is accepted, and no method's result depends on it.
     */
    public final int kind;

    public RequestInfo(int i4) {
        this.kind = i4;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public final int getLevel() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public final Map getParams() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public final Function1 getOwner() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        // Callers must expect a null owner.
        return null;
    }

    @Override
    public final void prepare() {
        int i4 = this.kind;
    }
}
