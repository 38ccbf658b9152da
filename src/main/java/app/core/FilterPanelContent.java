/*
 * Composes a filter panel: a header with a close icon button and a title, a body column with four
 * selectable fields for transaction type, transaction status, start date and end date, an optional
 * warning row, and a footer holding one button. Field values are read from the FilterState in
 * filterState, and each field gets one cached lambda bound to selectorState and one bound to
 * filterState. The footer shows an inert outlined button when hasDateError is true, a filled apply
 * button when any filter is set, and otherwise an outlined button that calls onDismiss.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontFamily;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.subscriptionHistory.FilterState;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda called with a Composer and an int of change flags; the five fields hold what
 * the caller captured.
 */
public final class FilterPanelContent extends Lambda implements SuspendFunction2 {

    /**
     * Read for each field's value and for the set-filter count, and handed to the lambdas that
     * change it.
     */
    public final MutableState filterState;
    /**
     * Called by the header close button and, through DelegatingLambda, by the footer button shown
     * when no filter is set.
     */
    public final Function0 onDismiss;
    /**
     * Passed only to the field lambdas built with codes 5, 7, 9 and 11; not read here.
     */
    public final MutableState selectorState;
    /**
     * When true, adds the warning row and makes the footer an outlined button whose click does
     * nothing.
     */
    public final boolean hasDateError;
    /**
     * Reached only through FilterApplyAction on the filled footer button.
     */
    public final Function1 onApply;


