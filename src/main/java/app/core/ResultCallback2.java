/*
 * Callbacks for an asynchronous request: raw success object, parsed response, error and
 * completion.
 */
package app.core;

public interface ResultCallback2 {
    void onSuccess(Object response);
    void onResponse(Response data);
    void onError(Throwable error);
    void onComplete();
}
