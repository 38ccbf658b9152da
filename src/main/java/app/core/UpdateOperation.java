/*
 * Value for one list update, made of a type, a start, a count and a payload, with equality, a hash
 * and a short debug string.
 */
package app.core;

public final class UpdateOperation {
    public int count;
    public Object payload;
    public int start;
    public int type;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOperation)) {
            return false;
        }
        UpdateOperation updateOperation = (UpdateOperation) obj;
        int i = updateOperation.type;
        int i2 = this.type;
        if (i2 != i) {
            return false;
        }
        // A type 8 operation with start and count one apart equals its reverse, and the payload
        // isn't compared. Example: this start 3, count 4 against other start 4, count 3 gives
        // |4-3| = 1, 4 == 4 and 3 == 3, so the result is true.
        if (i2 == 8 && Math.abs(this.count - this.start) == 1 && this.count == updateOperation.start && this.start == updateOperation.count) {
            return true;
        }
        if (this.count != updateOperation.count || this.start != updateOperation.start) {
            return false;
        }
        Object obj2 = this.payload;
        if (obj2 != null) {
            if (!obj2.equals(updateOperation.payload)) {
                return false;
            }
        } else if (updateOperation.payload != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The payload is left out of the hash. Example: type 1, start 2, count 3 gives (31+2)*31+3
        // = 1026.
        return (((this.type * 31) + this.start) * 31) + this.count;
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int i = this.type;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        // Types 1, 2, 4 and 8 print as add, rm, up and mv; any other type prints
                        // as ??. The output starts with the identity hash in hex and has no comma
                        // before c, for example 1a2b[add,s:0c:2,p:null].
                        str = "??";
                    } else {
                        str = "mv";
                    }
                } else {
                    str = "up";
                }
            } else {
                str = "rm";
            }
        } else {
            str = "add";
        }
        sb.append(str);
        sb.append(",s:");
        sb.append(this.start);
        sb.append("c:");
        sb.append(this.count);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
