package app.core;

/**
 * Shares a ConfigKey named internal:io.grpc.config-selector and leaves getConfigSelector to
 * subclasses.
 */
public abstract class ConfigSelectorHolder
{
    public static final ConfigKey CONFIG_SELECTOR_KEY;

    public ConfigSelectorHolder() {
        super();
    }

    static {
        CONFIG_SELECTOR_KEY = new ConfigKey("internal:io.grpc.config-selector");
    }

    public abstract ChargeItemBinding getConfigSelector();
}
