package app.core;

/** A marker object holding one value: the remote call of a Play services request holds its client. */
public final class TypeMarker {
    public final Object value;

    public TypeMarker(Object value) {
        this.value = value;
    }
}
