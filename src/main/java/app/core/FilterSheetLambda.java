/*
 * Implements several Compose content lambdas in one three-argument function object, and caseIndex
 * chooses which one runs when invoke is called. Each instance holds three captured values whose
 * types depend on the case, and every branch casts them as it needs. The branches are a chip row,
 * a player-style list item, a gradient bottom-sheet body, an animated filter sheet, one
 * transaction-type option, and the single field shown in a filter bottom sheet. Every branch
 * receives a scope receiver, the Composer and a change bitmask. Each closes every replaceable
 * group and node it opens before returning Unit.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.subscriptionHistory.FilterState;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.CacheHelpersKt;
import unnamed.FilterStateUpdater;
import unnamed.StringActionLambda;

public final class FilterSheetLambda
extends Lambda
implements SuspendFunction3 {
    /**
     * Selects the branch of invoke: 0 to 4 have their own bodies, and any other value runs the
     * default chip-row body.
     */
    public final int caseIndex;

    /**
     * Second captured value. Its type follows caseIndex: the chip pair list by default, the
     * subtitle string in case 4, a callback in case 3, a ValueHolder2 of FilterState in case 2, a
     * TransactionType in case 1, and a MutableState holding the selected SubscriptionFilterField
     * in case 0.
     */
    public final Object statusFlow;

    /**
     * Third captured value, cast per case: the chip click Function1 by default, the image model
     * for the album art in case 4, a callback in case 3, the SubscriptionHistoryViewModel in case
     * 2, the selection function in case 1, and a NoArgFunction handed to the field callbacks in
     * case 0.
     */
    public final Object viewModel;

    /**
     * First captured value, cast per case: the header string by default, the title string in case
     * 4, the SheetModel in case 3, the MutableState given to the apply and reset callbacks in case
     * 2, the FilterState whose type is compared in case 1, and the MutableState of FilterState in
     * case 0.
     */
    public final Object filterFlow;

    /**
     * Generic constructor: the caller picks the case, and the arguments land in filterFlow,
     * statusFlow and viewModel in that order. That order must match what the chosen branch casts.
     */
    public FilterSheetLambda(final Object obj, final Object obj2, final Object obj3, final int n) {
        super(3);
        this.caseIndex = n;
        this.filterFlow = obj;
        this.statusFlow = obj2;
        this.viewModel = obj3;
    }

    /**
     * Fixes case 0. The second argument goes to viewModel and the third to statusFlow, the reverse
     * of the generic constructor's order.
     */
    public FilterSheetLambda(MutableState mutableState, NoArgFunction fun0, MutableState mutableState2) {
        super(3);
        this.caseIndex = 0;
        this.filterFlow = mutableState;
        this.viewModel = fun0;
        this.statusFlow = mutableState2;
    }

    /**
     * Fixes case 2, storing the FilterState holder in statusFlow and the MutableState in
     * filterFlow.
     */
    public FilterSheetLambda(ValueHolder2 valueHolder2, SubscriptionHistoryViewModel viewModel, MutableState mutableState) {
        super(3);
        this.caseIndex = 2;
        this.statusFlow = (Object)valueHolder2;
        this.viewModel = viewModel;
        this.filterFlow = mutableState;
    }

    /**
     * The first argument is the receiver scope of the hosting layout, the second is the Composer,
     * and the third is the boxed change bitmask; every branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // modifier is the base for every modifier chain built here. empty is the marker
        // rememberedValue returns when nothing is stored yet, which is how each remember block
        // below detects first composition.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Empty.EMPTY;
        switch (this.caseIndex) {
            // Content of a flow row: an optional header, then one clickable card for each label
            // and value pair.
            default: {
                FlowRowScope flowScope = (FlowRowScope)object;
                Composer composer = (Composer)object2;
                int changed = ((Number)object3).intValue();
                Checks.checkNotNullParameter(flowScope, "$this$FlowRow");
                // When the bits under mask 14 are zero, the scope's change state is not yet known,
                // so it is compared here and 4 (changed) or 2 (same) is merged in. Example:
                // changed = 16 with an unchanged scope becomes 18.
                if ((changed & 14) == 0) {
                    changed |= ((ComposerImpl)composer).changed(flowScope) ? 4 : 2;
                }
                // Continuing the example, 18 & 91 = 18, so the body is skipped when the composer
                // allows skipping. A changed scope gives 20 & 91 = 16, and the body runs.
                if ((changed & 91) == 18 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The header sits in its own replaceable group, so whether it is shown can change
                // between compositions without disturbing the slots of the chips that follow.
                composerImpl.startReplaceableGroup(-1898156334);
                String header = (String)this.filterFlow;
                // A blank header emits nothing and leaves the group empty.
                if (!StringUtils.isBlank(header)) {
                    ChatMessageKt.renderTextBlock(flowScope, header, composerImpl, changed & 14);
                }
                composerImpl.endReplaceGroup();
                // Each pair gives the visible label first and, second, the value that keys and is
                // captured by the click lambda; an empty list leaves only the header.
                for (ValuePair item : (List<ValuePair>)this.statusFlow) {
                    String label = (String)item.first;
                    String value = (String)item.second;
                    Shape shape = PaddingValues.circle;
                    // Every chip uses a circle shape, a white container, an outline-colored border
                    // at 0.3 alpha and the same elevation values.
                    CardColors colors = MaterialHelpers.chipColors(ColorValue.WHITE, composerImpl);
                    androidx.compose.foundation.BorderStroke border = LinkifyUtil.stroke(1, ColorValues.withAlpha(0.3f, MaterialHelpers.outlineColor(composerImpl)));
                    CardElevation elevation = MaterialHelpers.chipElevation(62, 2, composerImpl);
                    composerImpl.startReplaceableGroup(-522860702);
                    Function1 onChipClick = (Function1)this.viewModel;
                    // The remembered click lambda is rebuilt when either the click function or
                    // this chip's value changes. The non-short-circuit | makes both changed calls
                    // run every time, which keeps the composer's stored keys in step.
                    boolean invalid = composerImpl.changed(onChipClick) | composerImpl.changed(value);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        // The new lambda captures this chip's value and the click function.
                        remembered = new StringActionLambda(4, value, onChipClick);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    NoArgFunction onClick = (NoArgFunction)remembered;
                    composerImpl.endReplaceGroup();
                    // The card receives the remembered click through the clickable modifier, and
                    // its label is rendered through a composable lambda created for this call.
                    CardKt.Card(androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7), shape, colors, elevation, border, (kotlin.jvm.functions.Function3)ComposableLambdas.composableLambda(-2077218934, new ContentRenderer(label, 4), composerImpl), composerImpl, 196608, 0);
                }
                return UnitValue.INSTANCE;
            }
            // Player-style list item: a box holding a background image and a dark overlay, with a
            // column on top. The column contains a toggle icon, an album art box, a title, a
            // subtitle, a progress area and a row of control buttons.
            case 4: {
                LazyItemScope itemScope = (LazyItemScope)object;
                Composer composer = (Composer)object2;
                int changed = ((Number)object3).intValue();
                Checks.checkNotNullParameter(itemScope, "$this$item");
                // Same skip test as the default branch, written as one expression: changed = 16
                // with an unchanged scope yields 18 and skips.
                if ((((changed & 14) == 0 ? changed | (((ComposerImpl)composer).changed(itemScope) ? 4 : 2) : changed) & 91) == 18 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Every node below is emitted the same way. The code reads the compound key hash
                // and composition locals, materializes the modifier, checks the applier and starts
                // a reusable node. It creates the node on first insertion or reuses it otherwise,
                // then sets the measure policy, locals, key hash and modifier. Each node stays
                // open until its matching endNode.
                MeasurePolicyRef outerPolicy = BoxLayout.boxPolicy(AlignmentHorizontal.topStart, false);
                ComposerImpl composerImpl = (ComposerImpl)composer;
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localSet = composerImpl.getCurrentCompositionLocalMap();
                UiModifier materialized = ComposeNodeHelper.materialize(composer, modifier);
                NoOpScope factory = NodeApplierSet.nodeFactory;
                // The applier check is computed once here and reused for the four nested nodes of
                // this branch.
                boolean validApplier = composerImpl.getApplier() instanceof Applier;
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    // invalidApplier is expected to throw. throw null ends this path in Java's
                    // flow analysis and throws a NullPointerException if invalidApplier returns.
                    throw null;
                }
                composerImpl.startReusableNode();
                // While inserting, a new node comes from the factory; on recomposition, the
                // existing node at this position is reused.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                NodeSetterKey setMeasurePolicy = NodeApplierSet.setMeasurePolicy;
                ComposeNodeHelper.set(composer, setMeasurePolicy, outerPolicy);
                NodeSetterKey setLocals = NodeApplierSet.setCompositionLocals;
                ComposeNodeHelper.set(composer, setLocals, localSet);
                NodeSetterKey setKeyHash = NodeApplierSet.setCompositeKeyHash;
                // The key hash is pushed to the node only on insertion or when it differs from the
                // stored value, so an unchanged hash costs no update.
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CacheHelpersKt.updateIntAndApply(keyHash, composerImpl, keyHash, setKeyHash);
                }
                NodeSetterKey setModifier = NodeApplierSet.setModifier;
                ComposeNodeHelper.set(composer, setModifier, materialized);
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
                ContentScale crop = ScaleModes.CROP;
                UiModifier backgroundImage = ModifierEffects.blur(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.lazy.a_2.b(itemScope), 650), 30);
                // The box draws this first child first, so the background image sits beneath the
                // overlay and the column.
                CommonHelpers.asyncImage(R.drawable.round_music_note_24, "Background", backgroundImage, null, null, composer, 0);
                UiModifier overlay = boxScope.b();
                // The overlay is black at 0.6 alpha, which dims the background image under the
                // column.
                long overlayColor = ColorValues.withAlpha(0.6f, ColorValue.BLACK);
                Shape rectangle = MusicPlayerUtils.defaultShape;
                BoxLayout.box(androidx.compose.foundation.a_2.b(overlay, overlayColor, rectangle), composer, 0);
                Modifier fillMaxWidth = androidx.compose.foundation.layout.d.a_4;
                // The value 16 is reused for the column padding, the art frame's rounded corners
                // and the spacer under the art.
                float padding = 16;
                UiModifier columnModifier = androidx.compose.foundation.layout.a_2.j(fillMaxWidth, padding);
                // The column stacks its children from the top and aligns them to the start, unless
                // a child sets its own horizontal alignment, as the icon, the art box and both
                // texts do.
                MeasurePolicyRef columnPolicy = ColumnLayout.columnMeasurePolicy(AlignmentVertical.top, AlignmentHorizontal.start, composer, 0);
                int columnKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier columnMaterialized = ComposeNodeHelper.materialize(composer, columnModifier);
                // The column repeats the outer box's emission steps with its own policy, locals,
                // key hash and modifier.
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, setMeasurePolicy, columnPolicy);
                ComposeNodeHelper.set(composer, setLocals, columnLocals);
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                }
                ComposeNodeHelper.set(composer, setModifier, columnMaterialized);
                Painter togglePainter = ColorUtils.painterResource(R.drawable.ic_toggle, composer, 0);
                long foreground = ColorValue.WHITE;
                Alignment.Horizontal centerHorizontally = AlignmentHorizontal.centerHorizontally;
                // The toggle icon is tinted white and centered by its own alignment element.
                Image2.painterIcon(togglePainter, "Toggle", new HorizontalAlignElement(centerHorizontally), foreground, composer, 3128, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 22));
                // The art frame is clipped to corners rounded by the same 16, painted dark gray
                // behind its content and then centered horizontally.
                Matcher2 artFrame = Clipping.clip(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.d(modifier, 328).then(fillMaxWidth), 24, 0.0f, 2), PaddingValues.rounded(padding));
                long panelColor = ColorValue.DARK_GRAY;
                UiModifier artBox = androidx.compose.foundation.a_2.b(artFrame, panelColor, rectangle).then(new HorizontalAlignElement(centerHorizontally));
                Alignment center = AlignmentHorizontal.center;
                // The art box centers its single child, the album image.
                MeasurePolicyRef artPolicy = BoxLayout.boxPolicy(center, false);
                int artKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap artLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier artMaterialized = ComposeNodeHelper.materialize(composer, artBox);
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, setMeasurePolicy, artPolicy);
                ComposeNodeHelper.set(composer, setLocals, artLocals);
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), artKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(artKeyHash, composerImpl, artKeyHash, setKeyHash);
                }
                ComposeNodeHelper.set(composer, setModifier, artMaterialized);
                Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                Painter albumPainter = ColorUtils.painterResource(R.drawable.round_music_note_24, composer, 0);
                Painter fallbackPainter = ColorUtils.painterResource(R.drawable.round_music_note_24, composer, 0);
                // The album art is loaded from the third captured value, and both painters given
                // to asyncImage are built from the same note drawable.
                CommonHelpers.asyncImage(this.viewModel, "Default Album Art", fillMaxSize, fallbackPainter, albumPainter, composer, 37304);
                // Closes the art box; the children that follow go back into the column.
                composerImpl.endNode();
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, padding));
                CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
                ComposerImpl localsComposer = (ComposerImpl)composer;
                // The title uses the body style from the typography composition local and is drawn
                // in white.
                TextStyle titleStyle = TextStyles.bodyStyle((Typography)localsComposer.consume(typographyKey), composer);
                HorizontalAlignElement titleAlign = new HorizontalAlignElement(centerHorizontally);
                TextKt.Text((String)this.filterFlow, titleAlign, foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65528);
                // The subtitle starts from the same body style and, through copy, replaces only
                // its color with gray.
                TextStyle subtitleStyle = TextStyleValue.copy(TextStyles.bodyStyle((Typography)localsComposer.consume(typographyKey), composer), ColorValue.GRAY, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                HorizontalAlignElement subtitleAlign = new HorizontalAlignElement(centerHorizontally);
                TextKt.Text((String)this.statusFlow, subtitleAlign, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532);
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 10));
                // The player progress content is given a left-to-right layout direction, so it
                // keeps that direction under a right-to-left locale.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection().provides(androidx.compose.ui.unit.LayoutDirection.Ltr), ComposeContentLambda2.PLAYER_PROGRESS, composer, 56);
                Spacers.spacer(composer, androidx.compose.foundation.layout.d.d(modifier, 8));
                // The control row spreads its children evenly and centers them vertically.
                MeasurePolicyRef rowPolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.spaceEvenly, AlignmentHorizontal.centerVertically, composer, 54);
                int rowKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier rowMaterialized = ComposeNodeHelper.materialize(composer, fillMaxWidth);
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, setMeasurePolicy, rowPolicy);
                ComposeNodeHelper.set(composer, setLocals, rowLocals);
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                }
                ComposeNodeHelper.set(composer, setModifier, rowMaterialized);
                // All five controls use the shared no-op click, so tapping them does nothing.
                kotlin.jvm.functions.Function0 previousClick = SharedLambdas.NO_OP;
                float sideButtonSize = 45;
                // The outer two buttons get a modifier built from 45, while the inner two pass
                // null.
                IconButtons.iconButton(previousClick, androidx.compose.foundation.layout.d.i(modifier, sideButtonSize), false, null, ComposeContentLambda2.BOOKMARK_ICON, composer, 25014, 8);
                IconButtons.iconButton(SharedLambdas.NO_OP, null, false, null, ComposeContentLambda2.NEXT_ICON, composer, 24966, 10);
                // The center control is a circle-clipped box with the dark gray background and a
                // no-op clickable, and it holds the play icon.
                UiModifier playButton = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(Clipping.clip(androidx.compose.foundation.layout.d.i(modifier, 68), PaddingValues.circle), panelColor, rectangle), false, null, SharedLambdas.NO_OP, 6);
                MeasurePolicyRef playPolicy = BoxLayout.boxPolicy(center, false);
                int playKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap playLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier playMaterialized = ComposeNodeHelper.materialize(composer, playButton);
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, setMeasurePolicy, playPolicy);
                ComposeNodeHelper.set(composer, setLocals, playLocals);
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), playKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(playKeyHash, composerImpl, playKeyHash, setKeyHash);
                }
                ComposeNodeHelper.set(composer, setModifier, playMaterialized);
                androidx.compose.ui.graphics.vector.ImageVector playIcon = androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long playTint = ColorValue.BLACK;
                Image2.vectorIcon(playIcon, "Play/Pause", androidx.compose.foundation.layout.d.i(modifier, 50), playTint, composer, 3504, 0);
                // Closes the play box; the last two buttons go into the row.
                composerImpl.endNode();
                IconButtons.iconButton(SharedLambdas.NO_OP, null, false, null, ComposeContentLambda2.PREVIOUS_ICON, composer, 24966, 10);
                IconButtons.iconButton(SharedLambdas.NO_OP, androidx.compose.foundation.layout.d.i(modifier, sideButtonSize), false, null, ComposeContentLambda2.REPEAT_ICON, composer, 25014, 8);
                // These three endNode calls close, in order, the row, the column and the outer
                // box, matching the nodes opened above.
                composerImpl.endNode();
                composerImpl.endNode();
                composerImpl.endNode();
                return UnitValue.INSTANCE;
            }
            // Bottom-sheet content: a box filling the sheet with a gradient background and holding
            // the sheet body.
            case 3: {
                ColumnScope sheetScope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int changed = ((Number)object3).intValue();
                Checks.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                // Here the scope bits are not recomputed, and the body is skipped only when the
                // masked bits equal 16. For example, changed = 16 skips, while 17 gives 17 & 81 =
                // 17 and the body runs.
                if ((changed & 81) == 16 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
                // The gradient uses four colors made from packed literals; the first two are
                // equal.
                long firstColor = LazyFactory.color(4278190080L);
                ColorValue first = new ColorValue(firstColor);
                long secondColor = LazyFactory.color(4278190080L);
                ColorValue second = new ColorValue(secondColor);
                long thirdColor = LazyFactory.color(452984831);
                ColorValue third = new ColorValue(thirdColor);
                long fourthColor = LazyFactory.color(452721659);
                UiModifier gradientModifier = androidx.compose.foundation.a_2.a(fillMaxSize, LayoutValue.gradient(kotlin.collections.CollectionsKt.listOf(new ColorValue[]{first, second, third, new ColorValue(fourthColor)})));
                MeasurePolicyRef boxPolicy = BoxLayout.boxPolicy(AlignmentHorizontal.topStart, false);
                ComposerImpl composerImpl = (ComposerImpl)composer;
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localSet = composerImpl.getCurrentCompositionLocalMap();
                UiModifier materialized = ComposeNodeHelper.materialize(composer, gradientModifier);
                NoOpScope factory = NodeApplierSet.nodeFactory;
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.setMeasurePolicy, boxPolicy);
                ComposeNodeHelper.set(composer, NodeApplierSet.setCompositionLocals, localSet);
                NodeSetterKey keyHashSetter = NodeApplierSet.setCompositeKeyHash;
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CacheHelpersKt.updateIntAndApply(keyHash, composerImpl, keyHash, keyHashSetter);
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.setModifier, materialized);
                // The box's only child receives the sheet model and the two captured callbacks.
                SheetComposables.sheetBody((SheetModel)this.filterFlow, (SingleArgCallback)this.statusFlow, (SingleArgCallback)this.viewModel, composer, 8);
                // Closes the gradient box opened above.
                composerImpl.endNode();
                return UnitValue.INSTANCE;
            }
            // Content of an animated-visibility block, showing the filter sheet for the current
            // filter value.
            case 2: {
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope)object;
                Composer composer = (Composer)object2;
                ((Number)object3).intValue();
                Checks.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // The FilterState is read from the holder on every composition, so the sheet
                // always receives the current value.
                FilterState value = (FilterState)((ValueHolder2)this.statusFlow).getValue();
                SubscriptionHistoryViewModel model = (SubscriptionHistoryViewModel)this.viewModel;
                MutableState filterState = (MutableState)this.filterFlow;
                // The apply callback is created anew on every composition and wraps the view model
                // and the MutableState.
                FilterStatusCallback onApply = new FilterStatusCallback(model, 0, filterState);
                ComposerImpl composerImpl = (ComposerImpl)composer;
                composerImpl.startReplaceableGroup(1420150046);
                Object remembered = composerImpl.rememberedValue();
                // The reset callback is remembered without keys. It keeps the MutableState captured on
                // first composition even if a different one is passed later.
                if (remembered == empty) {
                    remembered = new FilterStateUpdater(filterState, 14);
                    composerImpl.updateRememberedValue(remembered);
                }
                NoArgFunction onReset = (NoArgFunction)remembered;
                composerImpl.endReplaceGroup();
                // FilterSheet receives the current value, the fresh apply callback and the
                // remembered reset callback.
                FilterComponentsKt.FilterSheet(value, onApply, onReset, composerImpl, 384);
                return UnitValue.INSTANCE;
            }
            // One transaction-type option in a lazy list, drawn as selected when it equals the
            // FilterState's current type.
            case 1: {
                LazyItemScope itemScope = (LazyItemScope)object;
                Composer composer = (Composer)object2;
                int changed = ((Number)object3).intValue();
                Checks.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 81) == 16 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // The comparison below is by reference, with ==.
                TransactionType selectedType = ((FilterState)this.filterFlow).getTransactionType();
                OneArgFunction onSelect = (OneArgFunction)this.viewModel;
                TransactionType type = (TransactionType)this.statusFlow;
                // The two outcomes use different group keys. Switching selection therefore
                // replaces the group and its remembered lambda instead of reusing the other
                // outcome's slots.
                if (selectedType == type) {
                    ComposerImpl composerImpl = (ComposerImpl)composer;
                    composerImpl.startReplaceableGroup(-1304179044);
                    String title = type.getTitle();
                    composerImpl.startReplaceableGroup(1897594138);
                    // The lambda is rebuilt when the selection function or the type changes; the
                    // selected path builds it with 1 and the unselected path with 2.
                    boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(type);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new TransactionLambda(onSelect, type, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    NoArgFunction onClick = (NoArgFunction)remembered;
                    composerImpl.endReplaceGroup();
                    // The second argument marks this option as selected; the other branch passes
                    // false.
                    FilterComponentsKt.filterOption(title, true, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl)composer;
                    composerImpl.startReplaceableGroup(-1304069924);
                    String title = type.getTitle();
                    composerImpl.startReplaceableGroup(1897597658);
                    boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(type);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new TransactionLambda(onSelect, type, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    NoArgFunction onClick = (NoArgFunction)remembered;
                    composerImpl.endReplaceGroup();
                    FilterComponentsKt.filterOption(title, false, onClick, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Content of a modal bottom sheet layout: a column, padded for the navigation bar,
            // showing a small rounded box at the top and then the single filter field chosen by
            // the current SubscriptionFilterField.
            case 0: {
                ColumnScope sheetScope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int changed = ((Number)object3).intValue();
                Checks.checkNotNullParameter(sheetScope, "$this$ModalBottomSheetLayout");
                if ((changed & 81) == 16 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                UiModifier sheetModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.d.a_4), 0.0f, 0.0f, 0.0f, 24, 7);
                Alignment.Horizontal centerHorizontally = AlignmentHorizontal.centerHorizontally;
                // The column stacks its children from the top and centers them horizontally.
                MeasurePolicyRef columnPolicy = ColumnLayout.columnMeasurePolicy(AlignmentVertical.top, centerHorizontally, composer, 48);
                ComposerImpl composerImpl = (ComposerImpl)composer;
                int keyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localSet = composerImpl.getCurrentCompositionLocalMap();
                UiModifier materialized = ComposeNodeHelper.materialize(composer, sheetModifier);
                NoOpScope factory = NodeApplierSet.nodeFactory;
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.setMeasurePolicy, columnPolicy);
                ComposeNodeHelper.set(composer, NodeApplierSet.setCompositionLocals, localSet);
                NodeSetterKey keyHashSetter = NodeApplierSet.setCompositeKeyHash;
                if (composerImpl.getInserting() || !Checks.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    CacheHelpersKt.updateIntAndApply(keyHash, composerImpl, keyHash, keyHashSetter);
                }
                ComposeNodeHelper.set(composer, NodeApplierSet.setModifier, materialized);
                // The top box is filled with a packed color literal and rounded with radius 2.
                BoxLayout.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 12, 1), 40), 4), LazyFactory.color(4292927712L), PaddingValues.rounded(2)), composer, 0);
                FontFamily font = FilterComponentsKt.peydaMediumFont;
                // The ordinal picks the field: 0 shows a small box, 1 the type filter, 2 the
                // status filter, 3 the fromDate field and 4 the toDate field. Any other value
                // gives an empty group. For example, ordinal 3 shows the date field with the
                // current fromDate.
                int ordinal = ((SubscriptionFilterField)((MutableState)this.statusFlow).getValue()).ordinal();
                if (ordinal != 0) {
                    MutableState filterState = (MutableState)this.filterFlow;
                    NoArgFunction onClose = (NoArgFunction)this.viewModel;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    // An empty group keeps the composer's group structure
                                    // consistent for unhandled ordinals.
                                    composerImpl.startReplaceableGroup(-2140096069);
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceableGroup(69502863);
                                    // This field shows the toDate of the current FilterState.
                                    String toDate = ((FilterState)filterState.getValue()).getToDate();
                                    composerImpl.startReplaceableGroup(69504599);
                                    // Each field's callback is remembered, keyed on the
                                    // MutableState and the captured function, and built with its
                                    // own index: 0 for type, 1 for status, 2 for fromDate, 3 for
                                    // toDate.
                                    boolean invalid = composerImpl.changed(filterState) | composerImpl.changed(onClose);
                                    Object remembered = composerImpl.rememberedValue();
                                    if (invalid || remembered == empty) {
                                        remembered = new FilterFieldCallback(onClose, filterState, 3);
                                        composerImpl.updateRememberedValue(remembered);
                                    }
                                    Function1 onPicked = (Function1)remembered;
                                    composerImpl.endReplaceGroup();
                                    FilterComponentsKt.showDateField("تاریخ پایان", toDate, onPicked, composer, 6);
                                    composerImpl.endReplaceGroup();
                                }
                            } else {
                                composerImpl.startReplaceableGroup(69494866);
                                String fromDate = ((FilterState)filterState.getValue()).getFromDate();
                                composerImpl.startReplaceableGroup(69496633);
                                boolean invalid = composerImpl.changed(filterState) | composerImpl.changed(onClose);
                                Object remembered = composerImpl.rememberedValue();
                                if (invalid || remembered == empty) {
                                    remembered = new FilterFieldCallback(onClose, filterState, 2);
                                    composerImpl.updateRememberedValue(remembered);
                                }
                                Function1 onPicked = (Function1)remembered;
                                composerImpl.endReplaceGroup();
                                FilterComponentsKt.showDateField("تاریخ شروع", fromDate, onPicked, composer, 6);
                                composerImpl.endReplaceGroup();
                            }
                        } else {
                            composerImpl.startReplaceableGroup(69486616);
                            TransactionStatus transactionStatus = ((FilterState)filterState.getValue()).getTransactionStatus();
                            composerImpl.startReplaceableGroup(69488290);
                            boolean invalid = composerImpl.changed(filterState) | composerImpl.changed(onClose);
                            Object remembered = composerImpl.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = new FilterFieldCallback(onClose, filterState, 1);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            Function1 onPicked = (Function1)remembered;
                            composerImpl.endReplaceGroup();
                            FilterComponentsKt.transactionStatusFilter(transactionStatus, onPicked, composer, 0);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.startReplaceableGroup(69478674);
                        TransactionType transactionType = ((FilterState)filterState.getValue()).getTransactionType();
                        composerImpl.startReplaceableGroup(69480224);
                        boolean invalid = composerImpl.changed(filterState) | composerImpl.changed(onClose);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new FilterFieldCallback(onClose, filterState, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function1 onPicked = (Function1)remembered;
                        composerImpl.endReplaceGroup();
                        FilterComponentsKt.transactionTypeFilter(transactionType, onPicked, composer, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.startReplaceableGroup(69510465);
                    // For ordinal 0, only a box built from 1 is emitted, inside its own group.
                    BoxLayout.box(androidx.compose.foundation.layout.d.d(modifier, 1), composer, 6);
                    composerImpl.endReplaceGroup();
                }
                // Closes the column; every field path above has balanced its groups before this
                // point.
                composerImpl.endNode();
                return UnitValue.INSTANCE;
            }
        }
    }
}
