/*
 * Kinds a dynamic value can take, with KIND_NOT_SET meaning no kind.
 */
package app.core;

public enum ValueKind {
    NULL_VALUE,
    NUMBER_VALUE,
    STRING_VALUE,
    BOOL_VALUE,
    STRUCT_VALUE,
    LIST_VALUE,
    KIND_NOT_SET;
}
