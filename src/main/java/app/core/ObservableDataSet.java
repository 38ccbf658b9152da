/*
 * Holds a DataSetObservable for registered observers plus a single observer slot that setObserver
 * replaces while holding the instance lock.
 */
package app.core;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableDataSet {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public final void setObserver(DataSetListener dataSetObserver) {
        synchronized (this) {
            this.observer = dataSetObserver;
        }
    }
}
