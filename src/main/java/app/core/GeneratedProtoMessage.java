/*
 * Message type that answers LiteMessageBase's numbered requests through invokeMethod, handing out
 * new instances, a builder, schema data, the shared default instance and a lazily created parser.
 * The static initializer creates and registers the default instance when the class loads.
 */
package app.core;

public final class GeneratedProtoMessage extends LiteMessageBase {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    private int bitField0;
    private int primaryCount;
    private int secondaryCount;

    /**
     * A zero from toSecondaryIndex is reported as 1, so this getter never returns 0;
     * getPrimaryCount applies the same mapping to its own field.
     */
    public final int getSecondaryCount() {
        int i = this.secondaryCount;
        int secondaryIndex = AndroidUtils.toSecondaryIndex(i);
        return secondaryIndex == 0 ? 1 : secondaryIndex;
    }

    public final int getPrimaryCount() {
        int i = this.primaryCount;
        int secondaryIndex = AndroidUtils.toSecondaryIndex(i);
        return secondaryIndex == 0 ? 1 : secondaryIndex;
    }

    static {
        GeneratedProtoMessage generated = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generated;
        LiteMessageBase.registerDefault(GeneratedProtoMessage.class, generated);
    }

    @Override
    public final Object invokeMethod(int i) {
        // The argument is shifted down by one before indexing ORDINALS, so an argument of 0 throws
        // ArrayIndexOutOfBoundsException, and a table value outside 1 to 7 reaches the default and
        // throws.
        switch (MethodSwitch.ORDINALS[i - 1]) {
            case 1:
                return new GeneratedProtoMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE, "", ValueVerifier.INSTANCE});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserInterface parser = PARSER;
                // PARSER is volatile and is read again under the class lock, so concurrent first
                // calls build only one parser and every caller gets that same one.
                if (parser == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new SettingValueSupplier(13);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
