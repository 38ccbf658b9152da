package app.core;

/**
 * A supplier of one configuration flag's current value (FeatureDispatcher picks the flag by kind).
 */
public interface FlagSupplier {
    Object getFlagValue();
}
