/*
 * A function reference object for a getDataStore property that takes an Android Context and yields
 * a DataStore. It is bound to an empty receiver and also serves as a two-argument callback.
 */
package app.core;

public final class DataStoreAccessor extends FunctionReferenceBase implements ReflectedProperty, BinaryCallback {
    public DataStoreAccessor(Class cls) {
        super(EmptyReceiver.INSTANCE, cls, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final ReflectedCallable getOwnerClass() {
        // getClass only null-checks the factory; the reference returns itself as its owner.
        ReflectionHolder.factory.getClass();
        return this;
    }

    public final void resolveDataStore() {
        ((DataStoreAccessor) getBoundReceiver()).resolveDataStore();
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        resolveDataStore();
        throw null;
    }
}
