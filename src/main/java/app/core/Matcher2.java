package app.core;

import kotlin.jvm.functions.Function1;

public interface Matcher2 extends androidx.compose.ui.Modifier {
    /**
     * Zero flag value, meaning that no flags are set.
     */
    int NO_FLAGS = 0;

    boolean matches(Function1 function1);

    Matcher2 combine(Matcher2 matcher2);

    Object resolve(Object source, SuspendFunction2 function2);

    /** Modifier.then, staying a Matcher2 (ModifierRef wraps the chained modifier). */
    @Override
    Matcher2 then(androidx.compose.ui.Modifier other);
}
