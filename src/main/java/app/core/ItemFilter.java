/*
 * One-argument function whose behaviour is picked by kind. Kinds 0 and 3 test an ElementNode with
 * NodeChecks.matchesId. Kinds 1, 4 and 5 compare a card, episode or track id with targetId. Kind 2
 * always throws, and any other kind rewrites a string. The id kinds return a Boolean, and the
 * string kind returns either its input or a replacement.
 */
package app.core;

import com.ixnevia.zigap.model.card.CardDto;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemFilter extends Lambda implements Function1 {
    public final int kind;
    public final int targetId;

    /**
     * The argument order differs from the field order: targetId comes first, kind second.
     */
    public ItemFilter(int targetId, int kind) {
        super(1);
        this.kind = kind;
        this.targetId = targetId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ElementNode it = (ElementNode) obj;

                Boolean bool = NodeChecks.matchesId(it, this.targetId);
                // A null answer from matchesId counts as no match.
                if (bool != null) {
                    return bool.booleanValue();
                }
                return false;
            case 1:
                CardDto it2 = (CardDto) obj;

                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.getId() == this.targetId;
            case 2:
                ((Number) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.targetId + '.');
            case 3:
                ElementNode it4 = (ElementNode) obj;

                Boolean bool2 = NodeChecks.matchesId(it4, this.targetId);
                if (bool2 != null) {
                    return bool2.booleanValue();
                }
                return false;
            case 4:
                EpisodeDetail it5 = (EpisodeDetail) obj;

                Intrinsics.checkNotNullParameter(it5, "it");
                return it5.getId() == this.targetId;
            case 5:
                MusicTrack it7 = (MusicTrack) obj;

                Intrinsics.checkNotNullParameter(it7, "it");
                return it7.getId() == this.targetId;
            default:
                String ref = (String) obj;

                Intrinsics.checkNotNullParameter(ref, "it");
                // Strings containing "@" are replaced by NumberParser.repeat(targetId, "*"), while
                // any other string, such as "abc", is returned unchanged.
                boolean containsAt = StringUtils.contains(ref, "@", false);
                if (containsAt) {
                    return NumberParser.repeat(this.targetId, "*");
                }
                return ref;
        }
    }
}
