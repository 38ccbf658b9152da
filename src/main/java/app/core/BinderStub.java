package app.core;

/**
 * The base of the app's binder stubs: a Binder that serves the interface of the given descriptor.
 */
public abstract class BinderStub extends android.os.Binder {
    public final String descriptor;

    protected BinderStub(String descriptor, int flags) {
        this.descriptor = descriptor;
    }
}
