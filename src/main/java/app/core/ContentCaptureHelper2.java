/*
 * Returns the content-capture session that the given View reports through
 * getContentCaptureSession.
 */
package app.core;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureHelper2 {
    public static ContentCaptureSession sessionOf(View view) {
        return view.getContentCaptureSession();
    }
}
