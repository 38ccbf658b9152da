package app.core;

/** The app's Gson, as AppModule provides it. */
public final class JsonMapper extends ll0 {
}
