package app.core;

/** Kotlin's KMutableProperty under the name the app's property references implement. */
public interface PropertyMarker extends kotlin.reflect.KMutableProperty {
}
