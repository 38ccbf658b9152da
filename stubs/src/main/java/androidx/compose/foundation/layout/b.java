// Stands in for R8's name of compose-foundation-layout's BoxScopeInstance, the scope of a Box's children, that
// the app was built against: a, its align, hands on to the real BoxScopeInstance (public to Java).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.core.ModifierRef;

public final class b {
    public static final b a_4 = new b();

    private b() {
    }

    /** Modifier.align(alignment) in a Box. */
    public ModifierRef a(Modifier modifier, Alignment alignment) {
        return ModifierRef.of(BoxScopeInstance.INSTANCE.align(modifier, alignment));
    }
}
