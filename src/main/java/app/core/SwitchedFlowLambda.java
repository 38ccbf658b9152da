/*
 * Two-argument lambda whose kind picks one of eight unrelated bodies, with state cast to a
 * different type in each. Kind 0 is a context fold step that checks where a flow emission comes
 * from, and kind 1 launches a scroll. Kinds 2 and 3 are a filter and an atomic accumulator for
 * set-change notifications, and kinds 4 and 5 are composable bodies. Kind 6 and the default branch
 * are alignment calculations that return IntOffset. A state object that does not match its kind
 * fails with ClassCastException at the cast.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import com.ixnevia.zigap.model.chat.MusicContent;
import com.ixnevia.zigap.ui.support.SupportFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Lambda;
import unnamed.CacheHelpersKt;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;

public final class SwitchedFlowLambda extends Lambda implements SuspendFunction2 {
    public final int kind;
    public final Object state;

    public SwitchedFlowLambda(int i, Object obj) {
        super(2);
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Fold step: obj is the running count and obj2 is the next element of the folded
                // context, checked against the element stored under the same key in the scope's
                // context.
                int intValue = ((Number) obj).intValue();
                KeyedItem keyedItem = (KeyedItem) obj2;
                ContextKey key = keyedItem.getKey();
                KeyedItem keyedItem2 = ((FlowScope) this.state).context.get(key);
                // For keys other than the job key, the very same instance must be present; a match
                // adds 1 to the count and a mismatch returns Integer.MIN_VALUE.
                if (key != LayerConfig.JOB_KEY) {
                    return Integer.valueOf(keyedItem != keyedItem2 ? Integer.MIN_VALUE : intValue + 1);
                }
                Job job = (Job) keyedItem2;
                Job job2 = (Job) keyedItem;
                // Walks up from the folded job through its parents while each is a CoroutineBase.
                // It stops on the scope's job, on null, or on a job that is not a CoroutineBase.
                while (true) {
                    if (job2 == null) {
                        job2 = null;
                        break;
                    } else if (job2 != job) {
                        if (!(job2 instanceof CoroutineBase)) {
                            break;
                        } else {
                            job2 = job2.getParent();
                        }
                    } else {
                        break;
                    }
                }
                // Reaching the scope's job passes: a count of 4 becomes 5, or stays 4 when both
                // jobs are null. Any other end, such as a non-CoroutineBase job that is not the
                // scope's, throws the invariant error below.
                if (job2 == job) {
                    return Integer.valueOf(job != null ? intValue + 1 : intValue);
                }
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + ((Object) job2) + ", expected child of " + ((Object) job) + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            case 1:
                float floatValue = ((Number) obj).floatValue();
                float floatValue1 = ((Number) obj2).floatValue();
                ScrollableNode scrollableNode = (ScrollableNode) this.state;
                // The scroll by both offsets runs in a coroutine launched on the node's scope;
                // TRUE is returned at once without waiting for it.
                AppUtils.startCoroutine(scrollableNode.getCoroutineScope(), null, null, new ScrollByOffsetCoroutine(scrollableNode, floatValue, floatValue1, null), 3);
                return Boolean.TRUE;
            case 2: {
                Set set = (Set) obj;
                FlowEmitter emitter = (FlowEmitter) obj2;
                // SlotTable sets are scanned through their storage arrays instead of through an
                // iterator.
                if (set instanceof SlotTable) {
                    SetStorage setStorage = ((SlotTable) set).storage;
                    Object[] objArr = setStorage.keys;
                    long[] jArr = setStorage.metadata;
                    // length is the last group index to visit; with fewer than two metadata longs
                    // it is negative and nothing is scanned.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        // walks the metadata groups, 8 slots per long, to find occupied entries
                        while (true) {
                            long j = jArr[i];
                            // A group is skipped whole when this masked test equals the constant;
                            // otherwise its slots are checked one by one.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // Every group but the last checks 8 slots. The last group (i ==
                                // length) checks 7, because (~(i - length)) >>> 31 is 1 only when
                                // i - length is 0. With three metadata longs, length is 1, so
                                // group 0 checks 8 slots and group 1 checks 7.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // The low byte of j is the current slot's tag. A tag below 128
                                    // means the key at index i * 8 + slot is read; for example,
                                    // group 1 slot 2 reads key 10. j is then shifted 8 bits to
                                    // reach the next tag.
                                    if ((255 & j) < 128) {
                                        Object element = objArr[(i << 3) + i3];
                                        // The first element that is not AtomicFlags, or that has
                                        // flag 4, emits the whole set once and ends the scan. If
                                        // no element qualifies, nothing is emitted.
                                        if (!(element instanceof AtomicFlags) || ((AtomicFlags) element).hasFlag(4)) {
                                            ((SetEmitter) this.state).emitSet(set);
                                            return UnitValue.INSTANCE;
                                        }
                                    }
                                    j >>= 8;
                                }
                                // A group checked with fewer than 8 slots is the last one, so the
                                // scan stops.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                Iterable iterable = set;
                // Other sets: an empty collection returns without emitting; otherwise each element
                // is tested by the same rule.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return UnitValue.INSTANCE;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!(next instanceof AtomicFlags) || ((AtomicFlags) next).hasFlag(4)) {
                        ((SetEmitter) this.state).emitSet(set);
                        return UnitValue.INSTANCE;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Set set = (Set) obj;
                FlowEmitter emitter = (FlowEmitter) obj2;
                while (true) {
                    // Accumulator: merges the notified set into holder.value without locks,
                    // retrying if another thread changes the value in between.
                    StateHolder3 holder = (StateHolder3) this.state;
                    AtomicReference atomicReference = holder.value;
                    Object current = atomicReference.get();
                    Collection updated;
                    // With no pending value, the set itself is stored. A pending Set is flattened
                    // together with the new one, and a pending List gets the new set's elements
                    // placed before its own items. Any other pending value fails with Unexpected
                    // notification.
                    if (current == null) {
                        updated = set;
                    } else if (current instanceof Set) {
                        updated = (Collection) ArraysFloatHelper.flatten(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            AnimatedContentComposable.fail("Unexpected notification");
                            throw null;
                        }
                        Collection currentList = (Collection) current;
                        updated = CollectionsKt.plus((Iterable) LifecycleScopes.toList(set), currentList);
                    }
                    // compareAndSet is retried only while the reference still holds current. Once
                    // another writer changes it, the outer loop rebuilds updated from the new
                    // value, so no notification is lost.
                    do {
                        if (atomicReference.compareAndSet(current, updated)) {
                            // A SwitchTask is handed to holder.callback only when
                            // StateHolder3.acquire returns true; otherwise the merged value just
                            // waits in the reference.
                            if (StateHolder3.acquire(holder)) {
                                SwitchTask task = new SwitchTask(4, holder);
                                holder.callback.invoke(task);
                            }
                            return UnitValue.INSTANCE;
                        }
                    } while (atomicReference.get() == current);
                }
            }
            case 4:
                Composer composer = (Composer) obj;
                // Composable body: it is skipped through skipToGroupEnd when the flags masked with
                // 11 equal 2 and the composer is skipping. Otherwise BindState renders the
                // fragment's content, with 8 as its flags.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ((SupportFragment) this.state).BindState((Composer) composer, 8);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // Emits one layout node measured with a centred alignment, fills it with the
                    // music content's image sized 72, and closes it with endNode.
                    BoxAlignment center = AlignmentHorizontal.CENTER;
                    Modifier fillElement = androidx.compose.foundation.layout.d.c;
                    MeasurePolicyResult measurePolicy = BoxLayout.measurePolicy(center, false);
                    int currentCompositeKeyHash = ((ComposerImpl) composer2).currentCompositeKeyHash;
                    CompositionLocalMap currentCompositionLocals = ((ComposerImpl) composer2).getCurrentCompositionLocals();
                    Matcher2 materialize = ComposeNodeHelper.materialize(composer2, fillElement);
                    NodeSetterHost.Companion.getClass();
                    NoOpScope constructor = NodeApplierSet.CONSTRUCTOR;
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getApplier() instanceof Applier) {
                        // A node is created while inserting and reused otherwise; the setters
                        // below must run between startReusableNode and endNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeHelper.set(composer2, measurePolicy, NodeApplierSet.SET_MEASURE_POLICY);
                        ComposeNodeHelper.set(composer2, currentCompositionLocals, NodeApplierSet.SET_COMPOSITION_LOCALS);
                        NodeSetterKey compositeKeyHashCode = NodeApplierSet.SET_BLOCK;
                        // The composite key hash is written only on insert or when it differs from
                        // the remembered value, which avoids redundant updates.
                        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                            CacheHelpersKt.updateIntAndApply(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, compositeKeyHashCode);
                        }
                        ComposeNodeHelper.set(composer2, materialize, NodeApplierSet.SET_MODIFIER);
                        // String.valueOf turns a null image url into the text null instead of
                        // throwing.
                        ChannelKt.AsyncImage(String.valueOf(((MusicContent) this.state).getImageUrl()), null, androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a_4, 72), ImageDefaults.ALIGNMENT, ImageDefaults.CONTENT_SCALE, ContentDefaults.INSTANCE, composer2, 1597872, 48, 128936);
                        composerImpl.endNode();
                    } else {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 6:
                // Aligns a zero size inside the given size for the layout direction and wraps the
                // packed result in an IntOffset.
                long packedValue = ((IntSize) obj).packedValue;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                return new IntOffset(((BiasAlignment) this.state).align(0L, packedValue, layoutDirection));
            default:
                long packedValue2 = ((IntSize) obj).packedValue;
                // Only the width is used: packedValue2 >> 32 takes the high 32 bits, so a size of
                // 200 by 80 yields 200. The aligned x is then packed with a y of 0.
                return new IntOffset(ColorUtils.packIntPair(((VerticalAlignment) this.state).align(0, (int) (packedValue2 >> 32), (LayoutDirection) obj2), 0));
        }
    }
}
