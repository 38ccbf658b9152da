package app.core;

/**
 * androidx's viewModels() delegate: the view model class with its store, factory and extras
 * producers, in that order; the model is made (or found in the store) on the first getValue.
 */
public final class ViewModelLazyDelegate implements ValueHolder3 {
    private final ViewModelLazy lazy;

    public ViewModelLazyDelegate(KClassRef viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }
}
