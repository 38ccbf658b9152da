/*
 * Builds a Compose onboarding bottom sheet and a three-list Jalali date picker, and computes
 * today's date in the Jalali calendar. JobSelectionScreen reads the stored phone number and the
 * "OnboardingPrefs" preferences to decide which of four profile steps still need input. It then
 * keeps the draft answers in remembered states and hands them to AnimatedStepContent, Back/Next
 * buttons and JobStepCallback. DatePicker parses an initial "year/month/day" string, clamps it so
 * it never passes today, and shows day, month and year lists through SelectableList.
 * getCurrentJalaliDate seeds the defaults in both screens.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ixnevia.zigap.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CacheHelpersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Holder of static composable functions and shared fonts. It is abstract and has no instance
 * members, so its members are only used statically.
 */
public abstract class OnboardingScreensKt {

    /**
     * Font families are built once, when the class loads, from the medium, bold and regular font
     * resources, and are shared by every caller.
     */
    public static final FontFamily fontMedium = Assert.fontFamily(ViewModelScopes.font(R.font.peyda_medium, null, 14));
    public static final FontFamily fontBold = Assert.fontFamily(ViewModelScopes.font(R.font.peyda_bold, null, 14));
    public static final FontFamily fontBody = Assert.fontFamily(ViewModelScopes.font(R.font.peyda_regular, null, 14));

