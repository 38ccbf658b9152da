/*
 * Immutable value holding a session id, the first session id, a session index and a start
 * timestamp, with equality over all four fields and a hash built to match.
 */
package app.core;

import unnamed.CacheHelpersKt;

public final class SessionDetails {
  public final String sessionId;
  public final long sessionStartTimestampUs;
  public final String firstSessionId;
  public final int sessionIndex;

  /**
   * Argument order differs from field order: the timestamp comes first and firstSessionId last.
   */
  public SessionDetails(long sessionStartTimestampUs, String sessionId, int sessionIndex, String firstSessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");

    this.sessionId = sessionId;
    this.firstSessionId = firstSessionId;
    this.sessionIndex = sessionIndex;
    this.sessionStartTimestampUs = sessionStartTimestampUs;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SessionDetails)) return false;

    SessionDetails that = (SessionDetails) other;

    if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
    if (!Intrinsics.areEqual(this.firstSessionId, that.firstSessionId)) return false;
    if (this.sessionIndex != that.sessionIndex) return false;
    return this.sessionStartTimestampUs == that.sessionStartTimestampUs;
  }

  @Override
  public int hashCode() {
    int hashVar = this.sessionId.hashCode() * 31;
    // The hash folds in the fields in equality order, multiplying by 31 between steps.
    hashVar = CacheHelpersKt.hashWithSeed(hashVar, 31, this.firstSessionId) + this.sessionIndex;

    // The long timestamp is reduced to an int by XOR of its high and low halves, the same as
    // Long.hashCode.
    return ((hashVar * 31) + ((int) (this.sessionStartTimestampUs ^ (this.sessionStartTimestampUs >>> 32))));
  }

  @Override
  public String toString() {
    return "SessionDetails(sessionId=" + this.sessionId
            + ", firstSessionId=" + this.firstSessionId
            + ", sessionIndex=" + this.sessionIndex
            + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
  }
}
