/*
 * Paging state for "not loading" that records whether the end of pagination was reached. Equality
 * and hash depend only on that flag, and END_REACHED and NOT_ENDED are shared instances. The hash
 * values match Boolean's.
 */
package app.core;

public final class NotLoadingState extends ToggleBase {
    public static final NotLoadingState END_REACHED = new NotLoadingState(true);
    public static final NotLoadingState NOT_ENDED = new NotLoadingState(false);

    public NotLoadingState(boolean z) {
        super(z);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof NotLoadingState) && this.enabled == ((NotLoadingState) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return !this.enabled ? 1237 : 1231;
    }

    @Override
    public final String toString() {
        return unnamed.CacheHelpersKt.appendBooleanAndChar(new StringBuilder("NotLoading(endOfPaginationReached="), this.enabled, ')');
    }
}
