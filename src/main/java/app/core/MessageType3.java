/*
 * Four message severities, declared unknown, info, warning, then error.
 */
package app.core;

public enum MessageType3 {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR;
}
