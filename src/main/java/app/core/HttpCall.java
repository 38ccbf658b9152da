package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * OkHttp's RealCall as the dispatcher grab-bag (MultiHolder kind 9) runs it: a served call, and the
 * client whose dispatcher that holder is. The served call does the request; enqueue hands it to
 * the holder's queues.
 */
public final class HttpCall implements Call {
    public final HttpClient client;
    public final Call call;

    public HttpCall(HttpClient client, Call call) {
        this.client = client;
        this.call = call;
    }

    /** A call that will not run: the failure goes to the client's event listener. */
    public void setFailure(IOException e) {
        client.client.eventListenerFactory().create(this).callFailed(this, e);
    }

    @Override
    public void enqueue(Callback responseCallback) {
        MultiHolder dispatcher = client.dispatcher;
        QueuedCall queued = new QueuedCall(this, responseCallback);
        synchronized (dispatcher) {
            // Calls to one host share one count, so the per-host limit holds across them.
            String host = request().url().host();
            for (Object deque : new Object[] {dispatcher.tertiary, dispatcher.secondary}) {
                for (Object other : (java.util.ArrayDeque<?>) deque) {
                    if (((QueuedCall) other).call.request().url().host().equals(host)) {
                        queued.callsPerHost = ((QueuedCall) other).callsPerHost;
                    }
                }
            }
            ((java.util.ArrayDeque<Object>) dispatcher.secondary).add(queued);
        }
        dispatcher.promoteReadyCalls();
    }

    @Override public Request request() { return call.request(); }
    @Override public Response execute() throws IOException { return call.execute(); }
    @Override public void cancel() { call.cancel(); }
    @Override public boolean isExecuted() { return call.isExecuted(); }
    @Override public boolean isCanceled() { return call.isCanceled(); }
    @Override public Timeout timeout() { return call.timeout(); }
    @Override public Call clone() { return new HttpCall(client, call.clone()); }
}
