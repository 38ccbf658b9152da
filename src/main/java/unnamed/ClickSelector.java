/*
 * Passes one argument to one or both of two stored callbacks, with the integer kind fixed at
 * construction deciding how. Kind 0 and the fallback path each pick a single callback from the
 * clicked item's favorite flag. Kind 1 opens a Compose mutable snapshot with the two callbacks as
 * observers. Kinds 2 and 3 call both callbacks on the same argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;
import core.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;

public final class ClickSelector extends Lambda implements Function1 {
    /**
     * Any value other than 0 to 3 falls through to the track branch, so kind 4 or -1 both cast the
     * argument to MusicTrack.
     */
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public ClickSelector(Function1 function1, Function1 function12, int n) {
        super(1);
        this.kind = n;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        if (n == 0) {
            EpisodeDetail episodeDetail;
            // The cast throws ClassCastException if a kind-0 selector receives anything other than
            // an EpisodeDetail.
            episodeDetail = (EpisodeDetail)object;
            Intrinsics.checkNotNullParameter(episodeDetail, "clickedItem");
            if (episodeDetail.isFavorite()) {
                this.first.invoke((Object)episodeDetail);
                return UnitValue.INSTANCE;
            }
            this.second.invoke((Object)episodeDetail);
            return UnitValue.INSTANCE;
        }
        if (n == 1) {
            // Compose's new mutable snapshot with these read and write observers; Compose takes
            // the snapshot's id and invalid set itself.
            return Snapshot.Companion.takeMutableSnapshot(this.first, this.second);
        }
        if (n == 2) {
            // First always runs before second, and kinds 2 and 3 take exactly the same steps.
            this.first.invoke(object);
            this.second.invoke(object);
            return UnitValue.INSTANCE;
        }
        if (n == 3) {
            this.first.invoke(object);
            this.second.invoke(object);
            return UnitValue.INSTANCE;
        }
        // Reached for every kind not handled above: a favorite track goes to first, any other
        // track to second, mirroring the episode branch.
        MusicTrack musicTrack = (MusicTrack)object;
        Intrinsics.checkNotNullParameter(musicTrack, "clickedTrack");
        if (musicTrack.isFavorite()) {
            this.first.invoke((Object)musicTrack);
            return UnitValue.INSTANCE;
        }
        this.second.invoke((Object)musicTrack);
        return UnitValue.INSTANCE;
    }
}
