package app.core;

/**
 * An observer of an ObservableDataSet: the platform's DataSetObserver.
 */
public abstract class DataSetListener extends android.database.DataSetObserver {
}
