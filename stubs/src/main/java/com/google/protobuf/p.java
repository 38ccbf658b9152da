package com.google.protobuf;

/**
 * The R8 name under which the app's code names protobuf-lite's extension schema, a class that
 * protobuf-javalite keeps private to its package; a type of its own with no members, as the code
 * only creates one.
 */
public class p {
}
