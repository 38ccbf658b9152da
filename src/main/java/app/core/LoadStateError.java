/*
 * Error load state holding a required Throwable; equality and hashing combine the inherited
 * enabled flag with the error.
 */
package app.core;

public final class LoadStateError extends ToggleBase {
    public final Throwable error;

    public LoadStateError(Throwable error) {
        super(false);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LoadStateError) {
            LoadStateError loadStateError = (LoadStateError) obj;
            if (this.enabled == loadStateError.enabled && Intrinsics.areEqual(this.error, loadStateError.error)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.error.hashCode() + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The enabled flag is printed under the label endOfPaginationReached.
        return "Error(endOfPaginationReached=" + this.enabled + ", error=" + this.error + ")";
    }
}
