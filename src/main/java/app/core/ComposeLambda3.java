/*
 * Runs one of five bodies chosen by caseIndex. Each body casts the three captured objects to the
 * types that case expects, so an index paired with the wrong captures fails with
 * ClassCastException when invoke runs. Cases 0 to 2 pass the captures to another composable. Case
 * 3 emits two nested column layout nodes for the payment screen by hand. Any other index reads
 * both arguments as floats and pushes a drag delta into scroll logic. Every path returns
 * UnitValue.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda3 extends Lambda implements SuspendFunction2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * super(2) records an arity of two, matching invoke(p1, p2); the captures are stored untyped
     * and are only cast inside the chosen case.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, int i4) {
        super(2);
        this.caseIndex = i4;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                // In cases 0 to 2, p2 holds the changed flags: when its low two bits equal 2 and
                // the composer reports skipping, the group is skipped; otherwise the body
                // composes.
                if ((((Number) p2).intValue() & 3) == 2
                        && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    LocalCompositions.provideCommonLocals(
                            (AndroidOwner) this.first, (UriOpener) this.second, (SuspendFunction2) this.third, composer, 0);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl2;
                if ((((Number) p2).intValue() & 3) == 2
                        && (composerImpl2 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // The content color local is bound to the alpha that ColorValue.getAlpha
                    // derives from the ValueHolder2's current ColorValue, and the remembered
                    // ColorContentLambda composes inside that provision.
                    Check.provideValue(
                            ColorLocals.contentColor.provides(
                                    ColorValue.getAlpha(((ColorValue) ((ValueHolder2) this.first).getValue()).value)),
                            FirebaseHolder.rememberLambda(
                                    -1699085201,
                                    new ColorContentLambda((ColorScheme2) this.second, (SuspendFunction3) this.third, 2),
                                    composer),
                            composer,
                            56);
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl3;
                if ((((Number) p2).intValue() & 3) == 2
                        && (composerImpl3 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    ContextMenuColors contextMenuColors = (ContextMenuColors) this.first;
                    // The same ContextMenuColors goes to render and into the remembered
                    // MenuItemsLambda, so the items use the menu's colors.
                    ButtonBridge.render(
                            contextMenuColors,
                            (Matcher2) this.second,
                            FirebaseHolder.rememberLambda(
                                    1156688164,
                                    new MenuItemsLambda((Function1) this.third, 1, contextMenuColors),
                                    composer),
                            composer,
                            384,
                            0);
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl4;
                // Case 3 masks with 11 instead of 3, so bit 8 of the flags must also be clear
                // before the group may skip.
                if ((((Number) p2).intValue() & 11) == 2
                        && (composerImpl4 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // The outer column's modifier is built from ScreenColors.background and
                    // Shapes.rectangle; its arrangement and alignment are reused for the inner
                    // column.
                    Matcher2 rootModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d.c, ScreenColors.background, Shapes.rectangle);
                    VerticalArrangement arrangement = Arrangement2.top;
                    HorizontalAlignment alignment = AlignmentHorizontal.start;
                    MeasurePolicyHolder measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, 0);
                    ComposerImpl composerImpl5 = (ComposerImpl) composer;
                    // The key hash and local map are read before the node starts, because they
                    // describe the current group and are written into the node below.
                    int i4 = composerImpl5.getCompoundKeyHash();
                    CompositionLocalMap localMap = composerImpl5.getCurrentCompositionLocalMap();
                    Matcher2 materializedModifier = ComposeNodeHelper.materializeModifier(composer, rootModifier);
                    NodeSetterHost.Companion.getClass();
                    NoOpScope noOpScope = NodeApplierSet.nodeFactory;
                    // Emitting a node needs an Applier; without one, invalidApplier is called and
                    // the throw ends composition.
                    if (!(composerImpl5.getApplier() instanceof Applier)) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    // The node sequence starts a reusable node, creates one when inserting or
                    // reuses the existing one, then sets the measure policy, locals, key hash and
                    // modifier, and is closed later with endNode.
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(noOpScope);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.setMeasurePolicy, measurePolicy);
                    ComposeNodeHelper.set(composer, NodeApplierSet.setLocalMap, localMap);
                    NodeSetterKey nodeSetterKey = NodeApplierSet.setCompositeKeyHash;
                    // The key hash is only written when inserting or when the remembered value
                    // differs, e.g. remembered 42 and current 42 skip the update.
                    if (composerImpl5.getInserting() || !Intrinsics.areEqual(composerImpl5.rememberedValue(), i4)) {
                        unnamed.CacheHelpersKt.updateIntAndApply(i4, composerImpl5, i4, nodeSetterKey);
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.setModifier, materializedModifier);
                    // Composed first inside the outer column, before the inner column is started.
                    TypeUtils.render(new DispatcherLambda((BackDispatcher) this.first, 5), composer, 0);
                    Matcher2 paddedModifier =
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.a_4, 18, 0.0f, 2);
                    MeasurePolicyHolder innerMeasurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer, 0);
                    ComposerImpl composerImpl6 = (ComposerImpl) composer;
                    int i5 = composerImpl6.getCompoundKeyHash();
                    CompositionLocalMap innerLocalMap = composerImpl6.getCurrentCompositionLocalMap();
                    Matcher2 innerMaterializedModifier = ComposeNodeHelper.materializeModifier(composer, paddedModifier);
                    if (!(composerImpl6.getApplier() instanceof Applier)) {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                    composerImpl6.startReusableNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(noOpScope);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.setMeasurePolicy, innerMeasurePolicy);
                    ComposeNodeHelper.set(composer, NodeApplierSet.setLocalMap, innerLocalMap);
                    if (composerImpl6.getInserting() || !Intrinsics.areEqual(composerImpl6.rememberedValue(), i5)) {
                        unnamed.CacheHelpersKt.updateIntAndApply(i5, composerImpl6, i5, nodeSetterKey);
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.setModifier, innerMaterializedModifier);
                    // One PaymentViewModel feeds both ClientStream and PaymentPanel; PaymentPanel
                    // also gets the ScreenState from the third capture.
                    PaymentViewModel paymentViewModel = (PaymentViewModel) this.second;
                    ClientStream.render(paymentViewModel, composer, 8);
                    PaymentPanel.render(paymentViewModel, (ScreenState) this.third, composer, 72);
                    // The first endNode closes the inner column and the second closes the outer
                    // one; dropping either leaves the node nesting unbalanced.
                    composerImpl6.endNode();
                    composerImpl6.endNode();
                }
                break;
            }
            // p1 is the running drag value, and floatRef.element holds how much of it the scroll
            // logic has consumed so far.
            default: {
                float floatValue = ((Number) p1).floatValue();
                ((Number) p2).floatValue();
                FloatRef floatRef = (FloatRef) this.first;
                float f4 = floatValue - floatRef.element;
                DraggableNode draggableNode = (DraggableNode) this.second;
                // negateIfReversed flips the sign before the value becomes an axis offset and
                // again after dispatch, so the stored total stays in drag units.
                long offset = draggableNode.toAxisOffset(draggableNode.negateIfReversed(f4));
                DraggableNode logic = ((ScrollLogicHolder) this.third).logic;
                float consumed = draggableNode.negateIfReversed(draggableNode.toMainAxis(
                        DraggableNode.dispatchScroll(logic, logic.scrollScope, offset, 1)));
                // Only consumed scroll is added, so any remainder is dispatched again in the next
                // call's delta; e.g. element 0, p1 10 and 6 consumed leave element 6, and a next
                // p1 of 15 dispatches 9.
                floatRef.element += consumed;
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
