/*
 * Describes a media request by a Uri, a media id and an extras Bundle, all taken from a
 * RequestSpecBuilder. Equality compares the Uri and the id by value, but for extras only checks
 * whether both are present or both absent. The bundle keys are base-36 strings of 0, 1 and 2,
 * which are "0", "1" and "2".
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import j$.util.Objects;

public final class MediaItemSpec{
  public static final MediaItemSpec empty;

  public static final String uriKey;

  public static final String mediaIdKey;

  public static final String extrasKey;

  public final Uri uri;

  public final String mediaId;


  public final Bundle extras;

  static {
    RequestSpecBuilder builder = new RequestSpecBuilder();
    // Built from an untouched builder, so its fields hold whatever the builder starts with.
    empty = new MediaItemSpec(builder);
    int apiLevel = PlatformUtil.apiLevel;
    uriKey = Integer.toString(0, 36);
    mediaIdKey = Integer.toString(1, 36);
    extrasKey = Integer.toString(2, 36);
  }

  public MediaItemSpec(RequestSpecBuilder builder) {
    // Builder fields are cast here, so a value of the wrong type fails with ClassCastException.
    uri = (Uri) builder.uri;
    mediaId = (String) builder.mediaId;
    extras = (Bundle) builder.extras;
  }


  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItemSpec)) {
      return false;
    }
    MediaItemSpec other = (MediaItemSpec) obj;
    int apiLevel = PlatformUtil.apiLevel;
    return Objects.equals(uri, other.uri)
        && Objects.equals(mediaId, other.mediaId)
        && (extras == null) == (other.extras == null);
  }

  @Override
  public final int hashCode() {
    int result = uri == null ? 0 : uri.hashCode();
    result = 31 * result + (mediaId == null ? 0 : mediaId.hashCode());
    // Matches equals: extras add 1 when present and 0 when absent, so equal specs hash alike.
    result = 31 * result + (extras == null ? 0 : 1);
    return result;
  }

}
