/*
 * Runs one of several deferred actions, chosen by kind, against a session and a request. Kind 0
 * retries the request on an inactive session when a retry is pending, unless the request has
 * expired. Kinds 1 through 8 and the default each hand the request to the session's dispatcher.
 * They pass Integer.MIN_VALUE as the second argument and a fixed third argument, with the action
 * wrapped by Dispatcher.adapt. Most of them wrap a Job2 built with a fixed code, while kinds 5 and
 * 6 wrap an ActionDispatcher3 that holds the dispatcher and the request.
 */
package app.core;

public final class DeferredTask2 implements Runnable {
    /**
     * Picks the branch in run: kinds 0 to 8 each have their own case, and any other value takes
     * the default case.
     */
    public final int kind;
    public final Session owner;
    public final Request2 request;

    public DeferredTask2(Session session, Request2 request, int kind) {
        this.kind = kind;
        this.owner = session;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Session session = this.owner;
                    // While the session is active this kind does nothing.
                    if (!session.isActive()) {
                        if (session.needsRetry) {
                            Request2 request2 = this.request;
                            // An expired request ends the task without touching needsRetry or the
                            // callback.
                            if (Session.isExpired(request2)) {
                                return;
                            }
                            // The flag is cleared only when retry reports success, so a failed
                            // retry leaves it set for a later run.
                            if (session.retry(request2)) {
                                session.needsRetry = false;
                            }
                        }
                        // getClass on a null callback throws NullPointerException, so this line
                        // acts as a null check.
                        session.callback.getClass();
                    }
                    return;
                }
            case 1:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(13));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 12, action);
                    return;
                }
            case 2:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(8));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 11, action);
                    return;
                }
            case 3:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(20));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 3, action);
                    return;
                }
            // Kinds 4 and 7 do the same thing: Job2(5) dispatched with third argument 1.
            case 4:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(5));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 1, action);
                    return;
                }
            case 5:
                {
                    Dispatcher dispatcher2 = this.owner.dispatcher;
                    // Acts as a null check on the dispatcher before it is captured in
                    // ActionDispatcher3.
                    dispatcher2.getClass();
                    Request2 request22 = this.request;
                    dispatcher2.dispatch(request22, Integer.MIN_VALUE, 1, Dispatcher.adapt(new ActionDispatcher3(dispatcher2, 7, request22)));
                    return;
                }
            case 6:
                {
                    // Kind 6 repeats kind 5 exactly.
                    Dispatcher dispatcher2 = this.owner.dispatcher;
                    dispatcher2.getClass();
                    Request2 request23 = this.request;
                    dispatcher2.dispatch(request23, Integer.MIN_VALUE, 1, Dispatcher.adapt(new ActionDispatcher3(dispatcher2, 7, request23)));
                    return;
                }
            case 7:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(5));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 1, action);
                    return;
                }
            case 8:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(14));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 9, action);
                    return;
                }
            default:
                {
                    Dispatcher dispatcher = this.owner.dispatcher;
                    DispatchAction action = Dispatcher.adapt(new Job2(10));
                    dispatcher.dispatch(this.request, Integer.MIN_VALUE, 7, action);
                    return;
                }
        }
    }
}
