package app.core;

import android.util.SparseArray;

/** The view types shared by a concatenated adapter's parts: each local type's adapter, and the next type to hand out. */
public final class RequestHandle {
    public final SparseArray values = new SparseArray();
    public int nextId;
    // As a media notification that a notification factory made (DelegatingHolder's provider makes
    // it ongoing and public): the notification.
    public Object notification;
}
