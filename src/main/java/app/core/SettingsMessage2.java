/*
 * A message type with four int fields whose default instance is registered statically;
 * dispatchMethod answers numbered requests by building instances or builders, describing a schema,
 * returning the shared default, or supplying a lazily created parser.
 */
package app.core;

public final class SettingsMessage2 extends LiteMessage {
    private static volatile ParserInterface parser;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int EnqueuedDownloadsWhileAuto;
    private int capacity = 14;
    private int defaultTimeout = 11;
    private int duration = 60;

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        // The request number is mapped through MethodSwitchMap before a case is chosen, and any
        // result that matches no case throws UnsupportedOperationException.
        switch (MethodSwitchMap.methodIndices[methodToInvoke - 1]) {
            case 1:
                return new SettingsMessage2();
            case 2:
                return new SettingsMessage2Builder(SettingsMessage2.DEFAULT_INSTANCE);
            case 3:
                return new SchemaInfo(SettingsMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return SettingsMessage2.DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking rereads the volatile field under the class lock, so only
                // one parser is created and published.
                ParserInterface settingKey = parser;
                if (settingKey == null) {
                    synchronized (SettingsMessage2.class) {
                        settingKey = parser;
                        if (settingKey == null) {
                            settingKey = new SettingValueSupplier(13);
                            parser = settingKey;
                        }
                    }
                }
                return settingKey;
            case 6:
                // This is a constant, so every instance gives the same answer to this request.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
