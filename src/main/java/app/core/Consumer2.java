package app.core;

import androidx.media3.common.util.ListenerSet;

/** media3's ListenerSet.Event under R8's merged name: one event handed to each listener. */
public interface Consumer2 extends ListenerSet.Event<Object> {
}
