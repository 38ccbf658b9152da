/*
 * Holds five immutable limits for an event store, with DEFAULT as the ready-made set; equality,
 * hashing and the text form all cover the same five fields.
 */
package app.core;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    static {
        // Arguments follow the constructor's order, not the field order: 10485760 bytes of storage
        // (10 × 1024 × 1024), loads of 200, a 10000 ms timeout for entering the critical section,
        // a clean-up age of 604800000, and 81920 bytes per row.
        DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    }

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
        // Every field must match; adding a field means adding it here, in hashCode and in toString
        // together.
        if (this.maxStorageSizeInBytes != eventStoreConfig.maxStorageSizeInBytes || this.loadBatchSize != eventStoreConfig.loadBatchSize || this.criticalSectionEnterTimeoutMs != eventStoreConfig.criticalSectionEnterTimeoutMs || this.eventCleanUpAge != eventStoreConfig.eventCleanUpAge || this.maxBlobByteSizePerRow != eventStoreConfig.maxBlobByteSizePerRow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long maxSize = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XORing its upper and lower 32 bits, and the fields are
        // mixed in constructor order, XORing each in and multiplying by 1000003 between steps, so
        // equal configs always hash alike.
        int hash = (((((int) (maxSize ^ (maxSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003;
        long age = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ ((((hash ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (age ^ (age >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return TextBuilders.finish(sb, this.maxBlobByteSizePerRow, "}");
    }
}
