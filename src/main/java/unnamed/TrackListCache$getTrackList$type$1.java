/*
 * Gson TypeToken for List<? extends MusicTrack>, keeping the element type available for
 * deserialization despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ixnevia.zigap.model.music.MusicTrack;

import java.util.List;

public final class TrackListCache$getTrackList$type$1 extends TypeToken<List<? extends MusicTrack>> {
}
