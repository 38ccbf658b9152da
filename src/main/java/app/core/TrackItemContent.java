/*
 * Composable content for one music track. It emits an outer column holding a row, and the row
 * holds a toggle icon button, the cover image, a column with the track name and a current/total
 * time line, and a play icon button. A progress indicator follows the column. The three snapshot
 * states are read on every run, so their changes appear on recomposition. Each layout node is
 * emitted by hand in the same order: useNode, then create or reuse, then the property setters,
 * with endNode closing nodes in reverse order of opening.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.music.MusicTrack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrackItemContent extends Lambda implements Function2 {

    public final float progress;

    public final Function0 onToggle;

    public final MusicTrack track;

    public final boolean isPlaying;

    public final JM1 currentTime;

    public final JM1 totalTime;

    public final Function0 onSeek;

    public final MusicPlayerViewModel seekState;

    public final JM1 playbackLabel;

    public TrackItemContent(float f, Function0 function0, MusicTrack musicTrack, boolean z, SnapshotState mutableState, SnapshotState mutableState2, Function0 function02, MusicPlayerViewModel playerViewModel, SnapshotState mutableState3) {
        // Arity 2 matches invoke, which receives the Composer and the int change flags.
        super(2);

        this.progress = f;
        this.onToggle = function0;
        this.track = musicTrack;
        this.isPlaying = z;
        this.currentTime = mutableState;
        this.totalTime = mutableState2;
        this.onSeek = function02;
        this.seekState = playerViewModel;
        this.playbackLabel = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change flags masked with 11 equal 2 and the composer reports it may skip, the
        // whole group is skipped and no node is emitted or state read.
        if ((intValue & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // dpVal 8 is used twice: for the outer column's modifier and inside the clip applied to
        // the cover image.
        float dpVal = 8;
        Matcher2 columnModifier = a_2.j(modifierCompanion, dpVal);
        VerticalArrangement verticalArrangement = AlignmentVertical.top;
        VerticalAlignment verticalAlignment = AlignmentHorizontal.start;
        MeasurePolicyHolder measurePolicy2 = ColumnLayout.columnMeasurePolicy(verticalArrangement, verticalAlignment, composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int i3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolder = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializedColumn = ComposeNodeHelper.materializeModifier(composer, columnModifier);
        NodeSetterHost.companion.getClass();
        NoOpScope m3 = NodeApplierSet.nodeFactory;
        // The applier test runs once and its result is reused before each of the four nodes; a
        // mismatch raises through ComposerError.invalidApplier, and the following throw null marks
        // that path as never returning.
        boolean z = composerImpl.getApplier() instanceof Applier;
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.useNode();
        // On first insertion a new node is built from nodeFactory; on recomposition the node
        // already at this position is reused, and the setters below update it.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(m3);
        } else {
            composerImpl.startReusableNode();
        }
        NodeSetterKey setMeasurePolicy = NodeApplierSet.setMeasurePolicy;
        // Setters run in a fixed order for every node: measure policy, composition locals,
        // composite key hash, then modifier.
        ComposeNodeHelper.set(composer, setMeasurePolicy, measurePolicy2);
        NodeSetterKey provider = NodeApplierSet.setResolvedCompositionLocals;
        ComposeNodeHelper.set(composer, provider, compositionLocalsHolder);
        NodeSetterKey address = NodeApplierSet.setCompositeKeyHash;
        // applyCompositeKeyHash runs only on insertion or when the remembered value differs from
        // the current hash, so an unchanged node is not rewritten.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
            unnamed.CacheHelpersKt.applyCompositeKeyHash(i3, composerImpl, i3, address);
        }
        NodeSetterKey setModifier = NodeApplierSet.setModifier;
        ComposeNodeHelper.set(composer, setModifier, materializedColumn);

        Matcher2 paddingModifier = a_2.k(d.a_4, 10, 4);

        VerticalAlignmentKey verticalKey = AlignmentHorizontal.centerVertically;
        SnapshotMutationPolicy lazyMode3 = AlignmentVertical.start;

        RowMeasurePolicy rowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(lazyMode3, verticalKey, composer, 48);

        int i8 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolder2 = composerImpl.getCurrentCompositionLocalMap();

        Matcher2 materializedRow = ComposeNodeHelper.materializeModifier(composer, paddingModifier);

        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.useNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(m3);
        } else {
            composerImpl.startReusableNode();
        }
        ComposeNodeHelper.set(composer, setMeasurePolicy, rowMeasurePolicy);
        ComposeNodeHelper.set(composer, provider, compositionLocalsHolder2);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i8)) {
            unnamed.CacheHelpersKt.applyCompositeKeyHash(i8, composerImpl, i8, address);
        }
        ComposeNodeHelper.set(composer, setModifier, materializedRow);
        Matcher2 iconModifier = d.i(modifierCompanion, 26);
        ComposableAction composableAction = Styles.defaultStyle;
        Function0 function02 = this.onToggle;
        // The first icon button fires onToggle, and its content is the shared Styles.defaultStyle
        // rather than a lambda built here.
        IconButtons.iconButton(function02, iconModifier, false, null, composableAction, composer, 24624, 12);

        // i10 holds 14 for the spacer after the toggle button and is then reset to 16 for the
        // spacer after the cover.
        int i10 = 14;

        MessageFormatter2.spacer(composer, d.l(modifierCompanion, i10));

        MusicTrack musicTrack = this.track;

        Matcher2 coverModifier = d.i(modifierCompanion, 50);

        Matcher2 paddingModifier2 = LinkifyUtil.clip(coverModifier, cw1.b(dpVal));

        // The track's image URL is loaded with the content description "Cover Art" into the
        // modifier built from 50 and clipped with cw1.b(dpVal).
        RemoteImage.asyncImage(musicTrack.getImageUrl(), "Cover Art", paddingModifier2, null, composer, 48, 4088);

        i10 = 16;
        MessageFormatter2.spacer(composer, d.l(modifierCompanion, i10));

        Matcher2 weightModifier = D11.J(modifierCompanion, 1.0f);

        MeasurePolicyHolder measurePolicy4 = ColumnLayout.columnMeasurePolicy(verticalArrangement, verticalAlignment, composer, 0);
        int i14 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolder3 = composerImpl.getCurrentCompositionLocalMap();
        Matcher2 materializedInnerColumn = ComposeNodeHelper.materializeModifier(composer, weightModifier);
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.useNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(m3);
        } else {
            composerImpl.startReusableNode();
        }
        ComposeNodeHelper.set(composer, setMeasurePolicy, measurePolicy4);
        ComposeNodeHelper.set(composer, provider, compositionLocalsHolder3);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i14)) {
            unnamed.CacheHelpersKt.applyCompositeKeyHash(i14, composerImpl, i14, address);
        }
        ComposeNodeHelper.set(composer, setModifier, materializedInnerColumn);
        TextKt.b(musicTrack.getName(), null, ColorValue.WHITE, jz0.z(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
        int i15 = 6;
        MessageFormatter2.spacer(composer, d.d(modifierCompanion, i15));
        RowMeasurePolicy rowMeasurePolicy3 = RowLayoutFactory.rowMeasurePolicy(lazyMode3, AlignmentHorizontal.top, composer, 0);
        int i16 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap compositionLocalsHolder4 = composerImpl.getCurrentCompositionLocalMap();
        // The time row takes the bare modifier companion, so it adds no modifiers of its own.
        Matcher2 materializedTimeRow = ComposeNodeHelper.materializeModifier(composer, modifierCompanion);
        if (!z) {
            ComposerError.invalidApplier();
            throw null;
        }
        composerImpl.useNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(m3);
        } else {
            composerImpl.startReusableNode();
        }
        ComposeNodeHelper.set(composer, setMeasurePolicy, rowMeasurePolicy3);
        ComposeNodeHelper.set(composer, provider, compositionLocalsHolder4);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i16)) {
            unnamed.CacheHelpersKt.applyCompositeKeyHash(i16, composerImpl, i16, address);
        }
        ComposeNodeHelper.set(composer, setModifier, materializedTimeRow);
        int i17 = 14;
        // Reading currentTime and totalTime here ties this content to those states. Each value
        // must be a Number and is formatted from its long value, with "  /  " placed between them.
        TextKt.b(LazyFactory.formatDuration(((Number) this.currentTime.getValue()).longValue()), null, PlayerHolder3.colorResource(composer, R.color.light_gray), jz0.z(i17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        TextKt.b("  /  ", null, PlayerHolder3.colorResource(composer, R.color.light_gray), jz0.z(i17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        TextKt.b(LazyFactory.formatDuration(((Number) this.totalTime.getValue()).longValue()), null, PlayerHolder3.colorResource(composer, R.color.light_gray), jz0.z(i17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        // Each endNode pairs with the most recent unclosed useNode. These two close the time row
        // and then the inner column, so the play button below lands in the outer row.
        composerImpl.endNode();
        composerImpl.endNode();

        boolean currentlyPlaying = this.isPlaying;
        Function0 onSeek = this.onSeek;
        MusicPlayerViewModel seekState = this.seekState;
        // onSeek and seekState are wrapped into JobTabContent, which becomes the play button's
        // click action.
        JobTabContent jobTabContent = new JobTabContent(onSeek, 4, seekState);
        Matcher2 playButtonModifier = d.i(modifierCompanion, 24);
        JM1 playbackLabel = this.playbackLabel;

        PlayIconContent playIconContent = new PlayIconContent(currentlyPlaying, playbackLabel, 1);
        // isPlaying goes both into the play icon content, along with playbackLabel, and straight
        // to iconButton; the content lambda is remembered through rememberComposableLambda under a
        // fixed key.
        IconButtons.iconButton(jobTabContent, playButtonModifier, currentlyPlaying, null, FirebaseHolder.rememberComposableLambda(-1279104139, playIconContent, composer), composer, 24624, 8);
        // These close the row and then the outer column, so the progress indicator below is
        // emitted after the column, not inside it.
        composerImpl.endNode();
        composerImpl.endNode();
        Matcher2 paddingModifier3 = d.d(d.a_4, 3);
        BoxAlignment alignment = AlignmentHorizontal.bottomCenter;

        Matcher2 alignedModifier = androidx.compose.foundation.layout.b.a_4.a(paddingModifier3, alignment);

        float progress = this.progress;

        long white = ColorValue.WHITE;
        long lightGray = ColorValue.copy(0.4f, ColorValue.LIGHT_GRAY);

        // progress is passed unchanged to Zl1.c, together with WHITE, the copy of LIGHT_GRAY made
        // with 0.4f, and the modifier built from the bottomCenter alignment.
        Zl1.c(progress, 0, 3456, 16, white, lightGray, composer, alignedModifier);
        return UnitValue.INSTANCE;
    }
}
