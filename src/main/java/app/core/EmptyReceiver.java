package app.core;

/** kotlin.jvm.internal.CallableReference.NO_RECEIVER: a reference with no bound receiver. */
public final class EmptyReceiver {
    public static final Object INSTANCE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private EmptyReceiver() {
    }
}
