/*
 * Builds an Android ScrollCaptureTarget for the preferred scrollable candidate in a view's session
 * and passes it to the platform consumer. Candidates are gathered into a list and sorted by two
 * keys, and the last one wins; if there are none, the consumer is never called. The chosen
 * candidate's node and bounds, a coroutine scope derived from the platform callback, and this
 * helper go into a CaptureCallback. state starts as false.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public final class ScrollCaptureHelper {
    public final Vc1 state = LazyFactory.stateOf(Boolean.FALSE, LazyMode.defaultPolicy);

    public final void dispatchScrollCapture(
            View view,
            SessionFactory sessionFactory,
            Chain platformScrollCaptureCallback,
            Consumer<ScrollCaptureTarget> consumer) {

        // The initial backing array holds 16 entries.
        MutableVectorList mutableVectorList = new MutableVectorList(new ScrollCandidate[16]);

        // Collects the candidates into the list through its add method
        LifecycleScopes.collect(sessionFactory.createSession(), 0,
                new MethodReference(1, 8, MutableVectorList.class, mutableVectorList, "add", "add(Ljava/lang/Object;)Z"));

        Function1[] sortingKeys = new Function1[]{
                CandidateOrder.primaryKey,
                CandidateOrder.secondaryKey
        };

        // Sorting by primaryKey and then secondaryKey leaves the preferred candidate at the end of
        // the list.
        mutableVectorList.sortWith(new KeyComparator(0, sortingKeys));

        // The last candidate after sorting is captured
        ScrollCandidate candidate;
        if (mutableVectorList.isEmpty()) {
            candidate = null;
        } else {
            int lastIndex = mutableVectorList.size - 1;
            candidate = (ScrollCandidate) mutableVectorList.content[lastIndex];
        }

        if (candidate == null) {
            return;
        }

        CoroutineScopeWrapper scope = StateFlowFactory.scopeOf(platformScrollCaptureCallback);

        CaptureCallback scrollCaptureCallback = new CaptureCallback(
                candidate.node, 
                candidate.bounds, 
                scope, 
                this
        );

        StateSnapshot captureTarget = candidate.coordinates;

        // The candidate's bounds in window coordinates are taken from the root of its coordinates
        // and converted into an Android Rect for the target.
        Rect2 nodeBoundsInWindow = OrderComposables.rootOf(captureTarget).boundsOf(captureTarget, true);

        Rect boundsRect = MiscUtils.toAndroidRect(sI0.r(nodeBoundsInWindow));

        OffsetFFI bounds = candidate.bounds;
        Point visibleWinOffset;
        long offsetLong = jz0.i(bounds.left, bounds.top);
        // The high 32 bits become x and the low 32 bits become y; for example, 0x0000000300000007
        // gives Point(3, 7).
        visibleWinOffset = new Point((int)(offsetLong >> 32), (int)(offsetLong & 0xFFFFFFFFL));

        ScrollCaptureTarget androidTarget = ScrollCaptureTargets.create(
                view,
                boundsRect,
                visibleWinOffset,
                scrollCaptureCallback
        );

        // The scroll bounds use the candidate's own bounds, not the window bounds passed at
        // creation.
        androidTarget.setScrollBounds(MiscUtils.toAndroidRect(bounds));

        consumer.accept(androidTarget);
    }
}
