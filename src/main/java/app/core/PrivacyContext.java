package app.core;

/** datatransport's ExternalPrivacyContext: what a log event carries of its privacy context. */
public abstract class PrivacyContext {
}
