/*
 * Compose content lambda for an onboarding sheet, driven by mode. Mode 1 builds a typography from
 * one medium font and wraps a new mode-0 instance with the same fields in the theme. Mode 0 emits
 * a full-size box holding the job selection screen and, while isExpanded is true, a blocking
 * overlay with a spinner. Mode 2, reached only through the first constructor, passes a
 * ModalBottomSheetState, a top-rounded shape and two content lambdas to a material layout call.
 * The fields hold different types in each mode, so each branch casts them to what its constructor
 * stored.
 */
package app.core;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class OnboardingSheetContent extends Lambda implements TwoArgFunction {
    /**
     * Selects the branch in invoke; the first constructor always sets 2.
     */
    public final int mode;
    /**
     * The item list in modes 0 and 1, and the ModalBottomSheetState in mode 2.
     */
    public final Object items;
    public final MutableState onDismiss;
    /**
     * An OnboardingBottomSheetFragment in modes 0 and 1, and a FilterDismissAction in mode 2,
     * where invoke casts it to NoArgFunction.
     */
    public final Object fragment;
    public final MutableState onCloseClicked;
    /**
     * stateOne and stateTwo are MutableState holders in modes 0 and 1, and a NoArgFunction and a
     * OneArgFunction in mode 2.
     */
    public final Object stateOne;
    /**
     * Turns on the overlay in mode 0 and is passed to FilterPanelContent in mode 2.
     */
    public final boolean isExpanded;
    public final Object stateTwo;

    /**
     * The argument order differs from the field order: the dismiss action lands in fragment and
     * the two function arguments land in stateOne and stateTwo.
     */
    public OnboardingSheetContent(ModalBottomSheetState sheetModel, MutableState stateHolder, FilterDismissAction dismissAction, MutableState stateHolder2, NoArgFunction noArgFunction, boolean z, OneArgFunction oneArgFunction) {
        super(2);
        this.mode = 2;
        this.items = sheetModel;
        this.onDismiss = stateHolder;
        this.fragment = dismissAction;
        this.onCloseClicked = stateHolder2;
        this.stateOne = noArgFunction;
        this.isExpanded = z;
        this.stateTwo = oneArgFunction;
    }

    /**
     * The caller picks the mode. Only 0 and 1 fit these arguments, because the default branch
     * casts items to ModalBottomSheetState.
     */
    public OnboardingSheetContent(List list, boolean z, OnboardingBottomSheetFragment onboardingBottomSheetFragment, MutableState stateHolder, MutableState stateHolder2, MutableState stateHolder3, MutableState stateHolder4, int i) {
        super(2);
        this.mode = i;
        this.items = list;
        this.isExpanded = z;
        this.fragment = onboardingBottomSheetFragment;
        this.onDismiss = stateHolder;
        this.onCloseClicked = stateHolder2;
        this.stateOne = stateHolder3;
        this.stateTwo = stateHolder4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Emission is skipped when the changed flags masked by 11 equal 2 and the composer
                // reports skipping, and skipToGroupEnd keeps the earlier output.
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    Matcher2 fillMaxSize = androidx.compose.foundation.layout.d.n(androidx.compose.foundation.layout.d.a_4);
                    MeasurePolicyResult measurePolicy = BoxLayout.measurePolicy(AlignmentHorizontal.topStart, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The compound key hash, locals and materialized modifier are captured before
                    // the node starts and are written into it below.
                    int key = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Matcher2 modifier = ComposeNodeHelper.materialize(composer, fillMaxSize);
                    NoOpScope nodeConstructor = NodeApplierSet.constructor;
                    // A node is emitted only when the composer's applier is an Applier; otherwise
                    // the else branch calls ComposerError.invalidApplier and throws.
                    if (composerImpl.getApplier() instanceof Applier) {
                        composerImpl.startNode();
                        // A new node is created on first composition and reused on recomposition,
                        // and the setters below update it in either case.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeApplierSet.setMeasurePolicy;
                        ComposeNodeHelper.set(composer, setMeasurePolicy, measurePolicy);
                        NodeSetter setLocals = NodeApplierSet.setLocals;
                        ComposeNodeHelper.set(composer, setLocals, locals);
                        NodeSetter setKey = NodeApplierSet.setKey;
                        // The key is rewritten only when inserting or when the remembered value
                        // differs from the current hash.
                        if (composerImpl.getInserting() || !NullChecks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(key))) {
                            unnamed.CacheHelpersKt.updateIntAndApply(key, composerImpl, key, setKey);
                        }
                        NodeSetter setModifier = NodeApplierSet.setModifier;
                        ComposeNodeHelper.set(composer, setModifier, modifier);
                        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
                        OnboardingBottomSheetFragment onboardingBottomSheetFragment = (OnboardingBottomSheetFragment) this.fragment;
                        // The screen gets a SwitchLambda bound to the fragment and an
                        // OnboardingProfileSaver that holds the fragment and all four state
                        // holders.
                        SwitchLambda switchLambda = new SwitchLambda(13, onboardingBottomSheetFragment);
                        MutableState stateHolder = this.onDismiss;
                        MutableState stateHolder2 = this.onCloseClicked;
                        MutableState stateHolder3 = (MutableState) this.stateOne;
                        MutableState stateHolder4 = (MutableState) this.stateTwo;
                        OnboardingProfileSaver profileSaver = new OnboardingProfileSaver(onboardingBottomSheetFragment, stateHolder, stateHolder2, stateHolder3, stateHolder4);
                        OnboardingScreensKt.JobSelectionScreen((List) this.items, switchLambda, profileSaver, composer, 8);
                        // This replace group opens whether or not isExpanded is true and closes
                        // after the if, so the group structure is the same in both cases and the
                        // overlay can appear or vanish on recomposition.
                        composerImpl.startReplaceGroup(1505792129);
                        if (this.isExpanded) {
                            // Dimmed overlay that swallows clicks and shows a progress indicator.
                            Matcher2 overlay = androidx.compose.foundation.a_2.b(boxScope.b(), ColorValue.copy(0.7f, ColorValue.WHITE), MusicPlayerUtils.defaultShape);
                            composerImpl.startReplaceGroup(1505803267);
                            // Empty.INSTANCE marks a slot with nothing remembered yet, so the
                            // ChannelHolder is created once and the same instance comes back on
                            // later recompositions.
                            Object remembered = composerImpl.rememberedValue();
                            if (remembered == Empty.INSTANCE) {
                                remembered = new ChannelHolder();
                                composerImpl.updateRememberedValue(remembered);
                            }
                            ChannelHolder interactionState = (ChannelHolder) remembered;
                            composerImpl.endReplaceGroup();
                            Matcher2 clickableOverlay = androidx.compose.foundation.a_2.e(overlay, interactionState, null, false, null, SharedLambdas.NO_OP, 28);
                            MeasurePolicyResult overlayPolicy = BoxLayout.measurePolicy(AlignmentHorizontal.CENTER, false);
                            int overlayKey = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap overlayLocals = composerImpl.getCurrentCompositionLocalMap();
                            Matcher2 overlayModifier = ComposeNodeHelper.materialize(composer, clickableOverlay);
                            if (composerImpl.getApplier() instanceof Applier) {
                                composerImpl.startNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(nodeConstructor);
                                } else {
                                    composerImpl.useNode();
                                }
                                // The inner node reuses the outer box's constructor and setters
                                // with its own policy, locals, key and modifier.
                                ComposeNodeHelper.set(composer, setMeasurePolicy, overlayPolicy);
                                ComposeNodeHelper.set(composer, setLocals, overlayLocals);
                                if (composerImpl.getInserting() || !NullChecks.areEqual(composerImpl.rememberedValue(), Integer.valueOf(overlayKey))) {
                                    unnamed.CacheHelpersKt.updateIntAndApply(overlayKey, composerImpl, overlayKey, setKey);
                                }
                                ComposeNodeHelper.set(composer, setModifier, overlayModifier);
                                ProgressIndicators.spinner(0.0f, 0, 48, 29, LazyFactory.color(4289029864L), 0L, composer, null);
                                // The overlay node closes before the replace group and the outer
                                // node do, which keeps the nesting order.
                                composerImpl.endNode();
                            } else {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        ComposerError.invalidApplier();
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Same skip check as mode 0.
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Three text styles from one medium font, with size 0L, 18 sp and 14 sp, are
                    // passed to typography in the order 18 sp, 0L, 14 sp.
                    FontFamily font = OnboardingScreensKt.fontMedium;
                    TextStyle textStyleSpec = ThemeWrapper.textStyle(font, 0L);
                    long titleSize = ResourceValues.sp(18);
                    TextStyle textStyleSpec2 = ThemeWrapper.textStyle(font, titleSize);
                    long bodySize = ResourceValues.sp(14);
                    TextStyle textStyleSpec3 = ThemeWrapper.textStyle(font, bodySize);
                    Typography typography = ThemeWrapper.typography(textStyleSpec2, textStyleSpec, textStyleSpec3);
                    MutableState stateHolder3 = (MutableState) this.stateOne;
                    MutableState stateHolder4 = (MutableState) this.stateTwo;
                    List list = (List) this.items;
                    boolean expanded = this.isExpanded;
                    OnboardingBottomSheetFragment onboardingBottomSheetFragment = (OnboardingBottomSheetFragment) this.fragment;
                    MutableState stateHolder = this.onDismiss;
                    MutableState stateHolder2 = this.onCloseClicked;
                    // The theme content is a new mode-0 instance with the same fields, so mode 1
                    // is mode 0 wrapped in this typography.
                    ComposableLambda content = FirebaseHolder.composableLambda(-1987131530,
                            new OnboardingSheetContent(list, expanded, onboardingBottomSheetFragment, stateHolder, stateHolder2, stateHolder3, stateHolder4, 0),
                            composer);
                    ThemeWrapper.wrap(null, null, typography, content, composer, 3072, 3);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // 16 is used for the two top corner radii and 0 for the two bottom ones.
                    float radius = 16;
                    androidx.compose.ui.graphics.Shape shape = Shapes.roundedCorners(radius, radius, 0.0f, 0.0f, 12);
                    long background = ColorValue.WHITE;
                    // The sheet content gets onDismiss, the dismiss action and onCloseClicked; the
                    // screen content gets the NoArgFunction, onDismiss, isExpanded, onCloseClicked
                    // and the OneArgFunction.
                    ComposableLambda sheetContent = FirebaseHolder.composableLambda(1775650618, new FilterSheetLambda(this.onDismiss, (NoArgFunction) this.fragment, this.onCloseClicked), composer);
                    ComposableLambda screenContent = FirebaseHolder.composableLambda(-1367056991, new FilterPanelContent((NoArgFunction) this.stateOne, this.onDismiss, this.isExpanded, this.onCloseClicked, (OneArgFunction) this.stateTwo), composer);
                    androidx.compose.material.a_2.a(sheetContent, null, (ModalBottomSheetState) this.items, false, shape, 0.0f, background, 0L, 0L, screenContent, composer, 806879750, 426);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
