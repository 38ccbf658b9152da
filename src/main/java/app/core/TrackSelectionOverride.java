package app.core;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionOverride {

  public static final String FIELD_0;

  public static final String FIELD_1;
  public final TrackGroupInfo trackGroup;
  public final RequestParams trackIndices;

  static {
    // Reading the field makes sure MediaUtil is initialized first.
    int sdkVersion = MediaUtil.SDK_VERSION;
    // Keys are the indices written in base 36, "0" and "1".
    FIELD_0 = Integer.toString(0, 36);
    FIELD_1 = Integer.toString(1, 36);
  }

  public TrackSelectionOverride(TrackGroupInfo trackGroup, List list) {
    // An empty list is accepted. Otherwise every element must be an Integer in [0,
    // trackGroup.length), or IndexOutOfBoundsException is thrown.
    if (!list.isEmpty()
            && (((Integer) Collections.min(list)).intValue() < 0
            || ((Integer) Collections.max(list)).intValue() >= trackGroup.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = trackGroup;
    trackIndices = RequestParams.copyOf(list);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackSelectionOverride override = (TrackSelectionOverride) obj;
    if (!trackGroup.equals(override.trackGroup)
            || !trackIndices.equals(override.trackIndices)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int group = trackGroup.hashCode();
    int indices = trackIndices.hashCode();
    // Combines the same two fields that equals compares, so equal overrides hash equally.
    return group + indices * 31;
  }
}
