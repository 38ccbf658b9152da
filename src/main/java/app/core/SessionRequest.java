/*
 * Stores the given field types and value in a MultiHolder with an empty secondary; label and
 * payload stay null until they are assigned.
 */
package app.core;

import com.google.protobuf.WireFormat;

public final class SessionRequest {
    public Object label;
    public Object payload;
    public final MultiHolder request = new MultiHolder();

    public SessionRequest(WireFormat.FieldType primary, WireFormat.FieldType tertiary, Object quaternary) {
        this.request.primary = primary;
        this.request.secondary = "";
        this.request.tertiary = tertiary;
        this.request.quaternary = quaternary;
    }
}
