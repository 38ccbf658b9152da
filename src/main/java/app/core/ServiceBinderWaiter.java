/*
 * Turns the asynchronous service-binding callback into a blocking wait. onServiceConnected drops
 * the IBinder into a one-slot queue, and a single call to awaitBinder takes it, waiting up to
 * timeoutMillis.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ServiceBinderWaiter implements ServiceConnection {

    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    public boolean bound = false;
    public final long timeoutMillis;

    public ServiceBinderWaiter(long timeout) {
        timeoutMillis = timeout;
    }

    public final IBinder awaitBinder() throws InterruptedException {
        // Only one wait is allowed per instance: a second call throws, even after a timeout, and a
        // timeout returns null. Connection callbacks arrive on the main thread, so waiting there
        // stalls their delivery until the timeout.
        if (bound) {
            throw new IllegalStateException();
        } else {
            bound = true;
            return (IBinder) binderQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // With capacity 1, a second connection before the first binder is taken blocks here;
            // an interrupt during that wait is swallowed and the binder is lost.
            binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
