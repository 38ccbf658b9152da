package app.core;

/** datatransport's ExternalPRequestContext: the request context of a privacy context. */
public abstract class ExternalRequestContext {
}
