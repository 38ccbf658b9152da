package app.core;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;

/**
 * OkHttp's AsyncCall as the dispatcher grab-bag (MultiHolder kind 9) queues it: the call, its
 * callback and the count of calls to its host. Run on the holder's executor, it executes the call
 * and finishes it on the holder.
 */
public final class QueuedCall implements Runnable {
    public final HttpCall call;
    public final Callback responseCallback;
    public AtomicInteger callsPerHost = new AtomicInteger(0);

    public QueuedCall(HttpCall call, Callback responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        try {
            responseCallback.onResponse(call, call.execute());
        } catch (IOException e) {
            responseCallback.onFailure(call, e);
        } finally {
            call.client.dispatcher.finishAsyncCall(this);
        }
    }
}
