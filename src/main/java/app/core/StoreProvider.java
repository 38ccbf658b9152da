package app.core;

/** Hands out the value kept for a lazily made view model. */
public interface StoreProvider {
    Object provide(ViewModelLazy viewModelLazy);
}
