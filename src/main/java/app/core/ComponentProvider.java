package app.core;

import dagger.internal.Provider;

/** The provider of one view model of a view-model component; {@link ViewModelFactory} builds it. */
public final class ComponentProvider implements Provider {
    private final ViewModelFactory factory;

    public ComponentProvider(AppSingletonComponent singletonComponent, HiltViewModelFactoryComponent component, int id) {
        this.factory = new ViewModelFactory(singletonComponent, component, id);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
