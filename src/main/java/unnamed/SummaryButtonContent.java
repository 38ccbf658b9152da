/*
 * Button content slot that lays out a row node holding the ic_summary icon, a spacer and a fixed
 * text label, both tinted with the re_design_background color. The row measure policy uses
 * CenterVertically and AlignmentHorizontal.top. The text uses the peyda_medium font on top of the
 * current LocalTextStyle. The single shared INSTANCE is wrapped by
 * ComposableSingletons.summaryButton.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.AlignmentHorizontal;
import app.core.AlignmentVertical;
import androidx.compose.runtime.Applier;
import app.core.ComposeNodeHelper;
import app.core.ComposeUiUtils;
import app.core.ComposerError;
import app.core.Image2;
import app.core.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.MessageFormatter2;
import app.core.ModifierCompanion;
import app.core.Modifier2;
import app.core.NodeApplierSet;
import app.core.NodeSetterHost;
import app.core.NodeSetterKey;
import app.core.NoOpScope;
import androidx.compose.ui.graphics.painter.Painter;
import app.core.ConstraintUtils;
import app.core.RowLayoutFactory;
import app.core.RowMeasurePolicy;
import app.core.SuspendFunction3;
import app.core.TextKt;
import app.core.TextStyleSpec;
import app.core.UnitValue;
import app.core.Assert;
import app.core.ViewModelScopes;

import androidx.compose.foundation.layout.d;

import com.ixnevia.zigap.R;

public final class SummaryButtonContent extends Lambda implements SuspendFunction3 {
  /**
   * Holds no per-use state, so one shared instance serves every use.
   */
  public static final SummaryButtonContent INSTANCE = new SummaryButtonContent(3);

  @Override
  public final Object invoke(Object scope, Object o1, Object o2) {
    RowScope buttonScope = (RowScope) scope;
    Composer composer = (Composer) o1;
    int i = ((Number) o2).intValue();
    Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
    ComposerImpl c = (ComposerImpl) composer;
    // Mask 81 is 64 + 16 + 1. The body is skipped only with bit 16 set, bits 1 and 64 clear and
    // the composer skipping. For example, i = 16 may skip, while i = 17 or 80 always recomposes.
    if ((i & 81) == 16 && c.getSkipping()) {
      c.skipToGroupEnd();
    } else {
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Modifier fillMax = d.a_4;
      RowMeasurePolicy rowPolicy =
          RowLayoutFactory.rowMeasurePolicy(
              AlignmentVertical.CenterVertically, AlignmentHorizontal.top, composer, 54);
      c = (ComposerImpl) composer;
      // Compound key hash, compared with the next slot to decide whether the node's key hash must
      // be rewritten.
      int groupKey = c.getCompoundKeyHash();
      CompositionLocalMap localsHolder = c.getCurrentCompositionLocalMap();
      Modifier2 combinedModifier = ComposeNodeHelper.materialize(composer, fillMax);
      NodeSetterHost.INSTANCE.getClass();
      NoOpScope factory = NodeApplierSet.Constructor;
      if (!(c.getApplier() instanceof Applier)) {
        ComposerError.invalidApplier();
        throw null;
      }
      // startNode pairs with endNode at the end. The icon, spacer and text emitted between them
      // become the row's children, in that order.
      c.startNode();
      // A new node is built on first insertion; on recomposition the existing node is reused.
      if (c.getInserting()) {
        c.createNode(factory);
      } else {
        c.useNode();
      }
      ComposeNodeHelper.setValue(composer, NodeApplierSet.SetMeasurePolicy, rowPolicy);
      ComposeNodeHelper.setValue(composer, NodeApplierSet.SetResolvedCompositionLocals, localsHolder);
      NodeSetterKey setKeyHash = NodeApplierSet.SetCompositeKeyHash;
      // The key hash is written only when inserting or when the stored value differs from
      // groupKey.
      if (c.getInserting() || !Intrinsics.areEqual(c.nextSlot(), groupKey)) {
        CacheHelpersKt.updateIntAndApply(groupKey, c, groupKey, setKeyHash);
      }
      ComposeNodeHelper.setValue(composer, NodeApplierSet.SetModifier, combinedModifier);
      Painter icon = ComposeUiUtils.painterResource(R.drawable.ic_summary, composer, 0);
      // Resolved on each composition; the same color resource is resolved again for the label
      // text.
      long colorValue = ConstraintUtils.colorResource(composer, R.color.re_design_background);
      Image2.Image(icon, "Summary", d.i(modifier, 16), colorValue, composer, 440, 0);
      MessageFormatter2.Spacer(composer, d.l(modifier, 4));
      CompositionLocal localStyle = androidx.compose.material3.TextKt.getLocalTextStyle();
      // Current LocalTextStyle, passed as the base style of the label.
      Object consumed = ((ComposerImpl) composer).consume(localStyle);
      TextStyle iconStyle = (TextStyle) consumed;
      int fontRes = R.font.peyda_medium;
      int fontSize = 14;
      // The font is built from the peyda_medium resource, with null and 14 as its other arguments.
      FontFamily font = Assert.fontFamily(ViewModelScopes.font(fontRes, null, fontSize));

      TextKt.Text(
              "خلاصه",
              null,
              ConstraintUtils.colorResource(composer, R.color.re_design_background),
              0L,
              null,
              null,
              font,
              0L,
              null,
              null,
              0L,
              0,
              false,
              1,
              0,
              null,
              iconStyle,
              composer,
              6,
              3072,
              57274);
      // Closes the row node; anything emitted after it would fall outside the row.
      c.endNode();
    }
    return UnitValue.INSTANCE;
  }

  public SummaryButtonContent(int arity) {
    super(arity);
  }
}
