package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Reads a text/event-stream response line by line and hands each event to its listener: "event:"
 * names the event, "data:" lines (joined by newlines) are its data, a blank line ends it and lines
 * starting with ":" are comments. The caller makes the call and enqueues this as its callback.
 */
public final class RealEventSource implements EventSource, Callback {
    public final Request request;
    public final EventSourceListener listener;
    public Call call;
    private volatile boolean canceled;

    public RealEventSource(Request request, EventSourceListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(this, e, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful() || body == null) {
                listener.onFailure(this, null, r);
                return;
            }
            listener.onOpen(this, r);
            BufferedSource source = body.source();
            String type = null;
            StringBuilder data = null;
            String line;
            while (!canceled && (line = source.readUtf8Line()) != null) {
                if (line.isEmpty()) {
                    if (data != null) {
                        listener.onEvent(this, type, data.toString());
                    }
                    type = null;
                    data = null;
                } else if (line.startsWith("event:")) {
                    type = field(line, 6);
                } else if (line.startsWith("data:")) {
                    data = data == null ? new StringBuilder() : data.append('\n');
                    data.append(field(line, 5));
                }
            }
            if (!canceled && data != null) {
                listener.onEvent(this, type, data.toString());
            }
            listener.onClosed(this);
        } catch (IOException e) {
            listener.onFailure(this, e, null);
        }
    }

    private static String field(String line, int start) {
        return line.startsWith(" ", start) ? line.substring(start + 1) : line.substring(start);
    }
}
