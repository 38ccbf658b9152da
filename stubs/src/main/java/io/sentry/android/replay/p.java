// Sentry replay's ScreenshotRecorder under its R8 name, as TaskRunnable case 27 and DispatchFunction's last
// case read it: the matrix that scales the screen onto the screenshot (k), the integration that gets each
// screenshot (d), the last screenshot kept (n), whether a capture is running (l), and the masks' paint (h)
// with the one-pixel bitmap (i) and its canvas (j) that sample an image's colour.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p {
    public final Matrix k = new Matrix();
    public final ReplayIntegration d;
    public Bitmap n;
    public final AtomicBoolean l = new AtomicBoolean(false);
    public final Paint h = new Paint();
    public final Bitmap i = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public final Canvas j = new Canvas(i);

    public p(ReplayIntegration integration) {
        this.d = integration;
    }
}
