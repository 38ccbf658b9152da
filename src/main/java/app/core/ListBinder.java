/*
 * Holds one request-parameter list and passes it on in two ways: create binds a request to it
 * through the session, and invoke gives it to a PlayerEventListener.
 */
package app.core;

import java.util.List;

public final class ListBinder implements Consumer2, ResultFactory {
    public final int kind;
    public final List items;

    public ListBinder(RequestParams params, int kind) {
        this.kind = kind;
        this.items = params;
    }

    @Override
    public final Object create(Session session, Request2 request, int value) {
        // Either kind returns session.bind on the same request and items, and value is not read.
        switch (this.kind) {
            case 1:
                return session.bind(request, this.items);
            default:
                return session.bind(request, this.items);
        }
    }

    /**
     * An argument that is not a PlayerEventListener throws ClassCastException at the cast.
     */
    @Override
    public final void invoke(Object instance) {
        ((PlayerEventListener) instance).setItems(this.items);
    }
}
