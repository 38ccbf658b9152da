/*
 * A one-argument function whose behaviour is chosen by classId and which works over a captured
 * list. Some cases take a layout placement scope and place every item at offset 0,0. Others take
 * an index and return a label or an item id. One calls every item as a function with the same
 * argument, and the default case attaches the list to a Sentry breadcrumb. The list is only read
 * here, never modified.
 */
package app.core;

import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class IndexedListAction extends Lambda implements UnaryFunction {
    public final int classId;

    public final List items;

    /**
     * super(1) gives the lambda arity one, matching invoke(Object).
     */
    public IndexedListAction(int i, List items) {
        super(1);
        this.classId = i;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = 0;
        // Fallback label that cases 13 and 20 return for an out-of-range index; case 4 writes the
        // same literal directly.
        String str = "نامشخص";
        switch (this.classId) {
            case 0:
                // Cases 0 and 3 are identical: each item is placed at 0,0 in list order. Cases 2
                // and 27 do the same with placeRelative, and case 22 with placeWithLayer.
                LayoutPlacement scope = (LayoutPlacement) obj;
                List list = this.items;
                int size = list.size();
                while (i2 < size) {
                    LayoutPlacement.place(scope, (PlaceableNode) list.get(i2), 0, 0);
                    i2++;
                }
                return UnitValue.INSTANCE;
            case 1:
                LayoutPlacement scope2 = (LayoutPlacement) obj;
                List list2 = this.items;
                // Runs from 0 through lastIndex inclusive and places nothing when lastIndex is
                // negative.
                int lastIndex = ArraysFloatHelper.lastIndex(list2);
                if (lastIndex >= 0) {
                    while (true) {
                        LayoutPlacement.place(scope2, (PlaceableNode) list2.get(i2), 0, 0);
                        if (i2 == lastIndex) {
                            break;
                        }
                        i2++;
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                LayoutPlacement scope3 = (LayoutPlacement) obj;
                List list3 = this.items;
                int size2 = list3.size();
                while (i2 < size2) {
                    LayoutPlacement.placeRelative(scope3, (PlaceableNode) list3.get(i2), 0, 0);
                    i2++;
                }
                return UnitValue.INSTANCE;
            case 3:
                LayoutPlacement scope4 = (LayoutPlacement) obj;
                List list4 = this.items;
                int size3 = list4.size();
                while (i2 < size3) {
                    LayoutPlacement.place(scope4, (PlaceableNode) list4.get(i2), 0, 0);
                    i2++;
                }
                return UnitValue.INSTANCE;
            case 4:
                // The index is one-based and each item is cast to String. Example with three
                // items: 1 gives items[0] and 3 gives items[2], while 0, a negative value or 4
                // gives the fallback label.
                int iIntValue = ((Number) obj).intValue();
                return (iIntValue - 1 < 0 || iIntValue - 1 >= this.items.size()) ? "نامشخص" : (String) this.items.get(iIntValue - 1);
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6:
                List list5 = this.items;
                int size4 = list5.size();
                while (i2 < size4) {
                    // i2 is advanced before the call, which does not change the order: items run
                    // first to last, each is cast to UnaryFunction and given the same argument,
                    // and their results are dropped.
                    Object obj2 = list5.get(i2);
                    i2++;
                    ((UnaryFunction) obj2).invoke(obj);
                }
                return UnitValue.INSTANCE;
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8:
                this.items.get(((Number) obj).intValue());
                return null;
            case 9:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10:
                this.items.get(((Number) obj).intValue());
                return null;
            case 11:
                // Returns the id of the item at a zero-based index, and checkParameter rejects a
                // null entry; cases 23 and 25 do the same for music tracks and episodes.
                MemoryResponseItem memoryItem = (MemoryResponseItem) this.items.get(((Number) obj).intValue());
                NullChecks.checkParameter(memoryItem, "it");
                return memoryItem.getId();
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                // Same one-based lookup as case 4, with the fallback taken from str.
                int iIntValue2 = ((Number) obj).intValue();
                if (iIntValue2 - 1 >= 0 && iIntValue2 - 1 < this.items.size()) {
                    str = (String) this.items.get(iIntValue2 - 1);
                }
                return str;
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 15:
                this.items.get(((Number) obj).intValue());
                return null;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            case 17:
                this.items.get(((Number) obj).intValue());
                return null;
            case 18:
                this.items.get(((Number) obj).intValue());
                return null;
            case 19:
                this.items.get(((Number) obj).intValue());
                return null;
            case 20:
                int iIntValue3 = ((Number) obj).intValue();
                if (iIntValue3 - 1 >= 0 && iIntValue3 - 1 < this.items.size()) {
                    str = (String) this.items.get(iIntValue3 - 1);
                }
                return str;
            case 21:
                this.items.get(((Number) obj).intValue());
                return null;
            case 22:
                LayoutPlacement scope5 = (LayoutPlacement) obj;
                List list6 = this.items;
                int size5 = list6.size();
                while (i2 < size5) {
                    LayoutPlacement.placeWithLayer(scope5, (PlaceableNode) list6.get(i2), 0, 0);
                    i2++;
                }
                return UnitValue.INSTANCE;
            case 23:
                MusicTrack track = (MusicTrack) this.items.get(((Number) obj).intValue());
                NullChecks.checkParameter(track, "music");
                return track.getId();
            case 24:
                this.items.get(((Number) obj).intValue());
                return null;
            case 25:
                EpisodeDetail episode = (EpisodeDetail) this.items.get(((Number) obj).intValue());
                NullChecks.checkParameter(episode, "episode");
                return episode.getId();
            case 26:
                this.items.get(((Number) obj).intValue());
                return null;
            case 27:
                LayoutPlacement scope6 = (LayoutPlacement) obj;
                List list7 = this.items;
                int size6 = list7.size();
                while (i2 < size6) {
                    LayoutPlacement.placeRelative(scope6, (PlaceableNode) list7.get(i2), 0, 0);
                    i2++;
                }
                return UnitValue.INSTANCE;
            default:
                // The argument must be a non-null Breadcrumb. An empty list adds nothing;
                // otherwise the items are joined by ListUtils.joinToString and stored under the
                // data key "proxies".
                NullChecks.checkParameter((io.sentry.Breadcrumb) obj, "it");
                List list8 = this.items;
                if (!list8.isEmpty()) {
                    io.sentry.Breadcrumb sink = (io.sentry.Breadcrumb) obj;
                    sink.setData("proxies", ListUtils.joinToString((Iterable) list8, null, null, null, null, 31));
                }
                return UnitValue.INSTANCE;
        }
    }
}
