/*
 * Abstract class that adds no members, joining PropertyRef's inherited behaviour with the
 * PropertyMarker type.
 */
package app.core;

public abstract class BaseCoroutineAdapter extends PropertyRef implements PropertyMarker {}
