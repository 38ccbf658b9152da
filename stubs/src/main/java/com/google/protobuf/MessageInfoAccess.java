package com.google.protobuf;

/**
 * Stand-in accessor: protobuf-lite builds a message class's message info only inside its own
 * package (GeneratedMessageInfoFactory); this hands on to the same package-private calls.
 */
public final class MessageInfoAccess {
    private MessageInfoAccess() {
    }

    /** The message info of the class's default instance. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object buildMessageInfo(Class<? extends GeneratedMessageLite> clazz) throws Exception {
        return GeneratedMessageLite.getDefaultInstance((Class) clazz).buildMessageInfo();
    }
}
