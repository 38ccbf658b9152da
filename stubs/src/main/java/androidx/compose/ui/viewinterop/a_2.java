// Stands in for R8's name of compose-ui's AndroidView_androidKt that the app was built against: a is
// AndroidView(factory, modifier, update), handed on to the real one.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** AndroidView(factory, modifier, update); bits of defaults leave the modifier (2) and update (4) at theirs. */
    public static void a(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed & 0x3fe, defaults);
    }
}
