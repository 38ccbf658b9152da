package app;

import java.util.List;

/** kotlin.collections.EmptyList under the package the models import it from. */
public final class EmptyList {
    public static final List INSTANCE = app.core.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
