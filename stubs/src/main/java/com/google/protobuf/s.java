package com.google.protobuf;

/**
 * The R8 name under which the app's code names protobuf-lite's GeneratedMessageLite (the base of
 * generated messages); it is the real GeneratedMessageLite of protobuf-javalite.
 */
@SuppressWarnings("rawtypes")
public abstract class s extends GeneratedMessageLite {
}
