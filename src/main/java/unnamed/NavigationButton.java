/*
 * Composable content that emits one box layout node with a centered measure policy and draws a
 * single icon inside it, labelled "Previous" or "Next" according to isPrevious. The previous
 * button also combines the modifier from FirebaseHolder.mirrorModifier(); the next button combines
 * the base modifier instead. Each of the four variant branches runs the same steps: a skip test on
 * the flags, node start or reuse, and writes of measure policy, locals, key hash and modifier. The
 * icon call and the node end follow. The icon, its tint and the direction are fixed at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.AlignmentHorizontal;
import androidx.compose.runtime.Applier;
import app.core.BoxAlignment;
import app.core.BoxLayout;
import app.core.ComposeNodeHelper;
import app.core.ComposerError;
import app.core.FirebaseHolder;
import app.core.Image2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.MeasurePolicyResult;
import app.core.ModifierCompanion;
import app.core.Modifier2;
import app.core.NodeApplierSet;
import app.core.NodeSetterHost;
import app.core.NodeSetterKey;
import app.core.NoOpScope;
import app.core.SuspendFunction2;
import app.core.UnitValue;

import androidx.compose.foundation.layout.d;

public final class NavigationButton extends Lambda implements SuspendFunction2 {

  /**
   * Selects both the content description and whether the mirror modifier is combined.
   */
  public final boolean isPrevious;
  public final ImageVector icon;
  /**
   * Passed unchanged to IconImage as its tint argument.
   */
  public final long tint;
  /**
   * Picks the branch in invoke; every branch does the same work, so it does not change the output.
   */
  public final int variant;

  public NavigationButton(boolean isPrevious, ImageVector icon, long tint, int variant) {
    // Arity 2: the composer and the int flags.
    super(2);
    this.variant = variant;
    this.isPrevious = isPrevious;
    this.icon = icon;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object o1, Object i) {
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) o1;
          int intVal = ((Number) i).intValue();
          ComposerImpl c = (ComposerImpl) composer;
          // Mask 11 is 8 + 2 + 1. Skipping needs bit 2 set, bits 1 and 8 clear and the composer
          // skipping. For example, intVal 2 may skip, while intVal 3 or 10 always recomposes.
          if ((intVal & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
          } else {
            BoxAlignment center = AlignmentHorizontal.Center;
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            MeasurePolicyResult policy = BoxLayout.measurePolicy(center, false);
            c = (ComposerImpl) composer;
            // Current group key, later compared with the next slot to decide whether the node's
            // key hash must be rewritten.
            int groupKey = c.currentGroupKey;
            CompositionLocalMap localsHolder = c.getCurrentCompositionLocalMap();
            // Materialized before the node is started, but only written to the node after the key
            // hash step.
            Modifier2 combinedModifier = ComposeNodeHelper.materialize(composer, modifier);
            NodeSetterHost.INSTANCE.getClass();
            NoOpScope factory = NodeApplierSet.Constructor;
            // If invalidApplier returns, throw null raises a NullPointerException, so no node is
            // started under a mismatched applier.
            if (!(c.getApplier() instanceof Applier)) {
              ComposerError.invalidApplier();
              throw null;
            }
            // startNode opens the node and endNode closes it; the icon emitted between them
            // becomes its child, so the pair must stay balanced.
            c.startNode();
            // When inserting, a new node is built from the Constructor factory; otherwise the node
            // from the previous composition is reused and only updated.
            if (c.getInserting()) {
              c.createNode(factory);
            } else {
              c.useNode();
            }
            // Measure policy and resolved locals are written on every pass, before the key hash
            // and modifier.
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetMeasurePolicy, policy);
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetResolvedCompositionLocals, localsHolder);
            NodeSetterKey setKeyHash = NodeApplierSet.SetCompositeKeyHash;
            // The key hash is written only on insert or when the stored slot differs from
            // groupKey; an unchanged reused node skips the write.
            if (c.getInserting() || !Intrinsics.areEqual(c.nextSlot(), groupKey)) {
              CacheHelpersKt.updateIntAndApply(groupKey, c, groupKey, setKeyHash);
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetModifier, combinedModifier);
            // The description depends only on isPrevious, not on which icon was passed in.
            String desc = isPrevious ? "Previous" : "Next";
            // d.i(modifier, 28) is computed for both directions; only the second operand of
            // combine differs.
            Modifier2 combinedWithMirror =
                d.i(modifier, 28).combine(isPrevious ? FirebaseHolder.mirrorModifier() : modifier);
            Image2.IconImage(icon, desc, combinedWithMirror, tint, composer, 0, 0);
            // Must follow the icon call; closing earlier would leave the icon outside this node.
            c.endNode();
          }
          return UnitValue.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) o1;
          int intVal = ((Number) i).intValue();
          ComposerImpl c = (ComposerImpl) composer;
          // Same steps and values as variant 0; the branches differ only in the variant number
          // that reaches them.
          if ((intVal & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
          } else {
            BoxAlignment center = AlignmentHorizontal.Center;
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            MeasurePolicyResult policy = BoxLayout.measurePolicy(center, false);
            c = (ComposerImpl) composer;
            int groupKey = c.currentGroupKey;
            CompositionLocalMap localsHolder = c.getCurrentCompositionLocalMap();
            Modifier2 combinedModifier = ComposeNodeHelper.materialize(composer, modifier);
            NodeSetterHost.INSTANCE.getClass();
            NoOpScope factory = NodeApplierSet.Constructor;
            if (!(c.getApplier() instanceof Applier)) {
              ComposerError.invalidApplier();
              throw null;
            }
            c.startNode();
            if (c.getInserting()) {
              c.createNode(factory);
            } else {
              c.useNode();
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetMeasurePolicy, policy);
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetResolvedCompositionLocals, localsHolder);
            NodeSetterKey setKeyHash = NodeApplierSet.SetCompositeKeyHash;
            if (c.getInserting() || !Intrinsics.areEqual(c.nextSlot(), groupKey)) {
              CacheHelpersKt.updateIntAndApply(groupKey, c, groupKey, setKeyHash);
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetModifier, combinedModifier);
            String desc = isPrevious ? "Previous" : "Next";
            Modifier2 combinedWithMirror =
                d.i(modifier, 28).combine(isPrevious ? FirebaseHolder.mirrorModifier() : modifier);
            Image2.IconImage(icon, desc, combinedWithMirror, tint, composer, 0, 0);
            c.endNode();
          }
          return UnitValue.INSTANCE;
        }
      case 2:
        {
          Composer composer = (Composer) o1;
          int intVal = ((Number) i).intValue();
          ComposerImpl c = (ComposerImpl) composer;
          // Identical to variant 0, including the mask 11 skip test and the node start and end
          // pairing.
          if ((intVal & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
          } else {
            BoxAlignment center = AlignmentHorizontal.Center;
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            MeasurePolicyResult policy = BoxLayout.measurePolicy(center, false);
            c = (ComposerImpl) composer;
            int groupKey = c.currentGroupKey;
            CompositionLocalMap localsHolder = c.getCurrentCompositionLocalMap();
            Modifier2 combinedModifier = ComposeNodeHelper.materialize(composer, modifier);
            NodeSetterHost.INSTANCE.getClass();
            NoOpScope factory = NodeApplierSet.Constructor;
            if (!(c.getApplier() instanceof Applier)) {
              ComposerError.invalidApplier();
              throw null;
            }
            c.startNode();
            if (c.getInserting()) {
              c.createNode(factory);
            } else {
              c.useNode();
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetMeasurePolicy, policy);
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetResolvedCompositionLocals, localsHolder);
            NodeSetterKey setKeyHash = NodeApplierSet.SetCompositeKeyHash;
            if (c.getInserting() || !Intrinsics.areEqual(c.nextSlot(), groupKey)) {
              CacheHelpersKt.updateIntAndApply(groupKey, c, groupKey, setKeyHash);
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetModifier, combinedModifier);
            String desc = isPrevious ? "Previous" : "Next";
            Modifier2 combinedWithMirror =
                d.i(modifier, 28).combine(isPrevious ? FirebaseHolder.mirrorModifier() : modifier);
            Image2.IconImage(icon, desc, combinedWithMirror, tint, composer, 0, 0);
            c.endNode();
          }
          return UnitValue.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) o1;
          int intVal = ((Number) i).intValue();
          ComposerImpl c = (ComposerImpl) composer;
          // Variant 3 and any other unmatched value land here and render the same box and icon.
          if ((intVal & 11) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
          } else {
            BoxAlignment center = AlignmentHorizontal.Center;
            Modifier2 modifier = ModifierCompanion.INSTANCE;
            MeasurePolicyResult policy = BoxLayout.measurePolicy(center, false);
            c = (ComposerImpl) composer;
            int groupKey = c.currentGroupKey;
            CompositionLocalMap localsHolder = c.getCurrentCompositionLocalMap();
            Modifier2 combinedModifier = ComposeNodeHelper.materialize(composer, modifier);
            NodeSetterHost.INSTANCE.getClass();
            NoOpScope factory = NodeApplierSet.Constructor;
            if (!(c.getApplier() instanceof Applier)) {
              ComposerError.invalidApplier();
              throw null;
            }
            c.startNode();
            if (c.getInserting()) {
              c.createNode(factory);
            } else {
              c.useNode();
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetMeasurePolicy, policy);
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetResolvedCompositionLocals, localsHolder);
            NodeSetterKey setKeyHash = NodeApplierSet.SetCompositeKeyHash;
            if (c.getInserting() || !Intrinsics.areEqual(c.nextSlot(), groupKey)) {
              CacheHelpersKt.updateIntAndApply(groupKey, c, groupKey, setKeyHash);
            }
            ComposeNodeHelper.setValue(composer, NodeApplierSet.SetModifier, combinedModifier);
            String desc = isPrevious ? "Previous" : "Next";
            Modifier2 combinedWithMirror =
                d.i(modifier, 28).combine(isPrevious ? FirebaseHolder.mirrorModifier() : modifier);
            Image2.IconImage(icon, desc, combinedWithMirror, tint, composer, 0, 0);
            c.endNode();
          }
          return UnitValue.INSTANCE;
        }
    }
  }
}
