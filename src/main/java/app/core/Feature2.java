package app.core;

/** Google Play services' Feature (a named API feature and its version) that a call needs. */
public class Feature2 extends com.google.android.gms.common.Feature {
    public Feature2(String name, long version) {
        super(name, version);
    }
}
