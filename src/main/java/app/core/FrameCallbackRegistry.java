package app.core;

import java.util.ArrayList;
import java.util.List;

/** Compose's Android UI dispatcher's frame callbacks waiting for the next frame, guarded by lock (MultiActionLambda 6 removes a cancelled one). */
public final class FrameCallbackRegistry {
    public final Object lock = new Object();
    public final List callbacks = new ArrayList();
}