    /**
     * Composable that renders the onboarding sheet. The argument i carries the caller's change
     * bits for the parameters: mask 112 covers onDismiss and mask 896 covers onFinalSave. These
     * bits decide whether the two step callbacks are rebuilt. Remembered states are created on
     * first composition and kept across recompositions. Because of that, the steps list, today's
     * date and the default birth values are fixed for the whole time the sheet stays in
     * composition.
     */
    public static final void JobSelectionScreen(final List availableJobs, final Function0 onDismiss, final OnFinalSaveCallback onFinalSave, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(availableJobs, "availableJobs");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onFinalSave, "onFinalSave");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs inside a restart group, so it can be recomposed on its own. The scope
        // returned by endRestartGroup at the end needs this group.
        composerImpl.startRestartGroup(840292989);
        // jF marks the current step dot and colours the Next button. jF3 colours the other dots,
        // the top box and the borders. jF2 is only forwarded to the step content.
        long jF = LazyFactory.color(4289029864L);
        long jF2 = LazyFactory.color(4294174197L);
        long jF3 = LazyFactory.color(4292927712L);
        // The FocusManager taken from the composition local is shared by the Back and Next actions
        // and the step content.
        FocusManager typographyHolder = (FocusManager) composerImpl.consume(LocalCompositions.localTypographyHolder);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composerImpl.startReplaceGroup(1752165712);
        // Each remembered slot uses the same pattern. While the slot still holds Empty.INSTANCE,
        // the value is created and stored. Every later recomposition reads the stored value back
        // instead.
        Object objP = composerImpl.rememberedValue();
        Object empty = Empty.INSTANCE;
        if (objP == empty) {
            String str = AppPreferences.getString("PHONE", "");
            // A missing preference value (null) becomes the literal "default". That phone string
            // is the suffix of every preference key read below.
            objP = str == null ? "default" : str;
            composerImpl.updateRememberedValue(objP);
        }
        String str2 = (String) objP;
        Object objM = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752168308);
        if (objM == empty) {
            // Opened once with mode 0 and reused. The same instance is captured by the steps
            // computation that follows.
            objM = context.getSharedPreferences("OnboardingPrefs", 0);
            composerImpl.updateRememberedValue(objM);
        }
        final SharedPreferences sharedPreferences = (SharedPreferences) objM;
        Object objM2 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752172706);
        if (objM2 == empty) {
            // Only the steps whose fields are not yet filled for this phone number are shown
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNullParameter(str2, "phone");
            // Step ids follow key order: 0 gender, 1 birth, 2 jobs, 3 state. Only unfilled steps
            // are added, in that order. For example, with gender and jobs filled the list is [1,
            // 3].
            if (!sharedPreferences.getBoolean("field_gender_filled_".concat(str2), false)) {
                arrayList.add(0);
            }
            if (!sharedPreferences.getBoolean("field_birth_filled_".concat(str2), false)) {
                arrayList.add(1);
            }
            if (!sharedPreferences.getBoolean("field_jobs_filled_".concat(str2), false)) {
                arrayList.add(2);
            }
            if (!sharedPreferences.getBoolean("field_state_filled_".concat(str2), false)) {
                arrayList.add(3);
            }
            // When every field is already filled, step 0 is still shown, so the list is never
            // empty. The indicator and the animated content both depend on at least one entry.
            if (arrayList.isEmpty()) {
                arrayList.add(0);
            }
            objM2 = arrayList;
            composerImpl.updateRememberedValue(objM2);
        }
        // This list is remembered without keys, so preference changes made while the sheet is
        // shown do not re-filter the steps.
        List list = (List) objM2;
        Object objM3 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752189106);
        if (objM3 == empty) {
            // The counter holds a position in the steps list, not a step id. With list [1, 3] and
            // counter 1, the screen is on step 3. The dots, the Back button's enabled state and
            // the animated content all read it.
            objM3 = IntStateFactory.mutableIntStateOf(0);
            composerImpl.updateRememberedValue(objM3);
        }
        final Counter counter = (Counter) objM3;
        Object objM4 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752191056);
        SnapshotMutationPolicy lazyMode = LazyMode.structural;
        if (objM4 == empty) {
            objM4 = LazyFactory.mutableStateOf("", lazyMode);
            composerImpl.updateRememberedValue(objM4);
        }
        final MutableState mutableState = (MutableState) objM4;
        Object objM5 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752192627);
        if (objM5 == empty) {
            objM5 = getCurrentJalaliDate();
            composerImpl.updateRememberedValue(objM5);
        }
        final JalaliDate jalaliDate = (JalaliDate) objM5;
        composerImpl.endReplaceGroup();
        // The default birth year is twenty years before today's Jalali year, so year 1403 gives
        // 1383. The default month and day are today's.
        int iIntValue = ((Number) jalaliDate.year).intValue() - 20;
        composerImpl.startReplaceGroup(1752195676);
        Object objP2 = composerImpl.rememberedValue();
        if (objP2 == empty) {
            objP2 = IntStateFactory.mutableIntStateOf(iIntValue);
            composerImpl.updateRememberedValue(objP2);
        }
        final Counter counter2 = (Counter) objP2;
        Object objM6 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752197789);
        if (objM6 == empty) {
            objM6 = IntStateFactory.mutableIntStateOf(((Number) jalaliDate.month).intValue());
            composerImpl.updateRememberedValue(objM6);
        }
        final Counter counter3 = (Counter) objM6;
        Object objM7 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752199868);
        if (objM7 == empty) {
            objM7 = IntStateFactory.mutableIntStateOf(((Number) jalaliDate.day).intValue());
            composerImpl.updateRememberedValue(objM7);
        }
        final Counter counter4 = (Counter) objM7;
        Object objM8 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752202419);
        if (objM8 == empty) {
            // A boolean draft flag. It starts false and counts toward the unsaved-input check
            // below.
            objM8 = LazyFactory.mutableStateOf(Boolean.FALSE, lazyMode);
            composerImpl.updateRememberedValue(objM8);
        }
        final MutableState mutableState2 = (MutableState) objM8;
        Object objM9 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752204368);
        if (objM9 == empty) {
            objM9 = LazyFactory.mutableStateOf("", lazyMode);
            composerImpl.updateRememberedValue(objM9);
        }
        final MutableState mutableState3 = (MutableState) objM9;
        Object objM10 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752206288);
        if (objM10 == empty) {
            objM10 = LazyFactory.mutableStateOf("", lazyMode);
            composerImpl.updateRememberedValue(objM10);
        }
        final MutableState mutableState4 = (MutableState) objM10;
        Object objM11 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752207984);
        if (objM11 == empty) {
            objM11 = LazyFactory.mutableStateOf("", lazyMode);
            composerImpl.updateRememberedValue(objM11);
        }
        final MutableState mutableState5 = (MutableState) objM11;
        Object objM12 = MessageFormatter.restartReplaceGroup(composerImpl, false, 1752209744);
        if (objM12 == empty) {
            objM12 = LazyFactory.mutableStateOf("", lazyMode);
            composerImpl.updateRememberedValue(objM12);
        }
        final MutableState mutableState6 = (MutableState) objM12;
        composerImpl.endReplaceGroup();
        // z is true once the flag in mutableState2 is set, or once mutableState4, mutableState6 or
        // mutableState holds non-blank text. Both JobStepCallback instances receive it.
        final boolean z = ((Boolean) mutableState2.getValue()).booleanValue() || !StringUtils.isBlank((String) mutableState4.getValue()) || !StringUtils.isBlank((String) mutableState6.getValue()) || !StringUtils.isBlank((String) mutableState.getValue());
        composerImpl.startReplaceGroup(1752217491);
        Object objP3 = composerImpl.rememberedValue();
        if (objP3 == empty) {
            objP3 = LazyFactory.mutableStateOf(Boolean.FALSE, lazyMode);
            composerImpl.updateRememberedValue(objP3);
        }
        // A separate false flag. It is only handed to the two JobStepCallback instances.
        final MutableState mutableState7 = (MutableState) objP3;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1752219757);
        boolean zH = composerImpl.changed(z);
        boolean z2 = true;
        // The callback is rebuilt when z changes or when onFinalSave or onDismiss changed. For
        // each callback, the caller's bits in i either report a change directly or fall back to
        // composerImpl.changed.
        boolean z3 = zH | ((((i & 896) ^ 384) > 256 && composerImpl.changed(onFinalSave)) || (i & 384) == 256);
        if ((((i & 112) ^ 48) <= 32 || !composerImpl.changed(onDismiss)) && (i & 48) != 32) {
            z2 = false;
        }
        boolean z4 = z3 | z2;
        Object objP4 = composerImpl.rememberedValue();
        if (z4 || objP4 == empty) {
            // Mode 0 of JobStepCallback is the action given to the Next button.
            objP4 = new JobStepCallback(z, onFinalSave, onDismiss, mutableState7, mutableState2, counter2, counter3, counter4, mutableState4, mutableState6, mutableState, 0);
            composerImpl.updateRememberedValue(objP4);
        }
        Callback0 function0 = (Callback0) objP4;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1752228614);
        // This is the same invalidation test as above, repeated for the second callback.
        boolean zH2 = composerImpl.changed(z) | ((((i & 896) ^ 384) > 256 && composerImpl.changed(onFinalSave)) || (i & 384) == 256) | ((((i & 112) ^ 48) > 32 && composerImpl.changed(onDismiss)) || (i & 48) == 32);
        Object objP5 = composerImpl.rememberedValue();
        if (zH2 || objP5 == empty) {
            // Mode 1 of the same callback class becomes function02, which the close button runs
            // through ActionWrapper.
            objP5 = new JobStepCallback(z, onFinalSave, onDismiss, mutableState7, mutableState2, counter2, counter3, counter4, mutableState4, mutableState6, mutableState, 1);
            composerImpl.updateRememberedValue(objP5);
        }
        final Function0 function02 = (Function0) objP5;
        composerImpl.endReplaceGroup();
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
        Modifier modifierN = androidx.compose.foundation.layout.d.n(fillElement);
        long j = ColorValue.background;
        // The sheet background uses ColorValue.background with corner radii 24 and 24 on the first
        // two corners and 0 on the other two.
        Modifier modifierB = androidx.compose.foundation.a_2.b(modifierN, j, PaddingValues.roundedCorners(24, 24, 0.0f, 0.0f, 12));
        Modifier modifierD2 = ComposeNodes.insetsPadding(androidx.compose.foundation.layout.a_2.n(modifierB, 0.0f, 16, 0.0f, 16, 5), new WindowInsetsSpec(3, 10));
        MeasurePolicyHolder measurePolicyHolderA = ColumnLayout.columnMeasurePolicy(AlignmentVertical.columnArrangement, AlignmentHorizontal.columnAlignment, composerImpl, 0);
        // Each layout node is emitted in the same order. First the compound key hash, composition
        // locals and materialized modifier are taken. Then a node is created while inserting, or
        // the existing one is reused. Next come the measure policy and locals, then the key hash,
        // and finally the modifier. A matching endNode closes it.
        int i2 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW = ComposeNodes.materializeModifier(composerImpl, modifierD2);
        ComposeUiNode.companion.getClass();
        NoOpScope noOpScope = NodeApplierSet.constructor;
        Applier applierType = composerImpl.getApplier();
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        NodeSetterKey nodeSetterKey = NodeApplierSet.setMeasurePolicy;
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, measurePolicyHolderA);
        NodeSetterKey nodeSetterKey2 = NodeApplierSet.setCompositionLocals;
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN);
        NodeSetterKey nodeSetterKey3 = NodeApplierSet.setCompositeKeyHash;
        // The composite key hash is written only on first insertion or when it differs from the
        // stored value. This avoids a node update on every recomposition.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i2))) {
            CacheHelpersKt.applyCompositeKeyHash(i2, composerImpl, i2, nodeSetterKey3);
        }
        NodeSetterKey nodeSetterKey4 = NodeApplierSet.setModifier;
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW);
        Alignment boxAlignment = AlignmentHorizontal.boxAlignment;
        MeasurePolicy measurePolicyE = BoxLayout.boxMeasurePolicy(boxAlignment, false);
        int i3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN2 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW2 = ComposeNodes.materializeModifier(composerImpl, fillElement);
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, measurePolicyE);
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN2);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i3))) {
            CacheHelpersKt.applyCompositeKeyHash(i3, composerImpl, i3, nodeSetterKey3);
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW2);
        // A small box in jF3 with the circle shape, centred by the enclosing box policy, sits
        // above the header.
        BoxLayout.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.l(modifierCompanion, 40), 4), jF3, PaddingValues.circle), composerImpl, 0);
        composerImpl.endNode();
        MessageFormatter2.spacer(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16));
        Modifier modifierK = androidx.compose.foundation.layout.a_2.k(fillElement, 24, 8);
        // The header row holds the step indicator and the close button.
        RowMeasurePolicy rowMeasurePolicyB = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.headerArrangement, AlignmentHorizontal.headerRowAlignment, composerImpl, 54);
        int i4 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN3 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW3 = ComposeNodes.materializeModifier(composerImpl, modifierK);
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, rowMeasurePolicyB);
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN3);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i4))) {
            CacheHelpersKt.applyCompositeKeyHash(i4, composerImpl, i4, nodeSetterKey3);
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW3);
        RowMeasurePolicy rowMeasurePolicyB2 = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.spacedBy(6), AlignmentHorizontal.rowAlignment, composerImpl, 6);
        int i5 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN4 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW4 = ComposeNodes.materializeModifier(composerImpl, modifierCompanion);
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, rowMeasurePolicyB2);
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN4);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i5))) {
            CacheHelpersKt.applyCompositeKeyHash(i5, composerImpl, i5, nodeSetterKey3);
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW4);
        composerImpl.startReplaceGroup(1193258759);
        // Step indicator: the current step is drawn wider and highlighted
        int size = list.size();
        int i6 = 0;
        while (i6 < size) {
            // The dot at the counter position gets 24 instead of 6 and colour jF instead of jF3.
            Modifier modifierD3 = androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(modifierCompanion, 6), i6 == counter.getIntValue() ? 24 : 6);
            BoxLayout.box(androidx.compose.foundation.a_2.b(modifierD3, i6 == counter.getIntValue() ? jF : jF3, PaddingValues.circle), composerImpl, 0);
            i6++;
        }
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        Modifier modifierI = androidx.compose.foundation.layout.d.i(modifierCompanion, 40);
        // The close button is a 40 circle with a 1-wide jF3 border, and it holds a 16 icon.
        Modifier modifierN2 = ClientStream.border(modifierI, 1, jF3, PaddingValues.circle);
        composerImpl.startReplaceGroup(-674461930);
        Object objP6 = composerImpl.rememberedValue();
        if (objP6 == empty) {
            // The ChannelHolder is created once and passed with the click action into the modifier
            // of the close circle.
            objP6 = new ChannelHolder();
            composerImpl.updateRememberedValue(objP6);
        }
        final ChannelHolder channelHolder = (ChannelHolder) objP6;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-674458592);
        boolean zG = composerImpl.changed(function02);
        Object objP7 = composerImpl.rememberedValue();
        if (zG || objP7 == empty) {
            // The wrapper is rebuilt only when function02 is a different instance. Otherwise the
            // click modifier keeps the same lambda.
            objP7 = new ActionWrapper((NoArgFunction) function02, 16);
            composerImpl.updateRememberedValue(objP7);
        }
        Function0 function03 = (Function0) objP7;
        composerImpl.endReplaceGroup();
        Modifier modifierE = androidx.compose.foundation.a_2.e(modifierN2, channelHolder, null, false, null, function03, 28);
        MeasurePolicy measurePolicyE2 = BoxLayout.boxMeasurePolicy(boxAlignment, false);
        int i7 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN5 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW5 = ComposeNodes.materializeModifier(composerImpl, modifierE);
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, measurePolicyE2);
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN5);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i7))) {
            CacheHelpersKt.applyCompositeKeyHash(i7, composerImpl, i7, nodeSetterKey3);
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW5);
        ImageComposable.icon(ColorUtils.painterResource(R.drawable.ic_close_cross, composerImpl, 0), "Close", androidx.compose.foundation.layout.d.i(modifierCompanion, 16), ColorValue.iconTint, composerImpl, 3512, 0);
        composerImpl.endNode();
        composerImpl.endNode();
        MessageFormatter2.spacer(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16));
        // Content animates each time the counter value changes, using stepTransitionSpec and the
        // label "step_animation". AnimatedStepContent receives the steps list, the jobs, the
        // colours, the focus manager and every draft state. The states it changes are the same
        // ones the Next and close callbacks read.
        AnimatedContentComposable.animatedContent(counter.getIntValue(), null, ComposableLambdas.stepTransitionSpec, null, "step_animation", null, FirebaseHolder.composableLambda(-1634272451, new AnimatedStepContent(list, availableJobs, jF2, jF, jF3, mutableState, counter2, counter3, counter4, mutableState2, mutableState5, typographyHolder, mutableState6, mutableState3, mutableState4), composerImpl), composerImpl, 1597824, 42);
        MessageFormatter2.spacer(composerImpl, androidx.compose.foundation.layout.d.d(modifierCompanion, 16));
        // The footer row holds Back and Next, 12 apart, and each gets weight 1.0 and height 52.
        Modifier modifierK2 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d.a_4, 24, 8);
        RowMeasurePolicy rowMeasurePolicyB3 = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.spacedBy(12), AlignmentHorizontal.rowAlignment, composerImpl, 6);
        int i8 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolderN6 = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifierW6 = ComposeNodes.materializeModifier(composerImpl, modifierK2);
        if (!(applierType instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(noOpScope);
        } else {
            composerImpl.useNode();
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey, rowMeasurePolicyB3);
        ComposeNodes.updateNode(composerImpl, nodeSetterKey2, compositionLocalsHolderN6);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i8))) {
            CacheHelpersKt.applyCompositeKeyHash(i8, composerImpl, i8, nodeSetterKey3);
        }
        ComposeNodes.updateNode(composerImpl, nodeSetterKey4, modifierW6);
        float f = 1;
        // The Back action gets the focus manager, the value 3 and the counter.
        Function0 coroutineLambda = OnboardingBridgesKt.CoroutineLambda(typographyHolder, 3, counter);
        Modifier modifierJ = MessageFormatter.weightFraction(modifierCompanion, 1.0f);
        Modifier modifierD5 = androidx.compose.foundation.layout.d.d(modifierJ, 52);
        // Back is enabled only after the first step. At counter 0 it is disabled and shows the
        // buttonDisabledContent colour.
        boolean z6 = counter.getIntValue() > 0;
        RoundedCornerShape roundedCornerShapeB = PaddingValues.rounded(12);
        androidx.compose.foundation.layout.PaddingValues colorScheme2 = ButtonColors.contentPadding;
        IntStateFactory.outlinedButton(coroutineLambda, modifierD5, z6, roundedCornerShapeB, ButtonColors.outlinedColors(0L, ColorValue.buttonContent, ColorValue.buttonDisabledContent, composerImpl, 5), null, Fp1ColorHelper.borderStroke(f, jF3), null, null, BackgroundDrawLambda.backButtonContent, composerImpl, 806879232, 416);
        Modifier modifierD6 = androidx.compose.foundation.layout.d.d(MessageFormatter.weightFraction(modifierCompanion, 1.0f), 52);
        androidx.compose.material3.ButtonColors borderStrokeA = ButtonColors.colors(jF, ColorValue.withAlpha(0.4f, jF), composerImpl, 10);
        RoundedCornerShape roundedCornerShapeB2 = PaddingValues.rounded(12);
        // Next is always enabled. Its action gets the steps list, the mode 0 callback and the
        // counter, and its label comes from JobStepCallbackTab using the same list and counter.
        IntStateFactory.button(new CoroutineLambda(typographyHolder, list, function0, counter), modifierD6, true, roundedCornerShapeB2, borderStrokeA, null, null, null, null, FirebaseHolder.composableLambda(-2092067556, new JobStepCallbackTab(list, 3, counter), composerImpl), composerImpl, 805306752, 480);
        composerImpl.endNode();
        composerImpl.endNode();
        ScopeUpdateScope handleV = composerImpl.endRestartGroup();
        if (handleV != null) {
            // After the group ends, the scope stores a lambda that calls this function again with
            // the same arguments and bits when the scope is invalidated.
            handleV.updateScope((kotlin.jvm.functions.Function2) new ComposableInvoker(availableJobs, onDismiss, onFinalSave, i, 10));
        }
    }

    /**
     * Composable Jalali date picker. initialDate is read only on first composition to seed the
     * year, month and day counters. Later changes to the string do not reset them. The three
     * counters feed effects that receive onDateChanged. The lists are clamped so no date after
     * today can be offered.
     */
    public static final void DatePicker(final String str, final SuspendFunction3 suspendFunction3, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(str, "initialDate");
        Intrinsics.checkNotNullParameter(suspendFunction3, "onDateChanged");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1083127754);
        // Bits 14 and 112 of i2 describe initialDate and onDateChanged. When the caller left a bit
        // unset, the composer is asked, and 4 or 32 means changed while 2 or 16 means unchanged.
        int i2 = (i & 14) == 0 ? (composerImpl.changed(str) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i2 |= composerImpl.changedInstance(suspendFunction3) ? 32 : 16;
        }
        // When both arguments are unchanged and the composer allows skipping, the whole body is
        // skipped and the previous UI stays.
        if ((i2 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(-2067287097);
            Object objP = composerImpl.rememberedValue();
            Object empty = Empty.INSTANCE;
            if (objP == empty) {
                objP = getCurrentJalaliDate();
                composerImpl.updateRememberedValue(objP);
            }
            final JalaliDate jalaliDate = (JalaliDate) objP;
            composerImpl.endReplaceGroup();
            // Today's year is the upper bound for the year list and for the parsed initial year.
            final int iIntValue = ((Number) jalaliDate.year).intValue();
            // The initial string is split on "/" into year, month and day parts. A missing part
            // falls back to today's value below.
            List listM0 = StringUtils.split(str, new String[]{"/"}, 0, 6);
            composerImpl.startReplaceGroup(-2067282904);
            Object objP2 = composerImpl.rememberedValue();
            if (objP2 == empty) {
                String yearText = (String) CollectionsKt.getOrNull(listM0, 0);
                Integer numJ0 = yearText != null ? NumberParser.toIntOrNull(yearText) : null;
                // A year that is absent, does not parse, or lies after today's year is replaced by
                // today's year. For example, with today 1403, "1410/..." starts at 1403.
                objP2 = IntStateFactory.mutableIntStateOf((numJ0 == null || numJ0.intValue() > iIntValue) ? iIntValue : numJ0.intValue());
                composerImpl.updateRememberedValue(objP2);
            }
            final Counter counter2 = (Counter) objP2;
            composerImpl.endReplaceGroup();
            // The current year only offers months up to today
            final int iIntValue2 = ((counter2.getIntValue() == iIntValue ? 1 : 0) != 0 ? ((Number) jalaliDate.month).intValue() : 12);
            composerImpl.startReplaceGroup(-2067276658);
            Object objP3 = composerImpl.rememberedValue();
            if (objP3 == empty) {
                String monthText = (String) CollectionsKt.getOrNull(listM0, 1);
                Integer numJ02 = monthText != null ? NumberParser.toIntOrNull(monthText) : null;
                // The parsed month is capped at iIntValue2, and a missing or unparseable month
                // uses today's month. With today 1403/03/15 and input "1403/05/40", the month
                // becomes 3.
                int iIntValue3 = numJ02 != null ? (numJ02.intValue() > iIntValue2 ? iIntValue2 : numJ02.intValue()) : ((Number) jalaliDate.month).intValue();
                objP3 = IntStateFactory.mutableIntStateOf(iIntValue3);
                composerImpl.updateRememberedValue(objP3);
            }
            final Counter counter3 = (Counter) objP3;
            composerImpl.endReplaceGroup();
            // Jalali months 1-6 have 31 days, the rest 30; the current month stops at today
            final int iIntValue4 = ((counter2.getIntValue() == iIntValue) && counter3.getIntValue() == ((Number) jalaliDate.month).intValue() ? ((Number) jalaliDate.day).intValue() : counter3.getIntValue() <= 6 ? 31 : 30);
            composerImpl.startReplaceGroup(-2067268078);
            Object objP4 = composerImpl.rememberedValue();
            if (objP4 == empty) {
                String dayText = (String) CollectionsKt.getOrNull(listM0, 2);
                Integer numJ03 = dayText != null ? NumberParser.toIntOrNull(dayText) : null;
                // The parsed day is capped at iIntValue4. In the example above, the year and month
                // equal today's, so the cap is 15 and day 40 becomes 15. In month 8 of an earlier
                // year the cap would be 30.
                int iIntValue5 = numJ03 != null ? (numJ03.intValue() > iIntValue4 ? iIntValue4 : numJ03.intValue()) : ((Number) jalaliDate.day).intValue();
                objP4 = IntStateFactory.mutableIntStateOf(iIntValue5);
                composerImpl.updateRememberedValue(objP4);
            }
            final Counter counter5 = (Counter) objP4;
            composerImpl.endReplaceGroup();
            List listA0 = ArraysFloatHelper.listOf(new String[]{"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"});
            // The list ranges are rebuilt on every recomposition from the current caps. Years run
            // from 1300 to today's year, months from 1 to iIntValue2, and days from 1 to
            // iIntValue4.
            List listP0 = CollectionsKt.toList(new kotlin.ranges.IntRange(1300, iIntValue));
            List listP02 = CollectionsKt.toList(new kotlin.ranges.IntRange(1, iIntValue2));
            List listP03 = CollectionsKt.toList(new kotlin.ranges.IntRange(1, iIntValue4));
            composerImpl.startReplaceGroup(-2067255322);
            Object objP5 = composerImpl.rememberedValue();
            if (objP5 == empty) {
                // A flag that starts true and is handed only to DateChangeEffect.
                objP5 = LazyFactory.mutableStateOf(Boolean.TRUE, LazyMode.structural);
                composerImpl.updateRememberedValue(objP5);
            }
            final MutableState mutableState = (MutableState) objP5;
            composerImpl.endReplaceGroup();
            Integer numValueOf = Integer.valueOf(counter2.getIntValue());
            composerImpl.startReplaceGroup(-2067253074);
            // The effect is rebuilt when today's year differs from the last composition. It is
            // launched with the selected year as key and receives the year and month counters.
            boolean z = composerImpl.changed(iIntValue);
            Object objP6 = composerImpl.rememberedValue();
            if (z || objP6 == empty) {
                objP6 = new ProgressCoroutine(iIntValue, jalaliDate, counter2, counter3, null);
                composerImpl.updateRememberedValue(objP6);
            }
            SuspendFunction2 suspendFunction2 = (SuspendFunction2) objP6;
            composerImpl.endReplaceGroup();
            Assert.launchedEffect(composerImpl, suspendFunction2, numValueOf);
            Integer numValueOf2 = Integer.valueOf(counter2.getIntValue());
            Integer numValueOf3 = Integer.valueOf(counter3.getIntValue());
            composerImpl.startReplaceGroup(-2067248045);
            boolean z1 = composerImpl.changed(iIntValue);
            Object objP7 = composerImpl.rememberedValue();
            if (z1 || objP7 == empty) {
                // This effect is keyed on both the selected year and month. It also receives the
                // day counter, so a month or year change can reach the day.
                objP7 = new MonthChangeEffect(iIntValue, jalaliDate, counter2, counter3, counter5, null);
                composerImpl.updateRememberedValue(objP7);
            }
            SuspendFunction2 suspendFunction22 = (SuspendFunction2) objP7;
            composerImpl.endReplaceGroup();
            Assert.launchedEffect2(numValueOf2, numValueOf3, suspendFunction22, composerImpl);
            Integer numValueOf4 = Integer.valueOf(counter2.getIntValue());
            Integer numValueOf5 = Integer.valueOf(counter3.getIntValue());
            Integer numValueOf6 = Integer.valueOf(counter5.getIntValue());
            composerImpl.startReplaceGroup(-2067239437);
            // DateChangeEffect is rebuilt only when bit 32 shows that onDateChanged changed. It is
            // keyed on all three selected values, so any change in day, month or year restarts it.
            boolean z2 = (i2 & 112) == 32;
            Object objP8 = composerImpl.rememberedValue();
            if (z2 || objP8 == empty) {
                objP8 = new DateChangeEffect(mutableState, suspendFunction3, counter2, counter3, counter5, null);
                composerImpl.updateRememberedValue(objP8);
            }
            SuspendFunction2 suspendFunction23 = (SuspendFunction2) objP8;
            composerImpl.endReplaceGroup();
            Assert.launchedEffect3(numValueOf4, numValueOf5, numValueOf6, suspendFunction23, composerImpl);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
            // The row is laid out with day first, then month, then year, 8 apart. Each list gets
            // the same weightFraction(1.0f) modifier.
            RowMeasurePolicy rowMeasurePolicyB = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.spacedBy(8), AlignmentHorizontal.rowAlignment, composerImpl, 6);
            int i4 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap compositionLocalsHolderN = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierW = ComposeNodes.materializeModifier(composerImpl, fillElement);
            ComposeUiNode.companion.getClass();
            NoOpScope noOpScope = NodeApplierSet.constructor;
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(noOpScope);
            } else {
                composerImpl.useNode();
            }
            ComposeNodes.updateNode(composerImpl, NodeApplierSet.setMeasurePolicy, rowMeasurePolicyB);
            ComposeNodes.updateNode(composerImpl, NodeApplierSet.setCompositionLocals, compositionLocalsHolderN);
            NodeSetterKey nodeSetterKey = NodeApplierSet.setCompositeKeyHash;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(i4))) {
                CacheHelpersKt.applyCompositeKeyHash(i4, composerImpl, i4, nodeSetterKey);
            }
            ComposeNodes.updateNode(composerImpl, NodeApplierSet.setModifier, modifierW);
            Integer numValueOf7 = Integer.valueOf(counter5.getIntValue());
            composerImpl.startReplaceGroup(624457144);
            Object objP9 = composerImpl.rememberedValue();
            if (objP9 == empty) {
                // Each list's setter is created once and writes into its own counter. The second
                // argument selects which counter slot the IntSetter targets.
                objP9 = new IntSetter(counter5, 0);
                composerImpl.updateRememberedValue(objP9);
            }
            Function1 function1 = (Function1) objP9;
            composerImpl.endReplaceGroup();
            // The day list passes bit 16, so SelectableList uses its default item label.
            SelectableList(listP03, numValueOf7, function1, MessageFormatter.weightFraction(modifierCompanion, 1.0f), null, composerImpl, 392, 16);
            Integer numValueOf8 = Integer.valueOf(counter3.getIntValue());
            Modifier modifierJ = MessageFormatter.weightFraction(modifierCompanion, 1.0f);
            composerImpl.startReplaceGroup(624463002);
            Object objP10 = composerImpl.rememberedValue();
            if (objP10 == empty) {
                objP10 = new IntSetter(counter3, 1);
                composerImpl.updateRememberedValue(objP10);
            }
            Function1 function12 = (Function1) objP10;
            composerImpl.endReplaceGroup();
            // The month list shows names through IndexedListAction built from the twelve month
            // names, while the selection stays the month number.
            SelectableList(listP02, numValueOf8, function12, modifierJ, new IndexedListAction(20, listA0), composerImpl, 392, 0);
            Integer numValueOf9 = Integer.valueOf(counter2.getIntValue());
            composerImpl.startReplaceGroup(624471065);
            Object objP11 = composerImpl.rememberedValue();
            if (objP11 == empty) {
                objP11 = new IntSetter(counter2, 2);
                composerImpl.updateRememberedValue(objP11);
            }
            Function1 function13 = (Function1) objP11;
            composerImpl.endReplaceGroup();
            // The year list also uses the default label, starting at 1300.
            SelectableList(listP0, numValueOf9, function13, MessageFormatter.weightFraction(modifierCompanion, 1.0f), null, composerImpl, 392, 16);
            composerImpl.endNode();
        }
        ScopeUpdateScope handleV = composerImpl.endRestartGroup();
        if (handleV != null) {
            // Recomposition reruns DatePicker with the same initialDate, callback and bits.
            handleV.updateScope(new ComposeCallLambda(str, suspendFunction3, i, 2));
        }
    }

    /**
     * Composable scrollable single-choice list, with the selected value obj drawn from list. Bit 8
     * of i2 swaps a missing modifier for ModifierCompanion.INSTANCE, and bit 16 swaps the label
     * function for defaultItemLabel. The initial scroll position follows obj. Two effects keep
     * scroll and selection in step, and rows are drawn by ListItemContent.
     */
    public static final void SelectableList(final List list, final Object obj, final Function1 function1, Modifier modifier, final Function1 function12, Composer composer, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(function1, "onSelect");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1428893688);
        Modifier modifier2 = (i2 & 8) != 0 ? ModifierCompanion.INSTANCE : modifier;
        Function1 function13 = (i2 & 16) != 0 ? ComposableLambdas.defaultItemLabel : function12;
        // When obj is not in the list, indexOf gives -1, so the list starts scrolled to index 0.
        int iIndexOf = list.indexOf(obj);
        LazyListState eventQueueA = LazyListStateFactory.rememberLazyListState(iIndexOf < 0 ? 0 : iIndexOf, composerImpl, 2);
        Object objP = composerImpl.rememberedValue();
        Object empty = Empty.INSTANCE;
        CoroutineScope2 coroutineScope2 = ((ShowHideCallbacks) (objP == empty ? CacheHelpersKt.rememberCoroutineScope(Assert.effectContext(composerImpl), composerImpl) : objP)).host;
        float f = 45;
        Density densityScope = (Density) composerImpl.consume(LocalCompositions.localDensity);
        // The 45 value is converted to pixels with the current density. For example, density 2.0
        // gives 90. SnapSelectionEffect uses this pixel value, while the same 45 is also given to
        // the padding and ListItemContent.
        float fS = densityScope.getDensity() * f;
        composerImpl.startReplaceGroup(227157125);
        Object objP2 = composerImpl.rememberedValue();
        if (objP2 == empty) {
            // A flag that starts true and is read by SnapSelectionEffect.
            objP2 = LazyFactory.mutableStateOf(Boolean.TRUE, LazyMode.structural);
            composerImpl.updateRememberedValue(objP2);
        }
        MutableState mutableState = (MutableState) objP2;
        composerImpl.endReplaceGroup();
        // The first effect restarts whenever the selected value changes. The second runs once per
        // list state and gets onSelect, so scrolling can report a new choice.
        Assert.launchedEffect(composerImpl, new ScrollToSelectionEffect(list, obj, eventQueueA, null), obj);
        Assert.launchedEffect(composerImpl, new SnapSelectionEffect(eventQueueA, fS, list, mutableState, obj, function1, null), eventQueueA);
        // The list is framed by a 1-wide border in a fixed light colour with corner radius 12.
        Modifier modifierN = ClientStream.border(androidx.compose.foundation.layout.d.d(modifier2, 140), 1, LazyFactory.color(4292927712L), PaddingValues.rounded(12));
        Alignment.Horizontal verticalAlignment = AlignmentHorizontal.listAlignment;
        androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, f, 1);
        // Rows receive the items, the current selection, the 45 value, onSelect, the coroutine
        // scope and the list state. Each row can then select and scroll itself into place.
        ListItemContent listItemContent = new ListItemContent(list, obj, f, function1, coroutineScope2, eventQueueA, function13, 2);
        LazyColumnComposable.lazyColumn(modifierN, eventQueueA, contentPadding, false, null, verticalAlignment, null, false, listItemContent, composerImpl, 196992, 216);
        ScopeUpdateScope stateObserverHandleV = composerImpl.endRestartGroup();
        if (stateObserverHandleV != null) {
            // The restart lambda keeps the resolved modifier and label function, not the raw
            // arguments.
            stateObserverHandleV.updateScope(new ComposableInvokeLambda(list, obj, function1, modifier2, function13, i, i2, 2));
        }
    }

    // Converts today's Gregorian date to the Jalali (Persian) calendar
    public static final JalaliDate getCurrentJalaliDate() {
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so one is added
        // to the month.
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(1);
        int i2 = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        // The table is indexed by month minus one and adds the days of the earlier months. January
        // adds 0 and March adds 59.
        int[] iArr = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Years after 1600 use the offsets 1600 and 979, and earlier years use 621 and 0.
        int i4 = i > 1600 ? 979 : 0;
        int i5 = i - (i > 1600 ? 1600 : 621);
        int i6 = i2 > 2 ? i5 + 1 : i5;
        // i7 counts days using leap-day terms from i6. From March on i6 is one higher, so the
        // current year's leap day is counted only after February. For 21 March 2024 the count is
        // 154760 + 107 - 5 + 2 - 80 + 21 + 59 = 154864.
        int i7 = (((((i5 * 365) + ((i6 + 3) / 4)) - ((i6 + 99) / 100)) + ((i6 + 399) / 400)) - 80) + i3 + iArr[i2 - 1];
        // The day count is reduced in two stages, first by 12053 and then by 1461. addCycles
        // supplies the year for each stage, and the remainders carry the days forward. In the
        // example, 154864 % 12053 = 10228 and 10228 % 1461 = 1.
        int iF = PersianCalendarMath.addCycles(i7, 12053, 33, i4);
        int i8 = i7 % 12053;
        int iF2 = PersianCalendarMath.addCycles(i8, 1461, 4, iF);
        int i9 = i8 % 1461;
        // A remainder above 365 spans more than one year. After one day is taken off, whole years
        // are added and the rest is the day of the year. For example, 400 becomes 399, which adds
        // one year and leaves day index 34.
        if (i9 > 365) {
            int i10 = i9 - 1;
            iF2 += i10 / 365;
            i9 = i10 % 365;
        }
        // The first 186 day indexes fall in six 31-day months, and later ones fall in 30-day
        // months from month 7. Index 185 gives month 6, index 186 gives month 7, and index 365
        // gives month 12.
        int i11 = i9 < 186 ? (i9 / 31) + 1 : ((i9 - 186) / 30) + 7;
        // The day is the offset inside the month plus one. In the 2024 example, index 1 gives
        // month 1, day 2, and index 34 gives month 2, day 4.
        return new JalaliDate(iF2, i11, (i11 <= 6 ? i9 % 31 : (i9 - 186) % 30) + 1);
    }
}
