/*
 * Pairs a Compose render call for an object with a dispose for it.
 */
package app.core;

import androidx.compose.runtime.Composer;
public interface ComposeRenderer {
    void dispose(Object obj);

    void render(Object obj, SuspendFunction2 suspendFunction2, Composer composer, int i);
}
