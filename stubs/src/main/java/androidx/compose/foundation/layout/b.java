// Stands in for the R8-renamed BoxScope instance of compose-foundation-layout that the app was built
// against: a_4 is the box's scope, whose a(modifier, alignment) is BoxScope.align and b() matchParentSize, handed on to the
// library's BoxScopeInstance.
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

    /** Modifier.matchParentSize() in a Box. */
    public ModifierRef b() {
        return ModifierRef.of(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion));
    }
}
