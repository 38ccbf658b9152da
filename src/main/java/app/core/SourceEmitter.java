package app.core;

import java.util.Iterator;

/**
 * Reactive source with four modes chosen by kind: 0 emits an array, 1 emits an Iterable, 2 relays
 * a publisher, and any other kind adapts an observable source. Array and iterator sources give the
 * downstream a subscription whose last constructor argument is 0 for a ConditionalDownstream and 1
 * otherwise.
 */
public final class SourceEmitter extends FlowDefaults {
    public final int kind;
    public final Object source;

    public SourceEmitter(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void subscribeTo(Downstream downstream) {
        switch (this.kind) {
            case 0:
                boolean z = downstream instanceof ConditionalDownstream;
                Object[] items = (Object[]) this.source;
                if (z) {
                    downstream.onSubscribe(new ArraySubscription((ConditionalDownstream) downstream, items, 0));
                } else {
                    downstream.onSubscribe(new ArraySubscription(downstream, items, 1));
                }
                break;
            case 1:
                Iterator iterator;
                try {
                    // A throwing iterator() is sent to the downstream as an error, after fatal
                    // errors are rethrown, so no subscription is created.
                    iterator = ((Iterable) this.source).iterator();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    EmptySubscriptions.error(th, downstream);
                    return;
                }
                subscribeIterator(downstream, iterator);
                break;
            case 2:
                SourceSubscriber subscriber = new SourceSubscriber(downstream);
                ((PublisherSource) this.source).subscribe(subscriber);
                break;
            default:
                ObserverAdapter observer = new ObserverAdapter(downstream);
                ((ObservableSource2) this.source).subscribe(observer);
                break;
        }
    }

    public static void subscribeIterator(Downstream downstream, Iterator it) {
        boolean hasNext;
        try {
            // hasNext is probed once here, so a failing or empty source is reported before any
            // subscription exists.
            hasNext = it.hasNext();
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            EmptySubscriptions.error(th, downstream);
            return;
        }
        // An empty iterator completes the downstream at once instead of creating an
        // IteratorSubscription.
        if (!hasNext) {
            EmptySubscriptions.complete(downstream);
            return;
        }
        if (downstream instanceof ConditionalDownstream) {
            downstream.onSubscribe(new IteratorSubscription((ConditionalDownstream) downstream, it, 0));
        } else {
            downstream.onSubscribe(new IteratorSubscription(downstream, it, 1));
        }
    }

}
