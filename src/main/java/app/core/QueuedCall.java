package app.core;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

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
        boolean answered = false;
        try {
            okhttp3.Response response = call.execute();
            answered = true;
            responseCallback.onResponse(call, response);
        } catch (IOException e) {
            // A failure of the callback's own, after the response, is not reported as the call's.
            if (!answered) {
                responseCallback.onFailure(call, e);
            } else {
                Logger.getLogger(QueuedCall.class.getName()).log(Level.INFO, "Callback failure for " + call, e);
            }
        } finally {
            call.client.dispatcher.finishAsyncCall(this);
        }
    }
}
