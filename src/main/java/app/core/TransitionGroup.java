/*
 * Listener that holds up to three transition objects with their target lists. onTransitionEnd
 * calls replaceTargets(object, its list, null) on transitionManager for each object that is not
 * null. The constructor always sets the second object and its list to null, so only the first and
 * third pairs take part. onTransitionStart removes this listener from the transition node it is
 * given.
 */
package app.core;

import java.util.ArrayList;

public final class TransitionGroup extends TransitionListenerBase {
    public final TransitionSupport transitionManager;
    public final Object first;
    public final ArrayList firstTargets;
    public final Object second;
    public final ArrayList secondTargets;
    public final Object third;
    public final ArrayList thirdTargets;

    public TransitionGroup(TransitionSupport transitionManager, Object obj, ArrayList arrayList, Object obj2, ArrayList arrayList2) {
        this.transitionManager = transitionManager;
        this.first = obj;
        this.firstTargets = arrayList;
        this.second = null;
        this.secondTargets = null;
        this.third = obj2;
        this.thirdTargets = arrayList2;
    }

    @Override
    public final void onTransitionStart(TransitionNode transitionNode) {
        transitionNode.removeListener(this);
    }

    @Override
    public final void onTransitionEnd(TransitionNode transitionNode) {
        TransitionSupport transitionManager = this.transitionManager;
        Object obj = this.first;
        // A null object is skipped, so its list is never passed to replaceTargets.
        if (obj != null) {
            transitionManager.replaceTargets(obj, this.firstTargets, null);
        }
        Object obj2 = this.second;
        if (obj2 != null) {
            transitionManager.replaceTargets(obj2, this.secondTargets, null);
        }
        Object obj3 = this.third;
        if (obj3 != null) {
            transitionManager.replaceTargets(obj3, this.thirdTargets, null);
        }
    }
}
