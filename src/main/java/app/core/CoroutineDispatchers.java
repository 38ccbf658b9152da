/*
 * A CoroutineDispatcher whose instances pick a kotlinx dispatcher by their kind and forward
 * dispatch, isDispatchNeeded, dispatchYield and toString to it. The lookup runs on each call, so
 * Dispatchers.Main is resolved only when main-kind work arrives. One object implements all the
 * listed interfaces, so it can be passed wherever any of them is expected.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the names the app's code reads them by: each field hands
 * its work on to Dispatchers.IO, Default or Main (looked up when used). The instances are each of
 * the names the app gives the dispatcher type.
 */
public class CoroutineDispatchers extends CoroutineDispatcher
        implements DispatcherContext, UiDispatcher, SchedulerDispatcher, DefaultScheduler, DefaultDispatcher, tU,
        DispatcherElement, BackgroundDispatcher, CoroutineContextElement {

    /**
     * Kinds select the delegate in delegate(); any value other than 1, 2 or 3 falls back to
     * Dispatchers.IO.
     */
    public static final int KIND_IO = 0;
    public static final int KIND_DEFAULT = 1;
    public static final int KIND_MAIN = 2;
    public static final int KIND_MAIN_IMMEDIATE = 3;

    public static final CoroutineDispatchers IO = new CoroutineDispatchers(KIND_IO);
    /**
     * io, INSTANCE and background are aliases of the same IO object, not separate dispatchers.
     */
    public static final CoroutineDispatchers io = IO;
    public static final CoroutineDispatchers INSTANCE = IO;
    public static final CoroutineDispatchers background = IO;
    public static final CoroutineDispatchers DEFAULT = new CoroutineDispatchers(KIND_DEFAULT);
    public static final MainDispatcher main = new MainDispatcher();

    public final int kind;

    public CoroutineDispatchers(int kind) {
        this.kind = kind;
    }

    public CoroutineDispatcher delegate() {
        switch (kind) {
            case KIND_DEFAULT:
                return Dispatchers.getDefault();
            case KIND_MAIN:
                return Dispatchers.getMain();
            case KIND_MAIN_IMMEDIATE:
                // Main.immediate runs work in place when already on the main thread instead of
                // posting it.
                return Dispatchers.getMain().getImmediate();
            default:
                return Dispatchers.getIO();
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate().isDispatchNeeded(context);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        delegate().dispatchYield(context, block);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
