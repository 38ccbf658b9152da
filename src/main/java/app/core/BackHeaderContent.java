/*
 * Compose content lambda that draws a screen header. It emits a full-size light-gray column
 * holding a white bar with a fixed heading and a back arrow, followed by a rounded white surface
 * whose body is BackHeaderBody. onBack is the only field used here, and it is fired from the
 * arrow's click handler; every other field goes unchanged to BackHeaderBody. invoke takes the
 * composer and its change flags and opens each layout node with explicit start, create-or-reuse
 * and set steps. It closes the nodes in reverse order, so the order of those steps decides which
 * node is the parent.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import com.ixnevia.zigap.R;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.CacheHelpersKt;

public final class BackHeaderContent extends Lambda implements SuspendFunction2 {
    /**
     * This class reads none of these fields itself; all except onBack are only passed into
     * BackHeaderBody at the end of invoke.
     */
    public final List items;
    public final NoArgFunction onBack;
    public final SuspendFunction2 onSelect;
    public final SuspendFunction2 onTrackAction;
    public final CoroutineScope2 scope;
    public final MutableValue selectedTab;
    public final ValueHolder2 stateA;
    public final ValueHolder2 stateB;
    public final ValueHolder2 stateC;
    public final ValueHolder2 stateD;
    public final ValueHolder2 stateE;
    public final ValueHolder2 stateF;
    public final ValueHolder2 stateG;
    public final MutableValue title;
    public final MusicPlayerViewModel viewModel;
    public final MutableValue flagA;
    public final MutableValue flagB;
    public final DelayedActionRunner runner;

    /**
     * The 2 given to super is the arity of invoke, which takes a composer and a flags int. stateA
     * to stateG arrive as MutableValue and are stored in ValueHolder2 fields.
     */
    public BackHeaderContent(NoArgFunction onBack, MutableValue title, List items, MutableValue selectedTab, MutableValue stateA, MutableValue stateB, MutableValue stateC, MutableValue stateD, MutableValue stateE, MusicPlayerViewModel viewModel, SuspendFunction2 onSelect, CoroutineScope2 scope, MutableValue flagA, MutableValue flagB, DelayedActionRunner runner, MutableValue stateF, MutableValue stateG, SuspendFunction2 onTrackAction) {
        super(2);
        this.onBack = onBack;
        this.title = title;
        this.items = items;
        this.selectedTab = selectedTab;

        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.scope = scope;
        this.flagA = flagA;
        this.flagB = flagB;
        this.runner = runner;
        this.stateF = stateF;
        this.stateG = stateG;
        this.onTrackAction = onTrackAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        int intValue = ((Number) obj2).intValue();
        // When the flags report that nothing changed and the composer allows skipping, the whole
        // body is skipped and the header stays as it was last composed.
        if ((intValue & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fillElement = androidx.compose.foundation.layout.d.c;
            long backgroundColor = PlayerHolder3.colorRes(composer, R.color.light_gray_50);
            OutlineShape shape = MusicPlayerUtils.defaultShape;
            Modifier2 background = androidx.compose.foundation.a_2.b(fillElement, backgroundColor, shape);
            // Column measure policy. The setter keys fetched below are reused later for the inner
            // box node, which is why they are held in locals.
            MeasurePolicyHolder columnPolicy = ColumnLayout.measurePolicy(Arrangement2.vertical, AlignmentHorizontal.columnAlignment, composer, 0);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            int keyHash = composerImpl2.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl2.getCurrentCompositionLocalMap();
            Modifier2 modifier = ComposeNodeHelper.materialize(composer, background);
            NodeSetterHost.INSTANCE.getClass();
            NoOpScope noOpScope = NodeApplierSet.nodeFactory;
            // Emitting a node needs the expected applier type. invalidApplier reports the
            // mismatch, and the throw null stops control from going on if it returns.
            if (!(composerImpl2.getApplier() instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl2.startNode();
            // On first insertion a new node is created from the factory. On recomposition the
            // existing node is reused, and the set calls below are applied to it.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(noOpScope);
            } else {
                composerImpl2.useNode();
            }
            NodeSetterKey nodeSetterKey = NodeApplierSet.setMeasurePolicy;
            ComposeNodeHelper.set(composer, nodeSetterKey, columnPolicy);
            NodeSetterKey nodeSetterKey2 = NodeApplierSet.setLocals;
            ComposeNodeHelper.set(composer, nodeSetterKey2, locals);
            NodeSetterKey nodeSetterKey3 = NodeApplierSet.setCompositeKeyHash;
            // The compound key hash is written only when inserting or when the stored slot holds a
            // different value. For example, an unchanged hash on recomposition skips the update.
            if (composerImpl2.getInserting() || !RuntimeChecks.areEqual(composerImpl2.nextSlot(), Integer.valueOf(keyHash))) {
                CacheHelpersKt.updateIntAndApply(keyHash, composerImpl2, keyHash, nodeSetterKey3);
            }
            NodeSetterKey nodeSetterKey4 = NodeApplierSet.setModifier;
            ComposeNodeHelper.set(composer, nodeSetterKey4, modifier);
            long surfaceColor = ColorValue.WHITE;
            // Inner box: the shared shape with a white background, then padded with the values 16
            // and 12.
            Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.a_4, surfaceColor, shape), 16f, 12f);
            MeasurePolicyResult boxPolicy = BoxPolicies.measurePolicy(AlignmentHorizontal.contentAlignment, false);
            int boxKeyHash = composerImpl2.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composerImpl2.getCurrentCompositionLocalMap();
            Modifier2 boxModifier = ComposeNodeHelper.materialize(composer, paddedModifier);
            if (!(composerImpl2.getApplier() instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl2.startNode();
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(noOpScope);
            } else {
                composerImpl2.useNode();
            }
            ComposeNodeHelper.set(composer, nodeSetterKey, boxPolicy);
            ComposeNodeHelper.set(composer, nodeSetterKey2, boxLocals);
            if (composerImpl2.getInserting() || !RuntimeChecks.areEqual(composerImpl2.nextSlot(), Integer.valueOf(boxKeyHash))) {
                CacheHelpersKt.updateIntAndApply(boxKeyHash, composerImpl2, boxKeyHash, nodeSetterKey3);
            }
            ComposeNodeHelper.set(composer, nodeSetterKey4, boxModifier);
            // Box scope used below to align the arrow icon inside the bar.
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
            FontWeight textStyleKind = TextStyleKind.heading;
            FontFamilySpec fontFamily = FontFamilies.fromFont(ViewModelScopes.font(R.font.peyda_medium, null, 14));

            long style = ColorUtils.packIntAsSize(14);

            // The heading is a fixed literal, drawn with the heading weight, the font family built
            // above and the packed size of 14.
            TextComponents.text("ذخیره شده ها", null, 0L, style, null, textStyleKind, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130966);

            VectorIcon imageVector = AppState2.arrowBack;
            // The arrow vector is built only when AppState2.arrowBack is null and is cached there.
            // Every later composition reuses that instance, so a changed path takes effect only
            // once the cache is cleared.
            if (imageVector == null) {
                // 24 by 24 viewport; the path commands below outline a left-pointing arrow with
                // black fill.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = FillRule.defaultRule;
                SolidFill solidColor = new SolidFill(ColorValue.BLACK);
                PathCommands pathBuilder = new PathCommands(1);
                pathBuilder.moveTo(20.0f, 11.0f);
                pathBuilder.horizontalLineTo(7.83f);
                pathBuilder.lineToRelative(5.59f, -5.59f);
                pathBuilder.lineTo(12.0f, 4.0f);
                pathBuilder.lineToRelative(-8.0f, 8.0f);
                pathBuilder.lineToRelative(8.0f, 8.0f);
                pathBuilder.lineToRelative(1.41f, -1.41f);
                pathBuilder.lineTo(7.83f, 13.0f);
                pathBuilder.horizontalLineTo(20.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.close();
                VectorIconBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                AppState2.arrowBack = imageVector;
            }
            Modifier2 iconModifier = boxScope.a(modifierCompanion, AlignmentHorizontal.iconAlignment);
            // The replace group around remember keeps the slot position of the remembered click
            // wrapper stable between compositions.
            composerImpl2.startReplaceGroup(-1381440047);
            NoArgFunction backAction = this.onBack;
            // A new wrapper is created only when onBack changed or no value is remembered yet.
            // Recompositions with the same onBack keep the same instance, so the icon's modifier
            // does not change.
            boolean changed = composerImpl2.changed(backAction);
            Object remembered = composerImpl2.nextSlot();
            if (changed || remembered == Empty.VALUE) {
                remembered = new LazyInitializer(backAction, 0);
                composerImpl2.updateRememberedValue(remembered);
            }
            composerImpl2.endReplaceGroup();
            // The remembered wrapper becomes the click handler on the aligned icon modifier, and
            // "Back" is passed as the icon's description.
            Image2.icon(imageVector, "Back", androidx.compose.foundation.a_2.f(iconModifier, false, null, (NoArgFunction) remembered, 7), 0L, composer, 48, 8);
            // Closes the white box. The surface emitted next is therefore a sibling of the box
            // inside the column, not its child.
            composerImpl2.endNode();
            // Rounded white surface whose content is a remembered composable lambda around
            // BackHeaderBody, built from every field except onBack.
            SurfaceContainer.render(ListUtils.styleModifier(androidx.compose.foundation.layout.a_2.j(modifierCompanion, 16f)), RoundedShapes.rounded(12f), surfaceColor, null, 4f, LoginActivity2.rememberComposableSingletonLambda(-1777449259, new BackHeaderBody(this.title, this.items, this.selectedTab, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.viewModel, this.onSelect, this.scope, this.flagA, this.flagB, this.runner, this.stateF, this.stateG, this.onTrackAction), composer), composer, 1769856, 24);
            // Closes the column opened at the top of the else branch.
            composerImpl2.endNode();
        }
        // Returns Unit whether the body ran or was skipped.
        return UnitValue.INSTANCE;
    }
}
