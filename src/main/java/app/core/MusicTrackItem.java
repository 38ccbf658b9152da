/*
 * Renders one lazy-list item for the current track by emitting Compose nodes directly through the
 * composer: a blurred, dimmed background image, then a padded column with a toggle icon, album art
 * with an optional loading overlay, the track and artist names, a left-to-right playback section
 * and a row of control buttons. Every layout node follows the same sequence: start, create or
 * reuse, set measure policy, locals, key hash and modifier, emit children, then endNode, so starts
 * and ends must stay balanced. The captured holders, callbacks and view model are only read here
 * and handed on to child lambdas and actions; the item keeps no state of its own.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.music.MusicTrack;

public final class MusicTrackItem extends Lambda implements Function3 {
    /**
     * Read during composition; a true value shows the pause icon instead of play.
     */
    public final ValueHolder2 isPlayingState;
    public final ValueHolder2 musicTrackState;
    public final ValueHolder2 ratioState;
    public final ValueHolder2 onPlayClick;
    public final MusicTrack track;
    public final TrackCallback onStartSeek;
    public final TrackCallback onEndSeek;
    public final FloatProperty onNextClick;
    public final MusicPlayerViewModel onPrevClick;
    public final SpacingSpec onSeek;
    public final SpacingSpec onFavoriteClick;
    public final ValueHolder2 tint;
    public final ValueHolder2 onRepeatClick;
    /**
     * When true, a half-transparent black box with a circular progress indicator covers the album
     * art.
     */
    public final boolean showOverlay;
    /**
     * Picks between two action kinds and icon contents for three of the row's buttons, and swaps
     * the last icon button for a text button.
     */
    public final boolean compact;
    /**
     * Used as the enabled flag for every control, and turns the play icon gray when false.
     */
    public final boolean playing;

    /**
     * Fields are assigned in a different order from the parameters; super(3) declares the arity
     * that matches invoke's three arguments.
     */
    public MusicTrackItem(MusicTrack mt, boolean overlay, boolean compact, boolean isPlaying, ValueHolder2 onPlay, FloatProperty onNext, ValueHolder2 tint, MusicPlayerViewModel onPrev, SpacingSpec onSeek, ValueHolder2 isPlayingState, SpacingSpec onFav, ValueHolder2 onRepeat, TrackCallback onStartSeek, TrackCallback onEndSeek, ValueHolder2 musicTrackState, ValueHolder2 ratioState) {
        super(3);
        this.track = mt;
        this.showOverlay = overlay;
        this.compact = compact;
        this.playing = isPlaying;
        this.onPlayClick = onPlay;
        this.onNextClick = onNext;
        this.tint = tint;
        this.onPrevClick = onPrev;
        this.onSeek = onSeek;
        this.isPlayingState = isPlayingState;
        this.onFavoriteClick = onFav;
        this.onRepeatClick = onRepeat;
        this.onStartSeek = onStartSeek;
        this.onEndSeek = onEndSeek;
        this.musicTrackState = musicTrackState;
        this.ratioState = ratioState;
    }

    /**
     * Called by the lazy list with the item scope, the composer and the change bitmask; returns
     * Unit whether it skipped or emitted.
     */
    @Override
    public final Object invoke(Object item, Object composer, Object $changed) {
        LazyItemScope itemScope = (LazyItemScope) item;
        Composer comp = (Composer) composer;
        // $changed packs change states per parameter; the bits under mask 0xe describe the item
        // scope.
        int changedBits = ((Number) $changed).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Example: with changedBits 16 the scope bits are 0, so the composer is asked; an
        // unchanged scope gives 16|2 = 18, which masks to 18 and allows a skip, while a changed
        // scope gives 20, which masks to 16 and recomposes. With changedBits 0 the value is 2 or
        // 4, never 18, so the item is composed.
        ComposerImpl skipComposer;
        // Skips the item when its scope is unchanged and the composer allows skipping
        if ((((changedBits & 0xe) == 0 ? changedBits | (((ComposerImpl) comp).changed(itemScope) ? 4 : 2) : changedBits) & 0x5b) == 18
                && (skipComposer = (ComposerImpl) comp).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // The same base modifier feeds the spacers and sized buttons below; the root box
            // aligns its children top-start.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            MeasurePolicy rootPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            ComposerImpl impl = (ComposerImpl) comp;
            int rootHash = impl.getCompoundKeyHash();
            LocalValuesMap rootLocals = impl.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposeNodeHelper.materialize(comp, modifier);
            NodeSetterHost.Companion.getClass();
            NoOpScope factory = NodeApplierSet.constructor;
            // The applier check is computed once and repeated before each node; a wrong applier
            // reports an error instead of emitting.
            boolean validApplier = impl.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposerError.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            // When inserting, a fresh node is built from the factory; on recomposition the node
            // already at this slot is reused and the setters below update it.
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetterKey setPolicy = NodeApplierSet.setMeasurePolicy;
            ComposeNodeHelper.set(comp, setPolicy, rootPolicy);
            NodeSetterKey setLocals = NodeApplierSet.setCompositionLocalMap;
            ComposeNodeHelper.set(comp, setLocals, rootLocals);
            NodeSetterKey setHash = NodeApplierSet.setCompositeKeyHash;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rootHash)) {
                unnamed.CacheHelpersKt.applyCompositeKeyHash(rootHash, impl, rootHash, setHash);
            }
            NodeSetterKey setModifier = NodeApplierSet.setModifier;
            ComposeNodeHelper.set(comp, setModifier, rootModifier);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
            MusicTrack track = this.track;
            String imageUrl = track.getImageUrl();
            // A null image URL falls back to a fixed placeholder address, so the image call always
            // gets a non-null string.
            String backgroundUrl = imageUrl == null ? "https://picsum.photos/id/342/800" : imageUrl;
            ScaleMode crop = ScaleModes.crop;
            RemoteImage.show(backgroundUrl, "Background",
                    AnimationSpecs.blur(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.lazy.a_2.b(itemScope), 650), 30),
                    crop, comp, 1572912, 4024);
            // Covers the whole box with black at 60% alpha; it is emitted after the background so
            // it draws on top.
            Modifier matchParent = boxScope.b();
            long black = DurationState.black;
            long dimmed = DurationState.withAlpha(0.6F, black);
            ShapeSpec rectangle = BasicShapes.rectangle;
            BoxLayout.box(androidx.compose.foundation.a_2.b(matchParent, dimmed, rectangle), comp, 0);
            Modifier fillWidth = androidx.compose.foundation.layout.d.a_4;
            float padding = 16;
            // The column spans the full width with padding 16; the same value later serves as the
            // art's corner radius and a spacer height.
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, padding);
            MeasurePolicyHolder columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement2.top, Alignments.start, comp, 0);
            int columnHash = impl.getCompoundKeyHash();
            LocalValuesMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeNodeHelper.materialize(comp, columnModifier);
            if (!validApplier) {
                ComposerError.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeNodeHelper.set(comp, setPolicy, columnPolicy);
            ComposeNodeHelper.set(comp, setLocals, columnLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), columnHash)) {
                unnamed.CacheHelpersKt.applyCompositeKeyHash(columnHash, impl, columnHash, setHash);
            }
            ComposeNodeHelper.set(comp, setModifier, columnMaterialized);
            ImagePainter toggle = ComposeUiUtils.painterResource(R.drawable.ic_toggle, comp, 0);
            long white = DurationState.white;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            Image2.iconFromPainter(toggle, "Toggle", new HorizontalAlignElement(centerHorizontally), white, comp, 3128, 0);
            // Spacers of 22, 16, 10 and 8 separate the column's sections.
            Spacers.add(comp, androidx.compose.foundation.layout.d.d(modifier, 22));
            // Album art box: clipped to corners rounded by 16, dark gray background, centered in
            // the column, with centered children.
            Modifier artModifier = androidx.compose.foundation.a_2.b(LinkifyUtil.clip(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.d(modifier,
                    328).then(fillWidth), 24, 0.0F, 2), RoundedShapes.rounded(padding)), DurationState.darkGray, rectangle).then(new HorizontalAlignElement(centerHorizontally));
            ContentAlignment center = Alignments.center;
            MeasurePolicy artPolicy = BoxLayout.measurePolicy(center, false);
            int artHash = impl.getCompoundKeyHash();
            LocalValuesMap artLocals = impl.getCurrentCompositionLocalMap();
            Modifier artMaterialized = ComposeNodeHelper.materialize(comp, artModifier);
            if (!validApplier) {
                ComposerError.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeNodeHelper.set(comp, setPolicy, artPolicy);
            ComposeNodeHelper.set(comp, setLocals, artLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), artHash)) {
                unnamed.CacheHelpersKt.applyCompositeKeyHash(artHash, impl, artHash, setHash);
            }
            ComposeNodeHelper.set(comp, setModifier, artMaterialized);
            String artUrl = track.getImageUrl();
            // Same fallback as the background, so both images show the same picture when the track
            // has none.
            String albumArtUrl = artUrl == null ? "https://picsum.photos/id/342/800" : artUrl;
            Modifier fillSize = androidx.compose.foundation.layout.d.c;
            ImagePainter notePainter = ComposeUiUtils.painterResource(R.drawable.round_music_note_24, comp, 0);
            // The note drawable fills both placeholder painter slots of the call.
            RemoteImage.showWithPlaceholders(albumArtUrl, "Album Art", fillSize, ComposeUiUtils.painterResource(R.drawable.round_music_note_24, comp, 0), notePainter, comp, 37296);
            // The fixed-key replace group isolates the optional overlay's slots, so toggling
            // showOverlay does not shift the slots that follow.
            impl.startReplaceGroup(524222293);
            if (this.showOverlay) {
                Modifier overlayModifier = androidx.compose.foundation.a_2.b(boxScope.b(), DurationState.withAlpha(0.5F, black), rectangle);
                MeasurePolicy overlayPolicy = BoxLayout.measurePolicy(center, false);
                int overlayHash = impl.getCompoundKeyHash();
                LocalValuesMap overlayLocals = impl.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposeNodeHelper.materialize(comp, overlayModifier);
                if (!validApplier) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                ComposeNodeHelper.set(comp, setPolicy, overlayPolicy);
                ComposeNodeHelper.set(comp, setLocals, overlayLocals);
                if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), overlayHash)) {
                    unnamed.CacheHelpersKt.applyCompositeKeyHash(overlayHash, impl, overlayHash, setHash);
                }
                ComposeNodeHelper.set(comp, setModifier, overlayMaterialized);
                ProgressIndicators.circular(0.0F, 0, 48, 29, white, 0L, comp, null);
                // Closes the overlay box only; the art box stays open until the next endNode.
                impl.endNode();
            }
            impl.endReplaceGroup();
            impl.endNode();
            Spacers.add(comp, androidx.compose.foundation.layout.d.d(modifier, padding));
            String name = track.getName();
            CompositionLocalKey typographyKey = LocalStrings.typography;
            ComposerImpl typographyComposer = (ComposerImpl) comp;
            // Both text styles come from the typography composition local; the artist style is a
            // copy recolored gray.
            TextStyle nameStyle = ImageBlock.textStyle((AppTypography) typographyComposer.consume(typographyKey), comp);
            TextComposables.text(name, new HorizontalAlignElement(centerHorizontally), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, nameStyle, comp, 384, 0, 65528);
            String artistName = track.getArtistName();
            // A missing artist name shows as an empty string.
            String artist = artistName == null ? "" : artistName;
            TextStyle baseStyle = ImageBlock.textStyle((AppTypography) typographyComposer.consume(typographyKey), comp);
            long gray = DurationState.gray;
            TextStyle artistStyle = TextStyleSpec.copy(baseStyle, gray, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            TextComposables.text(artist, new HorizontalAlignElement(centerHorizontally), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, artistStyle, comp, 0, 0, 65532);
            Spacers.add(comp, androidx.compose.foundation.layout.d.d(modifier, 10));
            boolean compact = this.compact;
            boolean enabled = this.playing;
            MusicPlayerViewModel viewModel = this.onPrevClick;
            // Local copies shared by the playback section lambda and the control row.
            ValueHolder2 playingState = this.isPlayingState;
            // The playback section is always laid out left to right
            LocalProviders.provide(LocalCompositions.layoutDirection.provides(LayoutDirection.Ltr),
                    ComposableLambdas.remember(-164394676,
                    new PlaybackSectionContent(compact, enabled, onPlayClick, onNextClick, tint, viewModel, onSeek, playingState, onFavoriteClick, onRepeatClick), comp), comp,
                    56);
            Spacers.add(comp, androidx.compose.foundation.layout.d.d(modifier, 8));
            // The control row spreads its five controls evenly and centers them vertically, using
            // fillWidth directly as its modifier.
            RowMeasurePolicy rowPolicy = RowLayoutFactory.rowMeasurePolicy(Arrangement2.spaceEvenly, Alignments.centerVertically, comp, 54);
            int rowHash = impl.getCompoundKeyHash();
            LocalValuesMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposeNodeHelper.materialize(comp, fillWidth);
            if (!validApplier) {
                ComposerError.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeNodeHelper.set(comp, setPolicy, rowPolicy);
            ComposeNodeHelper.set(comp, setLocals, rowLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), rowHash)) {
                unnamed.CacheHelpersKt.applyCompositeKeyHash(rowHash, impl, rowHash, setHash);
            }
            ComposeNodeHelper.set(comp, setModifier, rowMaterialized);
            // The first button's action captures the view model, the track and both seek
            // callbacks; its icon content gets the track and the enabled flag.
            TrackClickAction trackAction = new TrackClickAction(viewModel, track, onStartSeek, this.onEndSeek, 6);
            float buttonSize = 45;
            IconButtons.iconButton(trackAction, androidx.compose.foundation.layout.d.i(modifier, buttonSize), enabled, null,
                    ComposableLambdas.remember(-680403956, new TrackIconContent(0, track, enabled), comp), comp, 24624, 8);
            // Each mode sits in its own replace group with a distinct key, so switching modes
            // replaces the button rather than reusing the other branch's content; compact picks
            // action kinds 4, 0 and 2, otherwise 5, 1 and 3.
            if (compact) {
                impl.startReplaceGroup(-920867724);
                Modifier size = androidx.compose.foundation.layout.d.i(modifier, buttonSize);
                PlayerAction action = new PlayerAction(viewModel, 4);
                ComposableContent content = ComposableLambdas.remember(1901387025, new PlayerIconContent(enabled, 2), comp);
                IconButtons.iconButton(action, size, enabled, null, content, comp, 24624, 8);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-920043651);
                Modifier size = androidx.compose.foundation.layout.d.i(modifier, buttonSize);
                PlayerAction action = new PlayerAction(viewModel, 5);
                ComposableContent content = ComposableLambdas.remember(-1862706200, new PlayerIconContent(enabled, 3), comp);
                IconButtons.iconButton(action, size, enabled, null, content, comp, 24624, 8);
                impl.endReplaceGroup();
            }
            // The play control is a white circle: sized from 68, clipped to a circle, then given
            // its background.
            Modifier playModifier = androidx.compose.foundation.a_2.b(LinkifyUtil.clip(androidx.compose.foundation.layout.d.i(modifier, 68), RoundedShapes.circle), white,
                    rectangle);
            impl.startReplaceGroup(524555868);
            // Empty.VALUE marks a slot with nothing remembered yet; the tracker is created on
            // first composition and the same instance is reused afterwards.
            Object cached = impl.rememberedValue();
            if (cached == Empty.VALUE) {
                cached = new InteractionTracker();
                impl.updateRememberedValue(cached);
            }
            InteractionTracker interactions = (InteractionTracker) cached;
            impl.endReplaceGroup();
            // Clickable only while enabled; a click runs PlayerAction kind 6 on the view model.
            Modifier clickableModifier = androidx.compose.foundation.a_2.e(playModifier, interactions, null, enabled, null, new PlayerAction(viewModel, 6), 24);
            MeasurePolicy playPolicy = BoxLayout.measurePolicy(center, false);
            int playHash = impl.getCompoundKeyHash();
            LocalValuesMap playLocals = impl.getCurrentCompositionLocalMap();
            Modifier playMaterialized = ComposeNodeHelper.materialize(comp, clickableModifier);
            if (!validApplier) {
                ComposerError.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeNodeHelper.set(comp, setPolicy, playPolicy);
            ComposeNodeHelper.set(comp, setLocals, playLocals);
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), playHash)) {
                unnamed.CacheHelpersKt.applyCompositeKeyHash(playHash, impl, playHash, setHash);
            }
            ComposeNodeHelper.set(comp, setModifier, playMaterialized);
            // true shows the pause icon, false the play icon.
            VectorIcon icon = ((Boolean) playingState.getValue()).booleanValue() ? SharedUtils.pauseIcon() : IconVectors.play();
            // Disabled controls show a gray icon instead of black; the icon is sized from 50
            // inside the larger circle.
            long iconTint = !enabled ? gray : black;
            Image2.iconFromVector(icon, "Play/Pause", androidx.compose.foundation.layout.d.i(modifier, 50), iconTint, comp, 432, 0);
            impl.endNode();
            if (compact) {
                impl.startReplaceGroup(-917904837);
                Modifier size = androidx.compose.foundation.layout.d.i(modifier, buttonSize);
                IconButtons.iconButton(new PlayerAction(viewModel, 0), size, enabled, null, ComposableLambdas.remember(-501021574, new PlayerIconContent(enabled, 0), comp), comp, 24624, 8);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-917087119);
                Modifier size = androidx.compose.foundation.layout.d.i(modifier, buttonSize);
                IconButtons.iconButton(new PlayerAction(viewModel, 1), size, enabled, null, ComposableLambdas.remember(-1432147567, new PlayerIconContent(enabled, 1), comp), comp, 24624, 8);
                impl.endReplaceGroup();
            }
            // In compact mode the last slot is a text button sized from 65 and 40 showing
            // musicTrackState content; otherwise it is an icon button whose content reads
            // ratioState.
            if (compact) {
                impl.startReplaceGroup(-916207432);
                Buttons.textButton(new PlayerAction(viewModel, 2),
                        androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.i(modifier, 65), 40), enabled,
                        ButtonStyles.colors(white, comp, 5), ComposableLambdas.remember(1991558744, new SlotContent(8, musicTrackState), comp), comp);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-915033214);
                IconButtons.iconButton(new PlayerAction(viewModel, 3), androidx.compose.foundation.layout.d.i(modifier, buttonSize), enabled, null,
                        ComposableLambdas.remember(376266096, new ToggleIconContent(enabled, ratioState, 0), comp), comp, 24624, 8);
                impl.endReplaceGroup();
            }
            // Closes the row, the column and the root box in that order, balancing the three
            // starts still open.
            impl.endNode();
            impl.endNode();
            impl.endNode();
        }
        return UnitValue.INSTANCE;
    }
}
