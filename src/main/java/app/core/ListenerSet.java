/*
 * Keeps a set of listeners and runs their events in order on the thread of a handler's looper.
 * sendEvent queues an event against a snapshot of the current listeners and then flushes; flushing
 * moves pending events to a second queue and runs them one at a time, so an event sent from inside
 * another runs after it rather than nested. release and removeListener mark holders released and
 * deliver any pending iteration-finished callback before dropping them.
 */
package app.core;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final Clock clock;
    /**
     * Events queued since the last flush; flushEvents moves them into queuedEvents.
     */
    public final ArrayDeque flushingEvents;
    public final HandlerWrapper handler;
    public final ValueCallback iterationFinishedListener;
    public boolean released;
    /**
     * Set true by the public constructor, which enables the looper-thread check.
     */
    public final boolean throwsOnWrongThread;
    public final CopyOnWriteArraySet listeners;
    /**
     * Guards released for addListener, the one method that skips the thread check.
     */
    public final Object lock = new Object();
    /**
     * Non-empty while a flush is running, which is how a nested flush detects re-entry.
     */
    public final ArrayDeque queuedEvents = new ArrayDeque();

    public ListenerSet(Looper looper, Clock clock, ValueCallback valueCallback) {
        this(new CopyOnWriteArraySet(), looper, clock, valueCallback, true);
    }

    public final void verifyThread() {
        if (this.throwsOnWrongThread) {
            // Compares the calling thread with the thread of the handler's looper.
            Comparisons.checkState(Thread.currentThread() == this.handler.handler.getLooper().getThread());
        }
    }

    public final void addListener(Object listener) {
        // Forces a NullPointerException for a null listener before the lock is taken.
        listener.getClass();
        synchronized (this.lock) {
            try {
                // Listeners added after release are dropped silently.
                if (this.released) {
                    return;
                }
                this.listeners.add(new ListenerHolder(listener));
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void flushEvents() {
        verifyThread();
        boolean zIsEmpty = this.flushingEvents.isEmpty();
        ArrayDeque arrayDeque = this.flushingEvents;
        if (!zIsEmpty) {
            // Message 1 is posted to the front of the handler queue only if none is pending, so
            // repeated flushes add at most one.
            if (!this.handler.handler.hasMessages(1)) {
                this.handler.getClass();
                SystemMessage systemMessage = HandlerWrapper.obtainSystemMessage();
                systemMessage.message = this.handler.handler.obtainMessage(1);
                Message message = systemMessage.message;
                this.handler.handler.sendMessageAtFrontOfQueue(message);
                systemMessage.recycle();
            }
            // Records whether an outer flush is already running before appending; if so, that
            // outer loop will run the new events.
            boolean z = !this.queuedEvents.isEmpty();
            this.queuedEvents.addAll(arrayDeque);
            arrayDeque.clear();
            if (z) {
                return;
            }
            // Each event runs before it is removed, so the queue stays non-empty during the run
            // and a nested flush returns early; an event that sends another adds it to the tail,
            // and this loop runs it next.
            while (!this.queuedEvents.isEmpty()) {
                ((Runnable) this.queuedEvents.peekFirst()).run();
                this.queuedEvents.removeFirst();
            }
        }
    }

    public final void queueEvent(int eventFlag, ListenerEvent event) {
        verifyThread();
        // The listener set is copied, so listeners added after queueing do not receive this event.
        this.flushingEvents.add(new QueuedEvent(new CopyOnWriteArraySet(this.listeners), eventFlag, event, 4));
    }

    public final void release() {
        verifyThread();
        synchronized (this.lock) {
            this.released = true;
        }
        // Each holder is marked released and gets its pending iteration-finished callback with its
        // built flags before the set is cleared.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            ValueCallback valueCallback = this.iterationFinishedListener;
            listenerHolder.released = true;
            if (listenerHolder.needsIterationFinishedEvent) {
                listenerHolder.needsIterationFinishedEvent = false;
                FlagSet flagSet = listenerHolder.flagsBuilder.build();
                valueCallback.onIterationFinished(listenerHolder.listener, flagSet);
            }
        }
        this.listeners.clear();
    }

    public final void removeListener(Object listener) {
        verifyThread();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            // Every holder whose listener equals the argument is removed; the set's iterator works
            // on a snapshot, so removing during iteration is allowed.
            if (listenerHolder.listener.equals(listener)) {
                listenerHolder.released = true;
                if (listenerHolder.needsIterationFinishedEvent) {
                    listenerHolder.needsIterationFinishedEvent = false;
                    FlagSet flagSet = listenerHolder.flagsBuilder.build();
                    this.iterationFinishedListener.onIterationFinished(listenerHolder.listener, flagSet);
                }
                this.listeners.remove(listenerHolder);
            }
        }
    }

    public final void sendEvent(int eventFlag, ListenerEvent event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public ListenerSet(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Clock clock, ValueCallback valueCallback, boolean z) {
        this.clock = clock;
        this.listeners = copyOnWriteArraySet;
        this.iterationFinishedListener = valueCallback;
        this.flushingEvents = new ArrayDeque();
        // The clock creates the handler on the given looper, with a HandlerCallback bound to this
        // set.
        this.handler = clock.createHandler(looper, new HandlerCallback(0, this));
        this.throwsOnWrongThread = z;
    }
}
