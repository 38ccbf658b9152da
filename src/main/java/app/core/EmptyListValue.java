package app.core;

import java.util.List;

/** kotlin.collections.EmptyList under the name TrackListAdapter reads it by. */
public final class EmptyListValue {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyListValue() {
    }
}
