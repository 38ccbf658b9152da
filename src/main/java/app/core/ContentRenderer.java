/*
 * Renders a piece of text as Compose UI for several call sites, with kind choosing the branch
 * inside invoke and text supplying the string each branch shows. invoke gets a scope receiver, the
 * Composer and a change bitmask. Each branch first tests whether it may skip. Otherwise it emits a
 * box layout node around a Text, calls Text directly, or hands off to
 * ChatMessageKt.renderTextBlock. Kinds 2 and 3 behave identically, any kind outside 0 to 4 takes
 * the default branch, and every branch returns UnitValue.INSTANCE.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Lambda;

public final class ContentRenderer extends Lambda implements SuspendFunction3 {

    /**
     * Branch selector fixed at construction: 0 expects a LazyItemScope receiver, 2 and 3 a
     * FlowRowScope, and 1, 4 and the default a ColumnScope.
     */
    public final int kind;

    /**
     * String shown by every branch; branch 0 appends it to a fixed prefix, the others show it or
     * pass it on unchanged.
     */
    public final String text;

    /**
     * Takes the text first and the kind second, the reverse of the field order.
     */
    public ContentRenderer(String errorDetail, int kind) {
        // Arity 3 matches the three arguments invoke receives: receiver, composer and change
        // flags.
        super(3);
        this.kind = kind;
        this.text = errorDetail;
    }

    @Override
    public final Object invoke(Object receiver, Object rawComposer, Object rawChanged) {
        int i = this.kind;
        String errorDetail = this.text;
        switch (i) {
            case 0: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // Rejects a null receiver before the composer is touched.
                Intrinsics.checkNotNullParameter(item, "$this$item");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // skip when the inputs are unchanged and the composer is skipping
                if ((((changed & 14) == 0 ? (composerImpl.changed(item) ? 4 : 2) | changed : changed) & 91) == 18 && composerImpl.getSkipping()) {
                    // Reached when, for example, changed is 16 and item is reported unchanged: 16
                    // | 2 = 18, 18 & 91 = 18, and the composer is skipping. If changed already
                    // carries receiver bits (changed & 14 nonzero), item is not re-checked.
                    composerImpl.skipToGroupEnd();
                } else {
                    // Modifier taken from the lazy item scope, then materialized against the
                    // composer below.
                    Modifier2 itemModifier = androidx.compose.foundation.lazy.a_2.a(item);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, false);
                    ComposerImpl nodeComposer = (ComposerImpl) composer;
                    // Read before the node is started; the key is stored on the node through
                    // SET_BLOCK and the local map is set onto it through SET_DENSITY.
                    int compoundHashKey = nodeComposer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = nodeComposer.getCurrentCompositionLocalMap();
                    Modifier2 modifierMaterializedSemantics = ComposeNodeHelper.materialize(composer, itemModifier);

                    // emit the box node holding the text
                    boolean applierMatches = nodeComposer.getApplier() instanceof Applier;
                    // A composer whose applier is not an Applier cannot host the node, so
                    // composition fails here; throw null is reached only if fail returns.
                    if (!applierMatches) {
                        ComposerError.fail();
                        throw null;
                    }
                    // Paired with endNode at the end of this branch; every node opened here must
                    // be closed there.
                    nodeComposer.startReusableNode();
                    // On first composition a new node is built from the constructor; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if (nodeComposer.getInserting()) {
                        nodeComposer.createNode(NodeApplierSet.CONSTRUCTOR);
                    } else {
                        nodeComposer.useNode();
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_MEASURE_POLICY, measurePolicy);
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_DENSITY, currentCompositionLocalMap);
                    NodeSetterKey memorizedIntSetter = NodeApplierSet.SET_BLOCK;
                    // Writes the hash key only when inserting or when the stored slot holds a
                    // different value, so an unchanged key does not re-run the setter on every
                    // recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.nextSlot(), compoundHashKey)) {
                        unnamed.CacheHelpersKt.updateIntAndApply(compoundHashKey, nodeComposer, compoundHashKey, memorizedIntSetter);
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_MODIFIER, modifierMaterializedSemantics);
                    // Shows the fixed prefix followed by errorDetail in red, with the shared font
                    // family and the current LocalTextStyle; composed between startReusableNode
                    // and endNode, so it becomes the box node's child.
                    TextKt.Text("خطا در دریافت اطلاعات: " + errorDetail, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.a_4, 16, 0.0f, 2), ColorValue.RED, 0L, null, null, ChatMessageKt.peydaFontFamily, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, (TextStyle) nodeComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle()), composer, 1573296, 0, 64952);
                    // Closes the box node opened by startReusableNode.
                    nodeComposer.endNode();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ColumnScope card = (ColumnScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Only the 81 bits are tested, so the receiver's bits (mask 14) are ignored; with
                // changed = 16, 16 & 81 = 16 and the branch may skip.
                if ((changed & 81) == 16 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Box modifier materialized below; unlike branch 0 it does not depend on the
                    // receiver.
                    Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, false);
                    ComposerImpl nodeComposer = (ComposerImpl) composer;
                    int compoundHashKey = nodeComposer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = nodeComposer.getCurrentCompositionLocalMap();
                    Modifier2 modifierMaterializedSemantics = ComposeNodeHelper.materialize(composer, fillMaxSize);
                    boolean applierMatches = nodeComposer.getApplier() instanceof Applier;
                    if (!applierMatches) {
                        ComposerError.fail();
                        throw null;
                    }
                    nodeComposer.startReusableNode();
                    if (nodeComposer.getInserting()) {
                        nodeComposer.createNode(NodeApplierSet.CONSTRUCTOR);
                    } else {
                        nodeComposer.useNode();
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_MEASURE_POLICY, measurePolicy);
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_DENSITY, currentCompositionLocalMap);
                    NodeSetterKey memorizedIntSetter = NodeApplierSet.SET_BLOCK;
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.nextSlot(), compoundHashKey)) {
                        unnamed.CacheHelpersKt.updateIntAndApply(compoundHashKey, nodeComposer, compoundHashKey, memorizedIntSetter);
                    }
                    ComposeNodeHelper.set(composer, NodeApplierSet.SET_MODIFIER, modifierMaterializedSemantics);
                    // Black text of size 12 in regular weight with the shared font family; unlike
                    // branch 0, errorDetail has no prefix and the style is a new TextStyleSpec
                    // instead of LocalTextStyle.
                    TextKt.Text(errorDetail, null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(12), null, TextStyleKind.REGULAR, ChatMessageKt.peydaFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, new PlatformStyleSpec(), 16252927), composer, 1772928, 0, 65426);
                    nodeComposer.endNode();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                FlowRowScope flowRow = (FlowRowScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                Intrinsics.checkNotNullParameter(flowRow, "$this$FlowRow");
                // When the caller left the receiver bits at 0, they are filled in: 4 if the
                // composer sees flowRow as changed, 2 if not.
                if ((changed & 14) == 0) {
                    changed |= ((ComposerImpl) composer).changed(flowRow) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // For example, changed = 16 with an unchanged flowRow gives 18, and 18 & 91 = 18,
                // so rendering is skipped while the composer is skipping.
                if ((changed & 91) == 18 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Only the receiver's bits are forwarded; the other bits of changed are
                    // dropped.
                    ChatMessageKt.renderTextBlock(flowRow, errorDetail, composer, changed & 14);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Same steps as branch 2, so kinds 2 and 3 render identically.
                FlowRowScope flowRow = (FlowRowScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                Intrinsics.checkNotNullParameter(flowRow, "$this$FlowRow");
                if ((changed & 14) == 0) {
                    changed |= ((ComposerImpl) composer).changed(flowRow) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 91) == 18 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ChatMessageKt.renderTextBlock(flowRow, errorDetail, composer, changed & 14);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ColumnScope card = (ColumnScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if ((changed & 81) == 16 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Emits Text directly into the card's column without a box node, using the
                    // current LocalTextStyle and the shared font family.
                    TextKt.Text(errorDetail, androidx.compose.foundation.layout.a_2.k(ModifierCompanion.INSTANCE, 10, 2), 0L, 0L, null, null, ChatMessageKt.peydaFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, (TextStyle) composerImpl.consume(androidx.compose.material3.TextKt.getLocalTextStyle()), composer, 1572912, 0, 65468);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ColumnScope card = (ColumnScope) receiver;
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // Same skip test as branch 1, written as nested checks with an early return
                // instead of an else block.
                if ((changed & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                // From here the steps match branch 1: a box node with the same measure policy and
                // modifier.
                Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, false);
                ComposerImpl nodeComposer = (ComposerImpl) composer;
                int compoundHashKey = nodeComposer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap = nodeComposer.getCurrentCompositionLocalMap();
                Modifier2 modifierMaterializedSemantics = ComposeNodeHelper.materialize(composer, fillMaxSize);
                boolean applierMatches = nodeComposer.getApplier() instanceof Applier;
                if (!applierMatches) {
                    ComposerError.fail();
                    throw null;
                }
                nodeComposer.startReusableNode();
                if (nodeComposer.getInserting()) {
                    nodeComposer.createNode(NodeApplierSet.CONSTRUCTOR);
                } else {
                    nodeComposer.useNode();
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.SET_MEASURE_POLICY, measurePolicy);
                ComposeNodeHelper.set(composer, NodeApplierSet.SET_DENSITY, currentCompositionLocalMap);
                NodeSetterKey memorizedIntSetter = NodeApplierSet.SET_BLOCK;
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.nextSlot(), compoundHashKey)) {
                    unnamed.CacheHelpersKt.updateIntAndApply(compoundHashKey, nodeComposer, compoundHashKey, memorizedIntSetter);
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.SET_MODIFIER, modifierMaterializedSemantics);
                // Differs from branch 1 only in the modifier built by a_2.h and in the flag values
                // passed to Text.
                TextKt.Text(errorDetail, androidx.compose.foundation.layout.a_2.h(ModifierCompanion.INSTANCE, 0.0f, 1.5f, 1), ColorValue.BLACK, ComposeUiUtils.packIntAsSize(12), null, TextStyleKind.REGULAR, ChatMessageKt.peydaFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, new PlatformStyleSpec(), 16252927), composer, 1772976, 0, 65424);
                // Closes the node opened by startReusableNode before the default branch returns.
                nodeComposer.endNode();
                return UnitValue.INSTANCE;
            }
        }
    }
}
