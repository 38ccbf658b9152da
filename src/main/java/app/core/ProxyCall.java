/*
 * Callable and Mapper whose call() behaviour is picked by kind. Kind 0 runs cleanup on a
 * SessionState2, kind 1 returns the target, and kind 2 runs a wrapped Callable. Kind 3 reads
 * advertising info from a Context, kind 4 builds a DefaultResult, and any other kind throws. apply
 * ignores its argument and returns the target.
 */
package app.core;

import android.content.Context;

import io.adtrace.sdk.AdTraceFactory;
import io.adtrace.sdk.Reflection;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ProxyCall implements Callable, Mapper {
    public Object target;
    public final int kind;

    /**
     * Kind 5 sends call() to the default branch, which throws. The handler and name arguments are
     * not stored.
     */
    public ProxyCall(ClientStub stub, SessionHandler handler, String name) {
        this.kind = 5;
        this.target = stub;
    }

    /**
     * The checks run first, so an uninitialised or inaccessible state fails with its own error; if
     * they pass, IllegalStateException is thrown anyway.
     */
    private Object unexpectedClientCall() {
        ClientStub that = (ClientStub) this.target;
        that.service.prepare();
        ServiceState state = that.service.state;
        Checks.checkInitialized(state);
        state.checkAccess();
        ((ClientOps) state.owner).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    private Object createResult() {
        return new DefaultResult(((Settings2) this.target).value);
    }

    /**
     * Any Exception becomes null, so callers cannot tell a failure from a null result.
     */
    private Object readAdvertisingInfo() {
        try {
            final Object obj = (this.target);
            return Reflection.getAdvertisingInfoObject((Context) obj);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Catches every Throwable, Errors included, and logs its message and canonical class name
     * before returning null.
     */
    private Object callWrapped() {
        try {
            return ((Callable) this.target).call();
        } catch (Throwable e) {
            AdTraceFactory.getLogger()
                    .error("Callable error [%s] of type [%s]", e.getMessage(), e.getClass().getCanonicalName());

            return null;
        }
    }

    /**
     * The whole sequence holds the state's monitor. Nothing happens when writer is null. After
     * trim, rebuild runs only if needsRebuild is true, and only then is pendingOps reset to 0.
     */
    private final void cleanup() {
        SessionState2 state = (SessionState2) this.target;
        synchronized (state) {
            SessionState2 that = (SessionState2) this.target;
            if (that.writer == null) {
                return;
            }
            that.trim();
            if (!((SessionState2) this.target).needsRebuild()) {
                return;
            }
            ((SessionState2) this.target).rebuild();
            ((SessionState2) this.target).pendingOps = 0;
        }
    }


    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                cleanup();
                return null;
            case 1:
                return this.target;
            case 2:
                return callWrapped();
            case 3:
                return readAdvertisingInfo();
            case 4:
                return createResult();
            default:
                return unexpectedClientCall();

        }
    }

    @Override
    public Object apply(Object obj) {
        return this.target;
    }

    public ProxyCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ProxyCall() {
        this.kind = 4;
    }

}
