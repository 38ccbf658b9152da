package app.core;

/**
 * A value kept by rememberSaveable and the registry that saves it (LambdaDispatcher kind 24 asks
 * the registry whether a value can be saved).
 */
public class SaveableHolder {
    public KeyValueStore registry;

    public SaveableHolder(KeyValueStore registry) {
        this.registry = registry;
    }
}
