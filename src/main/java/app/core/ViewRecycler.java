/*
 * View group that lends PlayerControl children to owners, keeping at most five in rotation.
 * acquireView returns an owner's existing view if there is one. Otherwise it takes a view from the
 * used list, or else the view at nextIndex, which is created if it does not exist yet or taken
 * from its previous owner after notifying that owner. Two maps, kept in step, link owners to views
 * and views to owners. Layout requests are ignored and the group measures as zero size.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import com.ixnevia.zigap.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ViewRecycler extends ViewGroup {
    public final ArrayList availableViews = new ArrayList();
    /**
     * The first map goes from owner to view and the second from view to owner. acquireView always
     * updates both together so they stay inverse.
     */
    public final Pair viewCache = new Pair(new LinkedHashMap(), new LinkedHashMap());
    public final int maxViews = 5;
    public int nextIndex;
    public final ArrayList usedViews;

    public ViewRecycler(Context context) {
        super(context);
        ArrayList arrayList = new ArrayList();
        this.usedViews = arrayList;
        setClipChildren(false);
        PlayerControl view = new PlayerControl(context);
        addView(view);
        this.availableViews.add(view);
        arrayList.add(view);
        // The constructor's view takes index 0, so rotation continues at 1.
        this.nextIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Layout requests are ignored, so changes to children never start a layout pass through this
     * group.
     */
    @Override
    public final void requestLayout() {
    }

    public final PlayerControl acquireView(RecycledViewOwner owner) {
        Pair mapGeoUtils = this.viewCache;
        Object ownerMap = mapGeoUtils.getFirst();
        PlayerControl view = (PlayerControl) ((LinkedHashMap) ownerMap).get(owner);
        if (view != null) {
            return view;
        }
        // Views in usedViews are handed out first. The constructor puts view 0 there, so the first
        // owner gets it without moving nextIndex.
        PlayerControl player2 = (PlayerControl) CollectionsKt.removeFirstOrNull(this.usedViews);
        LinkedHashMap lInkedHashMap = (LinkedHashMap) ownerMap;
        LinkedHashMap linkedHashMap = (LinkedHashMap) mapGeoUtils.getSecond();
        if (player2 == null) {
            int i = this.nextIndex;
            ArrayList arrayList = this.availableViews;
            // Past the last view built, a new child is created and appended. For example, with one
            // view and nextIndex 1, the second owner gets a new view.
            if (i > CollectionsKt.getLastIndex(arrayList)) {
                player2 = new PlayerControl(getContext());
                addView(player2);
                arrayList.add(player2);
            } else {
                PlayerControl view2 = (PlayerControl) arrayList.get(this.nextIndex);
                RecycledViewOwner previousOwner = (RecycledViewOwner) linkedHashMap.get(view2);
                // The slot is taken from another owner: notify that owner, drop both map links and
                // clear the view's state before reuse.
                if (previousOwner != null) {
                    previousOwner.onViewRecycled();
                    PlayerControl remove = (PlayerControl) lInkedHashMap.remove(previousOwner);
                    if (remove != null) {
                        linkedHashMap.remove(remove);
                    }
                    view2.clearState();
                }
                player2 = view2;
            }
            int i2 = this.nextIndex;
            // nextIndex wraps after maxViews - 1. With five views it goes 1, 2, 3, 4, 0, so the
            // sixth owner that needs a slot takes view 0 from the first owner.
            if (i2 < this.maxViews - 1) {
                this.nextIndex = i2 + 1;
            } else {
                this.nextIndex = 0;
            }
        }
        lInkedHashMap.put(owner, player2);
        linkedHashMap.put(player2, owner);
        return player2;
    }

    /**
     * Always measures as zero by zero, whatever the parent offers.
     */
    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Children are never positioned by this group.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }
}
