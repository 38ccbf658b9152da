/*
 * Composable lambda that emits one layout node with a centred box measure policy and composes the
 * stored content inside it. The constructor captures the styling inputs and the mode. invoke,
 * called with a Composer and a change mask, either skips the group or builds a modifier chain from
 * those inputs, creates or reuses the node, sets measure policy, locals, key hash and modifier,
 * then runs content before endNode. Mode 0 and every other mode differ only in how the colour and
 * gap fed into the modifier are computed.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.aA0;
import app.core.cw0;
import app.core.hq;

public final class ContentLambda extends aA0 implements SuspendFunction2 {

    /**
     * 0 selects the SizeHelper branch of invoke; every other value selects the ColorAdjust branch.
     */
    public final int mode;
    public final SuspendFunction2 content;
    public final float fraction;
    public final hq alignment;
    public final Matcher2 modifier;
    public final float spacing;
    public final long seed;
    public final TextStyleValue textStyle;

    public ContentLambda(Matcher2 modifier, TextStyleValue textStyle, long seed, float fraction, hq alignment, float spacing, SuspendFunction2 content, int mode) {
        super(2);
        this.mode = mode;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.seed = seed;
        this.fraction = fraction;
        this.alignment = alignment;
        this.spacing = spacing;
        this.content = content;
    }

    /**
     * p1 is the Composer and p2 is the change mask as a Number; both branches return
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                UnitValue unitValue = UnitValue.INSTANCE;
                // The group is skipped only when the low two bits of the mask equal 2 and the
                // composer reports skipping. For example, a mask of 2 can skip, while a mask of 1
                // always rebuilds the node.
                if ((($changed & 3) != 2) || !((ComposerImpl) composer).getSkipping()) {
                    // Mode 0 derives a colour from seed and fraction through
                    // SizeHelper.computeSeed, and converts spacing through the current density,
                    // before building the modifier chain.
                    long noveltyColor = SizeHelper.computeSeed(this.seed, this.fraction, composer);
                    float gap = ((DensityScope) ((ComposerImpl) composer).consume(LocalCompositions.DENSITY)).applyDensity(this.spacing);
                    Matcher2 modifier = ComposedModifiers.composed(PlacementModifiers.placeWith(SizeHelper.computeOffset(this.modifier, this.textStyle, noveltyColor, this.alignment, gap), false, ModifierBlocks.applyBooleanB), unitValue, new ModifierLambda(2, null));
                    MeasurePolicyResult policy = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, true);
                    ComposerImpl startRestartGroup = (ComposerImpl) composer;
                    int compositeKeyHash = startRestartGroup.getCompoundKeyHash();
                    CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
                    // The modifier is resolved against the composer before the node is started, so
                    // it is ready to be set on the node whether that node is new or reused.
                    Matcher2 wrapContentLambda = ComposeNodeHelper.applyComposer(startRestartGroup, modifier);
                    NodeFactory ctor = NodeApplierSet.Constructor;
                    // A node is created only while inserting new content; on recomposition the
                    // existing node is reused, and the setters below update it.
                    if (startRestartGroup.getApplier() instanceof Applier) {
                        startRestartGroup.useNode();
                        if (startRestartGroup.getInserting()) {
                            startRestartGroup.createNode(ctor);
                        } else {
                            startRestartGroup.startReusableNode();
                        }
                        ComposeNodeHelper.set(startRestartGroup, NodeApplierSet.SetMeasurePolicy, policy);
                        ComposeNodeHelper.set(startRestartGroup, NodeApplierSet.SetDensity, localMap);
                        NodeSetterKey resolvePolicy = NodeApplierSet.SetCompositeKeyHash;
                        // The composite key hash is written for a new node, or when cw0.h does not
                        // match it with the remembered value, which avoids rewriting it on every
                        // recomposition.
                        if (startRestartGroup.getInserting() || !cw0.h(startRestartGroup.rememberedValue(), compositeKeyHash)) {
                            unnamed.CacheHelpersKt.updateIntAndApply(compositeKeyHash, startRestartGroup, compositeKeyHash, resolvePolicy);
                        }
                        ComposeNodeHelper.set(startRestartGroup, NodeApplierSet.SetModifier, wrapContentLambda);
                        // Content composed between node start and endNode attaches under this
                        // node; content gets 0 as its change mask.
                        this.content.invoke(startRestartGroup, 0);
                        startRestartGroup.endNode();
                    } else {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Composer composer2 = (Composer) p1;
                int $changed2 = ((Number) p2).intValue();
                UnitValue unitValue2 = UnitValue.INSTANCE;
                if ((($changed2 & 3) != 2) || !((ComposerImpl) composer2).getSkipping()) {
                    // Unlike mode 0, the colour comes from ColorAdjust using the colour scheme
                    // consumed from TypographyKeys.KEY, and spacing is passed as is, with no
                    // density conversion.
                    long noveltyColor2 = ColorAdjust.adjustColor(this.seed, (ColorSchemeValue) ((ComposerImpl) composer2).consume(TypographyKeys.KEY), this.fraction, composer2);
                    Matcher2 modifier2 = ComposedModifiers.composed(PlacementModifiers.placeWith(ColorAdjust.withBorder(this.modifier, this.textStyle, noveltyColor2, this.alignment, this.spacing), false, ModifierBlocks.applyBooleanA), unitValue2, new BorderLambda(2, null));
                    MeasurePolicyResult policy2 = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, true);
                    ComposerImpl startRestartGroup2 = (ComposerImpl) composer2;
                    int compositeKeyHash2 = startRestartGroup2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = startRestartGroup2.getCurrentCompositionLocalMap();
                    Matcher2 wrapContentLambda2 = ComposeNodeHelper.applyComposer(startRestartGroup2, modifier2);
                    NodeFactory ctor2 = NodeApplierSet.Constructor;
                    if (startRestartGroup2.getApplier() instanceof Applier) {
                        startRestartGroup2.useNode();
                        if (startRestartGroup2.getInserting()) {
                            startRestartGroup2.createNode(ctor2);
                        } else {
                            startRestartGroup2.startReusableNode();
                        }
                        ComposeNodeHelper.set(startRestartGroup2, NodeApplierSet.SetMeasurePolicy, policy2);
                        ComposeNodeHelper.set(startRestartGroup2, NodeApplierSet.SetDensity, localMap2);
                        NodeSetterKey resolvePolicy2 = NodeApplierSet.SetCompositeKeyHash;
                        if (startRestartGroup2.getInserting() || !cw0.h(startRestartGroup2.rememberedValue(), compositeKeyHash2)) {
                            unnamed.CacheHelpersKt.updateIntAndApply(compositeKeyHash2, startRestartGroup2, compositeKeyHash2, resolvePolicy2);
                        }
                        ComposeNodeHelper.set(startRestartGroup2, NodeApplierSet.SetModifier, wrapContentLambda2);
                        this.content.invoke(startRestartGroup2, 0);
                        startRestartGroup2.endNode();
                    } else {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return unitValue2;
            }
        }
    }
}
