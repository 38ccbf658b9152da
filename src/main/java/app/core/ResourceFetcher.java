package app.core;

/**
 * Loads data of dataClass() and reports it through load's callback.
 */
public interface ResourceFetcher {

    Class dataClass();

    void release();

    void cancel();

    int sourceKind();

    void load(DataCallback callback, LoadPriority loadPriority);

}
