package app.core;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

/** The version of the transport runtime's event store schema (datatransport's EventStoreModule.schemaVersion). */
public final class SchemaInfo {
    public static final int VERSION = EventStoreModule_SchemaVersionFactory.schemaVersion();

    private SchemaInfo() {
    }
}
