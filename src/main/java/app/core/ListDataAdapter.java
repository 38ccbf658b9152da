/*
 * Data set that swaps in a new item list and then tells its listeners.
 */
package app.core;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;

import java.util.List;

public final class ListDataAdapter extends ObservableDataSet {
    public Context context;
    public LayoutInflater inflater;
    public List items;

    public final void setItems(List list) {
        this.items = list;
        // The single observer is read and notified under this object's lock. After that, the
        // observable's registered observers are notified too, so both kinds of listener see the
        // change.
        synchronized (this) {
            DataSetObserver dataSetObserver = this.observer;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        this.observable.notifyChanged();
    }
}
