/*
 * Receives a subscription handle, then items or an error; it declares no completion callback.
 */
package app.core;

import app.core.RY;

public interface Subscriber2 {
    void onSubscribe(RY subscription);

    void onError(Throwable error);

    void onNext(Object item);
}
