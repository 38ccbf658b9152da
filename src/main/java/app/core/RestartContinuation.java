/*
 * Resumption frame for WakeWordDetector.runCapture: k saves the resumed result, sets the resume
 * flag and re-enters runCapture with a null first argument and this frame. Because of that call, k
 * may throw IOException or CloneNotSupportedException.
 */
package app.core;

import java.io.IOException;

public final class RestartContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final WakeWordDetector invoker;
    public WakeWordDetector cachedOwner;
    public CoroutineScope2 cachedValue;

    public RestartContinuation(WakeWordDetector j, Continuation2 wm) {
        super(wm);
        this.invoker = j;
    }

    @Override
    public final Object k(Object result) throws IOException, CloneNotSupportedException {
        this.result = result;
        // Marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return WakeWordDetector.runCapture(this.invoker, null, this);
    }
}