    public FilterPanelContent(Function0 function0, MutableState mutableState, boolean z, MutableState mutableState2, Function1 function1) {
        super(2);
        this.onDismiss = function0;
        this.filterState = mutableState;
        this.hasDateError = z;
        this.selectorState = mutableState2;
        this.onApply = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mask 11 is binary 1011; a result of 2 means bit 1 is set and bits 0 and 3 are clear, and
        // only then, if the composer is already skipping, is the whole body skipped up to its
        // group end.
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        if ((iIntValue & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fillElement = androidx.compose.foundation.layout.d.c;
        long jF = Color2.color(4294309365L);
        // One CornerShape is shared by the outer, header and footer backgrounds.
        CornerShape shape = MusicPlayerUtils.defaultShape;
        Matcher2 matcher2B2 = androidx.compose.foundation.a_2.b(fillElement, jF, shape);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(1855018543);
        // The slot holds Empty.MARKER only on first composition, so one ChannelHolder is created
        // then and the same one is returned on every later pass.
        Object objP = composerImpl2.rememberedValue();
        Object obj3 = Empty.MARKER;
        if (objP == obj3) {
            objP = new ChannelHolder();
            composerImpl2.updateRememberedValue(objP);
        }
        ChannelHolder channelHolder = (ChannelHolder) objP;
        composerImpl2.endReplaceGroup();
        // The background modifier is wrapped with that remembered holder and the shared NO_OP
        // lambda, so the wrapper receives the same holder object each time.
        Matcher2 matcher2E = androidx.compose.foundation.a_2.e(matcher2B2, channelHolder, null, false, null, SharedLambdas.NO_OP, 28);
        Arrangement.Vertical verticalArrangement = AlignmentVertical.top;
        Alignment.Horizontal horizontalAlign = AlignmentHorizontal.columnStart;
        // Outer column is measured with top arrangement and start alignment.
        MeasurePolicyHolder measurePolicyHolderA = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlign, composerImpl2, 0);
        // Key hash and composition locals are read before the modifier is materialized; all three,
        // plus the measure policy, are written into the node below.
        int i = composerImpl2.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN = composerImpl2.getCurrentCompositionLocalMap();
        Matcher2 matcher2C = ComposeNodeHelper.materialize(composerImpl2, matcher2E);
        ComposeUiNode.companion.getClass();
        NoOpScope noOpScope = NodeApplierSet.nodeFactory;
        // The applier type is checked once and the result reused before each node; on failure
        // invalidApplier is called, and if it returns, throw null raises a NullPointerException.
        boolean z = composerImpl2.getApplier() instanceof Applier;
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl2.startReusableNode();
        // A node is created only while inserting; on recomposition the existing node is reused,
        // and the setters below update it either way.
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(noOpScope);
        } else {
            composerImpl2.useNode();
        }
        NodeSetterKey nodeSetterKey = NodeApplierSet.setMeasurePolicy;
        // Properties are set in a fixed order for every node: measure policy, local map, key hash,
        // modifier.
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey, measurePolicyHolderA);
        NodeSetterKey nodeSetterKey2 = NodeApplierSet.setLocalMap;
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey2, compositionLocalsHolderN);
        NodeSetterKey nodeSetterKey3 = NodeApplierSet.setCompositeKeyHash;
        // The key hash is written when inserting or when the remembered value differs from i, so
        // an unchanged hash is not rewritten.
        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i)) {
            unnamed.CacheHelpersKt.updateIntAndApply(i, composerImpl2, i, nodeSetterKey3);
        }
        NodeSetterKey nodeSetterKey4 = NodeApplierSet.setModifier;
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey4, matcher2C);
        Modifier fillElement2 = androidx.compose.foundation.layout.d.a_4;
        // Header box: fillElement2 with 56, the header background and the shared shape, children
        // placed by headerAlignment.
        Matcher2 matcher2D = androidx.compose.foundation.layout.d.d(fillElement2, 56);
        long jF2 = DurationState.headerBackground;
        Matcher2 matcher2B3 = androidx.compose.foundation.a_2.b(matcher2D, jF2, shape);
        MeasurePolicyResult measurePolicyResultE = BoxLayout.measurePolicy(AlignmentHorizontal.headerAlignment, false);
        int i2 = composerImpl2.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN2 = composerImpl2.getCurrentCompositionLocalMap();
        Matcher2 matcher2C2 = ComposeNodeHelper.materialize(composerImpl2, matcher2B3);
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        // Same start, create-or-reuse, set and end sequence as the outer column; each later node
        // repeats it.
        composerImpl2.startReusableNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(noOpScope);
        } else {
            composerImpl2.useNode();
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey, measurePolicyResultE);
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey2, compositionLocalsHolderN2);
        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i2)) {
            unnamed.CacheHelpersKt.updateIntAndApply(i2, composerImpl2, i2, nodeSetterKey3);
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey4, matcher2C2);
        // Close icon button aligned inside the box by buttonAlignment; its click calls onDismiss
        // directly.
        Matcher2 matcher2B4 = androidx.compose.foundation.layout.b.a_4.a(modifierCompanion, AlignmentHorizontal.buttonAlignment);
        Function2 composableAction = ComposeContentLambda2.CLOSE_ICON;
        Function0 function02 = this.onDismiss;
        IconButtons.iconButton(function02, matcher2B4, false, null, composableAction, composerImpl2, 24576, 12);
        long jZ = ResourceValues.sp(16);
        FontFamily defaultLocale = FilterComponentsKt.peydaBoldFont;
        // Title at 16 sp in the bold font family and the title color.
        TextKt.Text("فیلترها", null, DurationState.titleText, jZ, null, null, defaultLocale, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1576326, 0, 130994);
        // Closes the header box before the body column opens as its sibling.
        composerImpl2.endNode();
        // Body column uses the same top arrangement and start alignment as the outer column.
        Matcher2 matcher2J = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d.n(fillElement2), 16);
        MeasurePolicyHolder measurePolicyHolderA2 = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlign, composerImpl2, 0);
        int i3 = composerImpl2.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN3 = composerImpl2.getCurrentCompositionLocalMap();
        Matcher2 matcher2C3 = ComposeNodeHelper.materialize(composerImpl2, matcher2J);
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl2.startReusableNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(noOpScope);
        } else {
            composerImpl2.useNode();
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey, measurePolicyHolderA2);
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey2, compositionLocalsHolderN3);
        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i3)) {
            unnamed.CacheHelpersKt.updateIntAndApply(i3, composerImpl2, i3, nodeSetterKey3);
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey4, matcher2C3);
        MutableState mutableState = this.filterState;
        // Field value is the selected type's title, or null when no type is selected.
        TransactionType transactionType = ((FilterState) mutableState.getValue()).getTransactionType();
        String title = transactionType != null ? transactionType.getTitle() : null;
        composerImpl2.startReplaceGroup(1270144743);
        // The selectorState lambda (code 5) is remembered once and never rebuilt, since its group
        // makes no changed check.
        Object objP2 = composerImpl2.rememberedValue();
        MutableState mutableState2 = this.selectorState;
        if (objP2 == obj3) {
            objP2 = new unnamed.FilterStateUpdater(mutableState2, 5);
            composerImpl2.updateRememberedValue(objP2);
        }
        Function0 function0F = (Function0) objP2;
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(1270146980);
        // The filterState lambda (code 6) is rebuilt whenever changed reports a different state
        // object, so it never holds an old reference.
        boolean zG = composerImpl2.changed(mutableState);
        Object objP3 = composerImpl2.rememberedValue();
        if (zG || objP3 == obj3) {
            objP3 = new unnamed.FilterStateUpdater(mutableState, 6);
            composerImpl2.updateRememberedValue(objP3);
        }
        composerImpl2.endReplaceGroup();
        // Arguments are the label, the current value, the selectorState lambda, then the
        // filterState lambda.
        FilterComponentsKt.SelectableField("نوع تراکنش", title, function0F, (Function0) objP3, composerImpl2, 390, 0);
        // An 8-unit spacer separates the two fields of a pair.
        MessageFormatter2.spacer(composerImpl2, androidx.compose.foundation.layout.d.d(modifierCompanion, 8));
        // Status field repeats the same pattern with codes 7 and 8.
        TransactionStatus transactionStatus = ((FilterState) mutableState.getValue()).getTransactionStatus();
        String title2 = transactionStatus != null ? transactionStatus.getTitle() : null;
        composerImpl2.startReplaceGroup(1270157993);
        Object objP4 = composerImpl2.rememberedValue();
        if (objP4 == obj3) {
            objP4 = new unnamed.FilterStateUpdater(mutableState2, 7);
            composerImpl2.updateRememberedValue(objP4);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(1270160294);
        boolean zG2 = composerImpl2.changed(mutableState);
        Object objP5 = composerImpl2.rememberedValue();
        if (zG2 || objP5 == obj3) {
            objP5 = new unnamed.FilterStateUpdater(mutableState, 8);
            composerImpl2.updateRememberedValue(objP5);
        }
        composerImpl2.endReplaceGroup();
        FilterComponentsKt.SelectableField("وضعیت تراکنش", title2, (Function0) objP4, (Function0) objP5, composerImpl2, 390, 0);
        long jZ2 = ResourceValues.sp(14);
        long j = DurationState.secondaryText;
        // Section label above the date pair, at 14 sp in the secondary color.
        TextKt.Text("تاریخ تراکنش", androidx.compose.foundation.layout.a_2.n(modifierCompanion, 4, 24, 0.0f, 8, 4), j, jZ2, null, null, defaultLocale, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1576326, 0, 130992);
        // Both dates pass through Preconditions2.formatDate; the start field uses codes 9 and 10,
        // the end field 11 and 12.
        String strT = Preconditions2.formatDate(((FilterState) mutableState.getValue()).getFromDate());
        composerImpl2.startReplaceGroup(1270180077);
        Object objP6 = composerImpl2.rememberedValue();
        if (objP6 == obj3) {
            objP6 = new unnamed.FilterStateUpdater(mutableState2, 9);
            composerImpl2.updateRememberedValue(objP6);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(1270182493);
        boolean zG3 = composerImpl2.changed(mutableState);
        Object objP7 = composerImpl2.rememberedValue();
        if (zG3 || objP7 == obj3) {
            objP7 = new unnamed.FilterStateUpdater(mutableState, 10);
            composerImpl2.updateRememberedValue(objP7);
        }
        composerImpl2.endReplaceGroup();
        FilterComponentsKt.SelectableField("تاریخ شروع", strT, (Function0) objP6, (Function0) objP7, composerImpl2, 390, 0);
        MessageFormatter2.spacer(composerImpl2, androidx.compose.foundation.layout.d.d(modifierCompanion, 8));
        String strT2 = Preconditions2.formatDate(((FilterState) mutableState.getValue()).getToDate());
        composerImpl2.startReplaceGroup(1270193451);
        Object objP8 = composerImpl2.rememberedValue();
        if (objP8 == obj3) {
            objP8 = new unnamed.FilterStateUpdater(mutableState2, 11);
            composerImpl2.updateRememberedValue(objP8);
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(1270195803);
        boolean zG4 = composerImpl2.changed(mutableState);
        Object objP9 = composerImpl2.rememberedValue();
        if (zG4 || objP9 == obj3) {
            objP9 = new unnamed.FilterStateUpdater(mutableState, 12);
            composerImpl2.updateRememberedValue(objP9);
        }
        composerImpl2.endReplaceGroup();
        FilterComponentsKt.SelectableField("تاریخ پایان", strT2, (Function0) objP8, (Function0) objP9, composerImpl2, 390, 0);
        // This group is opened whether or not the flag is set, so the slots after it keep their
        // position when hasDateError flips.
        composerImpl2.startReplaceGroup(1270199995);
        boolean hasError = this.hasDateError;
        if (hasError) {
            // Warning row: the ic_info icon given 20, an 8-unit spacer, then a 13 sp message, with
            // icon and text in the same color value.
            Matcher2 matcher2N = androidx.compose.foundation.layout.a_2.n(fillElement2, 0.0f, 24, 0.0f, 0.0f, 13);
            Alignment.Vertical verticalAlign = AlignmentHorizontal.rowCenter;
            RowMeasurePolicy rowMeasurePolicyB = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.start, verticalAlign, composerImpl2, 54);
            int i5 = composerImpl2.getCompoundKeyHash();
            CompositionLocalMap compositionLocalsHolderN4 = composerImpl2.getCurrentCompositionLocalMap();
            Matcher2 matcher2W = ComposeNodeHelper.materialize(composerImpl2, matcher2N);
            if (!z) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl2.startReusableNode();
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(noOpScope);
            } else {
                composerImpl2.useNode();
            }
            ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey, rowMeasurePolicyB);
            ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey2, compositionLocalsHolderN4);
            if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i5)) {
                unnamed.CacheHelpersKt.updateIntAndApply(i5, composerImpl2, i5, nodeSetterKey3);
            }
            ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey4, matcher2W);
            Painter iconPainter = ResourceValues.loadPainter(R.drawable.ic_info, composerImpl2, 0);
            Image2.icon(iconPainter, "Warning", androidx.compose.foundation.layout.d.i(modifierCompanion, 20), Color2.color(4293212469L), composerImpl2, 3512, 0);
            MessageFormatter2.spacer(composerImpl2, androidx.compose.foundation.layout.d.l(modifierCompanion, 8));
            TextKt.Text("تاریخ پایان نمی\u200cتونه کمتر از تاریخ شروع باشه.", null, Color2.color(4293212469L), ResourceValues.sp(13), null, null, defaultLocale, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1576326, 0, 130994);
            // Closes the warning row; the next endNode closes the body column.
            composerImpl2.endNode();
        }
        composerImpl2.endReplaceGroup();
        composerImpl2.endNode();
        // Footer box: fillElement2 with the footer background and shared shape, navigation bar
        // padding, then a further modifier with 16.
        Matcher2 matcher2J2 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.a_2.b(fillElement2, DurationState.footerBackground, shape)), 16);
        MeasurePolicyResult measurePolicyResultE2 = BoxLayout.measurePolicy(AlignmentHorizontal.footerAlignment, false);
        int i6 = composerImpl2.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN5 = composerImpl2.getCurrentCompositionLocalMap();
        Matcher2 matcher2C4 = ComposeNodeHelper.materialize(composerImpl2, matcher2J2);
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl2.startReusableNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(noOpScope);
        } else {
            composerImpl2.useNode();
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey, measurePolicyResultE2);
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey2, compositionLocalsHolderN5);
        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i6)) {
            unnamed.CacheHelpersKt.updateIntAndApply(i6, composerImpl2, i6, nodeSetterKey3);
        }
        ComposeNodeHelper.setValue(composerImpl2, nodeSetterKey4, matcher2C4);
        // Number of filters that are currently set
        int size = ArraysKt.filterNotNull(new Object[]{((FilterState) mutableState.getValue()).getTransactionType(), ((FilterState) mutableState.getValue()).getTransactionStatus(), ((FilterState) mutableState.getValue()).getFromDate(), ((FilterState) mutableState.getValue()).getToDate()}).size();
        // hasDateError takes precedence over the count: with two filters set and the flag true,
        // the inert outlined button still shows; without the flag, size 2 gives the filled button
        // and size 0 the dismiss button.
        if (hasError) {
            // Each branch has its own group key, so switching branches replaces the button rather
            // than reusing the previous one's slots.
            composerImpl2.startReplaceGroup(723214807);
            Matcher2 matcher2D2 = androidx.compose.foundation.layout.d.d(fillElement2, 50);
            Shape roundedShape = PaddingValues.rounded(12);
            ButtonColors jSC = ButtonStyles.outlinedColors(jF2, 0L, composerImpl2, 6);
            BorderStroke textLinkStyleA = LinkifyUtil.stroke(1, Color2.color(4292927712L));
            // The click handler is the shared NO_OP lambda, so pressing this button does nothing.
            Color2.outlinedButton(SharedLambdas.NO_OP, matcher2D2, roundedShape, textLinkStyleA, jSC, ComposeSlots.outlinedDateMismatchButton, composerImpl2, 806879286);
            composerImpl2.endReplaceGroup();
        } else if (size > 0) {
            composerImpl2.startReplaceGroup(723847703);
            composerImpl2.startReplaceGroup(1270277703);
            Function1 function1 = this.onApply;
            // Non-short-circuit | makes both changed calls run on every pass, so each records its
            // argument; the apply handler is rebuilt if either differs.
            boolean zG5 = composerImpl2.changed(function1) | composerImpl2.changed(mutableState);
            Object objP10 = composerImpl2.rememberedValue();
            if (zG5 || objP10 == obj3) {
                objP10 = new FilterApplyAction(function1, mutableState, 1);
                composerImpl2.updateRememberedValue(objP10);
            }
            Function0 function0Apply = (Function0) objP10;
            composerImpl2.endReplaceGroup();
            Matcher2 matcher2D3 = androidx.compose.foundation.layout.d.d(fillElement2, 50);
            Shape roundedShape2 = PaddingValues.rounded(12);
            ButtonDefaults colorScheme2 = ButtonStyles.materialDefaults;
            // Filled button built on fillElement2 with 50 and a rounded(12) shape; its content is
            // FilterChipContent built from the current count.
            Color2.button(function0Apply, matcher2D3, false, null, null, roundedShape2, null, ButtonStyles.filledColors(Color2.color(4289029864L), composerImpl2, 6, 14), null, FirebaseHolder.composableLambda(2098452954, new FilterChipContent(size, 0), composerImpl2), composerImpl2, 805306416, 348);
            composerImpl2.endReplaceGroup();
        } else {
            composerImpl2.startReplaceGroup(724400712);
            Matcher2 matcher2D4 = androidx.compose.foundation.layout.d.d(fillElement2, 50);
            Shape roundedShape3 = PaddingValues.rounded(12);
            ButtonColors jSC2 = ButtonStyles.outlinedColors(jF2, 0L, composerImpl2, 6);
            BorderStroke textLinkStyleA2 = LinkifyUtil.stroke(1, Color2.color(4292927712L));
            composerImpl2.startReplaceGroup(1270295699);
            // The handler wraps onDismiss in DelegatingLambda and is rebuilt only when onDismiss
            // changes.
            boolean zG7 = composerImpl2.changed(function02);
            Object objP11 = composerImpl2.rememberedValue();
            if (zG7 || objP11 == obj3) {
                objP11 = new unnamed.DelegatingLambda(function02, 12);
                composerImpl2.updateRememberedValue(objP11);
            }
            Function0 function0Dismiss = (Function0) objP11;
            composerImpl2.endReplaceGroup();
            Color2.outlinedButton(function0Dismiss, matcher2D4, roundedShape3, textLinkStyleA2, jSC2, ComposeSlots.outlinedFileSelectButton, composerImpl2, 806879280);
            composerImpl2.endReplaceGroup();
        }
        // Closes the footer box, then the outer column; with the three earlier endNode calls this
        // matches five startReusableNode calls, or four when the warning row is absent.
        composerImpl2.endNode();
        composerImpl2.endNode();
        return UnitValue.INSTANCE;
    }
}
