package app.core;

/** The API descriptor a Play services client is built for (GoogleApi's Api argument). */
public final class ClientOptions {
}
