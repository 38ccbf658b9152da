package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Listeners under one lock, with a counter that restarts at 0 once the last listener leaves (MultiActionLambda 16). */
public final class ListenerGroup {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    public final AtomicInteger counter = new AtomicInteger();
}
