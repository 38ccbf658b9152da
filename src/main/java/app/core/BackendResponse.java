/*
 * Immutable pair of a nonzero status code and a long wait value, whose equality, hash and text
 * form all pass the status through EnumSupport.
 */
package app.core;

public final class BackendResponse {
    public final int status;

    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // status 0 stands for a missing value
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + EnumSupport.nameOf(status)
                + ", nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse that = (BackendResponse) o;
            return EnumSupport.areEqual(this.status, that.status)
                    && (this.nextRequestWaitMillis == that.nextRequestWaitMillis);
        }
        return false;
    }

    @SuppressWarnings("IntLongConversion")
    @Override
    public int hashCode() {
        int actualStatus = EnumSupport.hashOf(status);
        // The long is folded to an int by xoring its high and low halves, so a wait of 1 and a
        // wait of 2^32 both contribute 1.
        return ((actualStatus ^ 1000003) * 1000003) ^
                (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    }
}
