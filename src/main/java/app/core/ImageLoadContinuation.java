/*
 * Resumes ImageDisposable.loadBitmap. invokeSuspend saves the result, ORs the sign bit into state
 * while keeping its lower bits, and calls loadBitmap again with this continuation, a null second
 * argument and 0.
 */
package app.core;

import android.graphics.Bitmap;

public final class ImageLoadContinuation extends ContinuationBase {

    public final ImageDisposable owner;

    public Object result;
    public ImageDisposable loader;

    public ImageSource source;
    public ImageRequest request;
    public ImageCache cache;
    public Bitmap bitmap;

    public int state;

    public ImageLoadContinuation(ImageDisposable owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return ImageDisposable.loadBitmap(this.owner, null, 0, this);
    }
}
