/*
 * Copies a shape's platform path into an Outline. Only Path2 shapes backed by PlatformPath are
 * accepted, and any other shape throws UnsupportedOperationException.
 */
package app.core;

import android.graphics.Outline;

public final class OutlinePathHelper {
    public static final OutlinePathHelper INSTANCE = new OutlinePathHelper();

    public final void setOutlinePath(Outline outline, PathShape outlinePathURL) {
        if (outlinePathURL instanceof Path2) {
            outline.setPath(((PlatformPath) (Path2) outlinePathURL).internalPath);
            return;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }
}
