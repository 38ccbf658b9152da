/*
 * A protobuf-lite style message holding a text string, a boolean flag and two nested messages,
 * with a bit field recording which of them has been set. A single shared default instance is
 * registered when the class loads. dynamicMethod answers the runtime's requests for new instances,
 * builders, schema data, the default instance and a lazily built parser.
 */
package app.core;

public final class RuntimeConfigProto extends LiteMessage {
    private static final RuntimeConfigProto DEFAULT_INSTANCE =
            new RuntimeConfigProto();

    /**
     * Bit 0 marks flag, bit 1 runtime, bit 2 resource and bit 3 text, an order that differs from
     * the field declarations.
     */
    private int bitField;
    private String text = "";
    private boolean flag;
    private ElementSpec resource;
    private SettingsMessage runtime;

    private static volatile ParserInterface PARSER;

    // ---------------------------------------------------------
    // Bitmask-based properties
    // ---------------------------------------------------------

    public boolean hasFlag() {
        return (bitField & (1 << 0)) != 0;
    }

    public boolean hasResource() {
        return (bitField & (1 << 2)) != 0;
    }

    public boolean hasRuntime() {
        return (bitField & (1 << 1)) != 0;
    }

    public boolean hasText() {
        return (bitField & (1 << 3)) != 0;
    }

    /**
     * Sets the text string to the specified value.
     *
     * @param dto The RuntimeConfigProto instance (modified in-place).
     * @param text The string value to set.
     */
    public static void setText(RuntimeConfigProto dto, String text) {
        // hasText depends only on this bit, so it reports true after any call, whatever text is
        // passed.
        dto.bitField |= (1 << 3);
        dto.text = text;
    }

    public static RuntimeConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // ---------------------------------------------------------
    // Dynamic method dispatch
    // ---------------------------------------------------------

    @Override
    public final Object dynamicMethod(int method) {
        // method must be at least 1, because it is shifted to a zero-based index into
        // MethodSwitchMap.values; 0 would throw ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.values[method - 1]) {

            case 1: // NEW_MUTABLE_INSTANCE
                return new RuntimeConfigProto();

            case 2: // NEW_BUILDER
                return new RuntimeConfigBuilder(DEFAULT_INSTANCE);

            case 3: // BUILD_MESSAGE_INFO
                Object[] fields =
                        new Object[] { "", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", fields);

            case 4: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;

            case 5: // GET_PARSER
                ParserInterface parser = PARSER;
                // Double-checked locking: once the volatile field is set, the fast path skips the
                // lock. The re-read inside the lock keeps two racing threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (RuntimeConfigProto.class) {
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

    // ---------------------------------------------------------
    // Accessors
    // ---------------------------------------------------------

    public ElementSpec getResource() {
        // Never returns null, because an unset nested message reads as the shared default
        // instance. The check looks at the reference, not the presence bit.
        return resource == null
                ? ElementSpec.getDefaultInstance()
                : resource;
    }

    public SettingsMessage getRuntime() {
        return runtime == null
                ? SettingsMessage.getDefaultInstance()
                : runtime;
    }

    public String getText() {
        return text;
    }

    public boolean isFlag() {
        return flag;
    }

    static {
        LiteMessage.registerDefaultInstance(RuntimeConfigProto.class, DEFAULT_INSTANCE);
    }
}
