/*
 * Protobuf-lite message with a bit field, an int METADATA_ field, two boolean flags and two
 * repeated lists: results_ of ProtoItem and voices_ of ProtoVoice. The runtime reaches it through
 * dynamicMethod, while setItem and setVoice write list elements copy-on-write.
 */
package app.core;

import java.util.List;

public final class ProtoMessage3 extends GeneratedMessageLite {
    private static volatile ParserInterface PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private int METADATA_;
    private boolean primaryFlag_;
    private boolean secondaryFlag_;
    private ProtoList voices_;
    private ProtoList results_;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance lets the protobuf runtime look it up by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    public ProtoMessage3() {
        // Both lists start as the shared EMPTY list, which the setters never write into directly.
        results_ = voices_ = EmptyFieldList.EMPTY;
    }

    public static void setItem(ProtoMessage3 message, int index, ProtoItem item) {
        ProtoList list = message.results_;
        // A list that is not mutable is replaced by a mutable copy before the write, so the shared
        // empty list and any immutable list stay unchanged.
        if (!((ProtoListBase) list).isMutable) {
            message.results_ = GeneratedMessageLite.mutableCopy(list);
        }
        message.results_.set(index, item);
    }

    public static void setVoice(ProtoMessage3 message, int index, ProtoVoice voice) {
        ProtoList list = message.voices_;
        if (!((ProtoListBase) list).isMutable) {
            message.voices_ = GeneratedMessageLite.mutableCopy(list);
        }
        message.voices_.set(index, voice);
    }

    public final boolean hasBitField0() {
        // Tests only the lowest bit of bitField0_.
        return (bitField0_ & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int method) {
        String objectInfo;
        // method is 1-based: ProtoMethodMap.METHODS is read at method - 1, and the value found
        // there picks the case; values with no case throw UnsupportedOperationException.
        switch (ProtoMethodMap.METHODS[method - 1]) {
            case 1:
                return new ProtoMessage3();
            case 2:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 3:
                objectInfo = "";
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        ProtoVoice.class,
                        "",
                        ProtoItem.class,
                        "",
                        ""};
                return new MessageInfo(DEFAULT_INSTANCE, objectInfo, objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ParserInterface parser = PARSER;
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // under concurrent calls.
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new SettingValueSupplier(13);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getItemList() {
        return METADATA_;
    }

    public final ProtoItem getVoice(int index) {
        return (ProtoItem) results_.get(index);
    }

    public final int getResultsCount() {
        return results_.size();
    }

    public final ProtoVoice getVideo(int index) {
        return (ProtoVoice) voices_.get(index);
    }

    public final int getCaptionCount() {
        return voices_.size();
    }

    /**
     * Returns the results_ field itself, not a copy.
     */
    public final List getSubscriptionList() {
        return results_;
    }

    public final List getVideoList() {
        return voices_;
    }

}
