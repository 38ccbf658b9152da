/*
 * Holds one shared ConfigEntry made from FactoryKind.nullValueB and LazyMode.STANDARD, built once
 * when the class loads.
 */
package app.core;

public abstract class DefaultSpecs {

    public static final ConfigEntry DEFAULT;

    static {
        FactoryKind factoryKind = FactoryKind.nullValueB;
        LazyMode lazyMode = LazyMode.STANDARD;
        DEFAULT = new ConfigEntry(factoryKind, lazyMode);
    }
}
