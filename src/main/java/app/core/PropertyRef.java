package app.core;

/** Kotlin's PropertyReference (a reference to a property) under the name the app's references extend. */
public abstract class PropertyRef extends kotlin.jvm.internal.PropertyReference {
}
