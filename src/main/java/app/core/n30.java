package app.core;

import java.util.List;

/** R8's name of kotlin.collections' empty-list holder: a_4 is emptyList(). */
public final class n30 {
    public static final List a_4 = EmptyList.INSTANCE;

    private n30() {
    }
}
