/*
 * Base for sources: subscribe rejects a null observer and then delegates to subscribeActual.
 */
package app.core;

import j$.util.Objects;

public abstract class ObservableBase implements SubscribableSource {
    @Override
    public final void subscribe(StreamObserver t) {
        Objects.requireNonNull(t, "observer is null");
        try {
            subscribeActual(t);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            UiHelpers.rethrowIfFatal(ex);
            ErrorHooks.onError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(StreamObserver t);
}
