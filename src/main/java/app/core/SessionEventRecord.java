/*
 * Immutable pairing of session details and application info for an event whose type is always
 * SESSION_START, so the type isn't stored. equals compares both fields. hashCode folds in
 * SESSION_START's hash first, as (start × 31 + session) × 31 + app.
 */
package app.core;

public final class SessionEventRecord {
    public final AppInfo applicationInfo;
    public final SessionDetails sessionData;

    public SessionEventRecord(SessionDetails sessionDetails, AppInfo appInfo) {
        this.sessionData = sessionDetails;
        this.applicationInfo = appInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEventRecord)) {
            return false;
        }
        SessionEventRecord sessionEventRecord = (SessionEventRecord) obj;
        sessionEventRecord.getClass();
        return Intrinsics.areEqual(this.sessionData, sessionEventRecord.sessionData) && Intrinsics.areEqual(this.applicationInfo, sessionEventRecord.applicationInfo);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so they must be non-null. The enum's identity hash can differ
        // from one process run to the next.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (SessionEventType.SESSION_START.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + SessionEventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
