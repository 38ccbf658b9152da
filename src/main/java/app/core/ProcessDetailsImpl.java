/*
 * Holds a process's name, pid, importance and default-process flag as a value, with field-based
 * equality, hashing and a readable string.
 */
package app.core;

public final class ProcessDetailsImpl extends ProcessDetailsBase {
    public final String processName;

    public final int pid;

    public final int importance;

    public final boolean defaultProcess;

    public ProcessDetailsImpl(int pid2, int importance2, String processName2, boolean defaultProcess2) {
        this.processName = processName2;
        this.pid = pid2;
        this.importance = importance2;
        this.defaultProcess = defaultProcess2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // All four fields must match. processName must be non-null because equals is called on it
        // directly.
        if (other instanceof ProcessDetailsBase) {
            ProcessDetailsImpl that = (ProcessDetailsImpl) ((ProcessDetailsBase) other);
            return this.processName.equals(that.processName) && this.pid == that.pid && this.importance == that.importance && this.defaultProcess == that.defaultProcess;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields in a fixed order, applying XOR and then multiplying by 1000003 at
        // each step. The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode
        // uses, so equal objects hash equally.
        return (((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003 ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
