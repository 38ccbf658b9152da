package app.core;

import android.os.Bundle;

/** androidx's bundleOf under the name ClickRouter (case 17) calls it by: LifecycleScopes.bundleOf. */
public final class Utils2 {
    private Utils2() {
    }

    public static Bundle bundleOf(Pair3... pairs) {
        return LifecycleScopes.bundleOf(pairs);
    }
}
