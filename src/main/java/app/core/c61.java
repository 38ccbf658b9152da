package app.core;

/** The app's OkHttp client, built from the network module's settings. */
public final class c61 extends AsrClient {
    public c61(b61 builder) {
        super(builder.okHttp());
    }
}
