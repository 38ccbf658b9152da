package app.core;

/** A binder that hands out the service it is bound to. */
public interface ServiceBinder {
    Object getService();
}
