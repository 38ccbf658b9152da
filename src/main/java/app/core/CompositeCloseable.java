/*
 * Shuts down a list of Shutdownable children once and merges their results into one bG. The
 * AtomicBoolean lets only the first shutdown call fan out; every later call returns bG.SUCCEEDED
 * at once. close blocks on that merged result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositeCloseable implements Shutdownable {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final List closeables;

    public CompositeCloseable(ArrayList arrayList) {
        this.closeables = arrayList;
    }

    public final void close() {
        shutdown().await(TimeUnit.SECONDS);
    }

    public final bG shutdown() {
        // getAndSet flips the flag and reads it in one step, so two racing callers cannot both
        // shut the children down.
        if (this.closed.getAndSet(true)) {
            return bG.SUCCEEDED;
        }
        List shutdownables = this.closeables;
        ArrayList arrayList = new ArrayList(shutdownables.size());
        Iterator it = shutdownables.iterator();
        while (it.hasNext()) {
            arrayList.add(((Shutdownable) it.next()).shutdown());
        }
        return bG.merge(arrayList);
    }
}
