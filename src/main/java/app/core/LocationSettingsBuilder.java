package app.core;

/**
 * Play services' TaskApiCall builder: the call's remote body, the features it needs, whether missing
 * features are resolved on their own, and its method key.
 */
public final class LocationSettingsBuilder {
    public boolean alwaysShow;
    public Object resultCallback;
    public Feature2[] features;
    public int requestCode;

    public LocationSettingsBuilder build() {
        return this;
    }
}
