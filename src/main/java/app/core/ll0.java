package app.core;

/** The app's Gson instance, under the name its network and stream modules pass it by. */
public class ll0 {
    public final com.google.gson.Gson gson;

    public ll0() {
        this(new com.google.gson.Gson());
    }

    public ll0(com.google.gson.Gson gson) {
        this.gson = gson;
    }
}
