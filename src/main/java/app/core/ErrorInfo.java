package app.core;

/**
 * The media format that the decompiled media code passes around (renderers, sample streams,
 * subtitle parsers). Its callers that compile use it only as a type; it has no members yet.
 */
public final class ErrorInfo {
}
