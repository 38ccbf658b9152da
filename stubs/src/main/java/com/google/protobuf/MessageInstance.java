package com.google.protobuf;

/**
 * Another name under which the app's code names protobuf-lite's GeneratedMessageLite (see s); it is
 * the real GeneratedMessageLite of protobuf-javalite.
 */
public abstract class MessageInstance extends s {
}
