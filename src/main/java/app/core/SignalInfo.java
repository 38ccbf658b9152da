/*
 * Immutable signal value holding a name, a code and an address, with value equality, hashing and a
 * debug string.
 */
package app.core;

public final class SignalInfo extends SignalBase {
    public final String name;
    public final String code;
    public final long address;

    public SignalInfo(long j, String str, String str2) {
        this.name = str;
        this.code = str2;
        this.address = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignalBase)) {
            return false;
        }
        // Any SignalBase passes the check and is then cast to SignalInfo; name and code must be
        // non-null.
        SignalInfo signalInfo = (SignalInfo) ((SignalBase) obj);
        return this.name.equals(signalInfo.name) && this.code.equals(signalInfo.code) && this.address == signalInfo.address;
    }

    @Override
    public final int hashCode() {
        // Each field is xored in and then multiplied by 1000003; the long address is folded to an
        // int by xoring its high and low 32 bits.
        int hash = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long j = this.address;
        return (int) (hash ^ (((int) (j >>> 32)) ^ ((int) j)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        return StringBuilders.appendWithSuffix(this.address, "}", sb);
    }

}
