package com.google.protobuf;

/**
 * The R8 name under which the app's code names protobuf-lite's GeneratedMessageLite.Builder (the
 * base of generated message builders); it is the real Builder of protobuf-javalite.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class q extends GeneratedMessageLite.Builder {
    protected q(s defaultInstance) {
        super(defaultInstance);
    }
}
