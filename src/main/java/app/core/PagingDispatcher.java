package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands load states to its listeners (Paging's load-state listener dispatch), on the main thread
 * when postToMain holds true (TrackClickHandler case 8 does the dispatch).
 */
public final class PagingDispatcher {
    public final Object postToMain;
    public final Object listeners = new CopyOnWriteArrayList<OneArgFunction>();
    public final Object mainHandler = new LazyValue(new MainHandlerInit());
    public final Object dispatchRunnable = new PendingStateRunnable(this);

    public PagingDispatcher(ObservableState postToMain) {
        this.postToMain = postToMain;
    }

    private static final class MainHandlerInit implements kotlin.jvm.functions.Function0<Handler> {
        @Override
        public Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
