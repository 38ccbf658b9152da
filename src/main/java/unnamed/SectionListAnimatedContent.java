/*
 * Content of an AnimatedVisibility block that lays out one row per episode section inside a single
 * layout node. It emits the node by hand in a fixed order: applier check, create or reuse, then
 * measure policy, composition locals, key hash and modifier, then children, then endNode. For each
 * section it decides from the playback start time whether the row is highlighted, and whether it
 * matches the saved selection. It then remembers a click action keyed on the row's inputs and
 * calls a_2.r with a 1-based row number.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.AlignmentHorizontal;
import app.core.AlignmentVertical;
import androidx.compose.animation.AnimatedVisibilityScope;
import app.core.CollectionsHelper;
import app.core.ColumnLayout;
import app.core.ComposeNodeHelper;
import app.core.ComposerError;
import app.core.Empty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.core.CacheHelpersKt;
import app.core.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.MeasurePolicyHolder;
import androidx.compose.ui.Modifier;
import app.core.NodeApplierSet;
import app.core.NodeFactory;
import app.core.NodeSetterHost;
import app.core.SetBlock;
import app.core.UnitValue;
import app.core.ValuePair;


import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.model.podcast.SectionList;

import java.util.List;

public final class SectionListAnimatedContent extends Lambda implements Function3 {
    public final List $sections;
    public final boolean $loading;
    public final boolean $active;
    public final Double $startTime;
    public final ValuePair $selection;
    public final EpisodeDetail $episode;
    public final Boolean $isFavorite;
    public final Function0 $onPlay;
    public final Function1 $onSelect;

    public SectionListAnimatedContent(List sections, boolean loading, boolean active, Double startTime,
            ValuePair selection, EpisodeDetail episode, Boolean isFavorite, Function0 onPlay, Function1 onSelect) {
        super(3);
        this.$sections = sections;
        this.$loading = loading;
        this.$active = active;
        this.$startTime = startTime;
        this.$selection = selection;
        this.$episode = episode;
        this.$isFavorite = isFavorite;
        this.$onPlay = onPlay;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
        MeasurePolicyHolder measurePolicy = ColumnLayout.measurePolicy(AlignmentVertical.top, AlignmentHorizontal.start,
                composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        Modifier modifier = ComposeNodeHelper.materializeModifier(composer, fillElement);
        NodeSetterHost.Companion.getClass();
        NodeFactory factory = NodeApplierSet.constructor;
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        }
        // When inserting, a new node is created from the factory; on recomposition the existing
        // node is reused and the setters below update it.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeHelper.setNodeValue(composer, NodeApplierSet.setMeasurePolicy, measurePolicy);
        ComposeNodeHelper.setNodeValue(composer, NodeApplierSet.setCompositionLocals, locals);
        SetBlock setKeyHash = NodeApplierSet.setCompositeKeyHash;
        // The key hash is written only on insert or when the remembered value differs, so an
        // unchanged hash triggers no update.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            CacheHelpersKt.updateIntAndApply(keyHash, composerImpl, keyHash, setKeyHash);
        }
        ComposeNodeHelper.setNodeValue(composer, NodeApplierSet.setModifier, modifier);
        // All rows sit in one replace group, which must be closed before endNode.
        composerImpl.startReplaceGroup(960460619);
        int index = 0;
        for (Object item : this.$sections) {
            int number = index + 1;
            // index goes negative only after wrapping past Integer.MAX_VALUE, and that case is
            // reported as an index overflow.
            if (index < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            SectionList section = (SectionList) item;
            // Highlighting needs both $loading and $active; if either is false, no row is
            // highlighted.
            int highlightEnabled = this.$loading && this.$active ? 1 : 0;
            double start = section.getStart();
            Double startTime = this.$startTime;
            boolean atStart = Intrinsics.areEqualDouble(startTime, start);
            int leadingSection;
            // The first section counts as current when playback starts at zero but the section does not
            if (index == 0 && (section.getStart() > 0.0 && Intrinsics.areEqualDouble(startTime, 0.0))) {
                leadingSection = 1;
            } else {
                leadingSection = 0;
            }
            boolean highlighted;
            // With sections starting at 5.0 and 60.0, a start time of 60.0 highlights the second
            // row. A start time of 0.0 highlights the first row, because that section starts after
            // zero.
            if (highlightEnabled != 0 && (atStart || leadingSection != 0)) {
                highlighted = true;
            } else {
                highlighted = false;
            }
            ValuePair selection = this.$selection;
            // A row is selected when the pair's first value equals this episode's id and its
            // second equals the section start; a null selection selects nothing.
            boolean selected = selection != null
                    && ((Number) selection.first).intValue() == this.$episode.getId()
                    && Intrinsics.areEqualDouble((Double) selection.second, section.getStart());
            composerImpl.startReplaceGroup(927074491);
            boolean highlightChanged = composerImpl.changed(highlighted);
            Function0 onPlay = this.$onPlay;
            // The non-short-circuit | makes every changed() call run on each pass, so each input
            // is compared every time and a change in any of them rebuilds the action.
            boolean inputsChanged = highlightChanged | composerImpl.changed(onPlay) | composerImpl.changed(index)
                    | composerImpl.changed(section);
            Function1 onSelect = this.$onSelect;
            boolean anyChanged = inputsChanged | composerImpl.changed(onSelect);
            Object remembered = composerImpl.rememberedValue();
            // Empty.VALUE marks a slot with nothing remembered yet, so the first composition
            // always builds the action.
            if (anyChanged || remembered == Empty.VALUE) {
                SectionClickAction action = new SectionClickAction(highlighted, onPlay, index, section, onSelect);
                composerImpl.updateValue(action);
                remembered = action;
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // number is index + 1, so rows are numbered from 1, and 0 is passed as the changed
            // flags.
            io.sentry.config.a_2.r(number, section, highlighted, selected, this.$isFavorite, onClick, composer, 0);
            index = number;
        }
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        return UnitValue.INSTANCE;
    }
}
