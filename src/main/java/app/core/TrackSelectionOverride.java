/*
 * Binds a TrackGroup to a list of track indices into it. The constructor rejects any index outside
 * 0 to length - 1 and keeps an ImmutableList copy of the list. equals and hashCode use both the
 * group and the indices, so the order of the list and any duplicates in it both count.
 */
package app.core;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionOverride {

  public static final String FIELD_0;

  public static final String FIELD_1;
  public final TrackGroup trackGroup;
  public final ImmutableList trackIndices;

  static {
    // Reading the field makes sure MediaUtil is initialized first.
    int sdkVersion = BuildVersion.SDK_INT;
    // Integer.toString in radix 36 gives "0" and "1" here.
    FIELD_0 = Integer.toString(0, 36);
    FIELD_1 = Integer.toString(1, 36);
  }

  public TrackSelectionOverride(TrackGroup trackGroup, List list) {
    // An empty list passes without a check. With a group of length 3, [0, 2] is accepted, and [3]
    // or [-1] throws IndexOutOfBoundsException.
    if (!list.isEmpty()
            && (((Integer) Collections.min(list)).intValue() < 0
            || ((Integer) Collections.max(list)).intValue() >= trackGroup.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = trackGroup;
    trackIndices = ImmutableList.copyOf(list);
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
    return group + indices * 31;
  }
}
