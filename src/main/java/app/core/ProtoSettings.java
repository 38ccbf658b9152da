/*
 * Protobuf lite message with a single default instance, registered in the static initializer.
 * dynamicMethod answers the runtime's requests (new instance, builder, message info, default
 * instance, parser and initialized state) by translating the method number through
 * MethodSwitchMap. getName exposes the stored name field.
 */
package app.core;

public final class ProtoSettings extends GeneratedMessageLite {

    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    private int bitField0;
    private String name = "";
    private String displayName = "";

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is 1-based, hence the - 1 index into the ordinal table; unknown
        // entries throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objs = {"", "", ""};
                ProtoSettings instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance, "", objs);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserInterface p = PARSER;
                // The parser is created lazily with double-checked locking on the class; the
                // volatile PARSER field makes a published parser visible to other threads.
                if (p == null) {
                    synchronized (ProtoSettings.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new SettingValueSupplier(13);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case 6:
                // Returning 1 reports the message as always initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        final ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public final String getName() {
        return this.name;
    }
}
