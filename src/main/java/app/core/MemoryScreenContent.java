/*
 * Renders the memory screen as a Compose composable lambda, emitting layout nodes directly through
 * the composer. A root column holds a header (back button, title, search field) and a content
 * column; the content column shows a tag row or a select-all card, then a box whose body is chosen
 * from uiState, the selected tag, detailState, selectedItems and isSelecting. State holders and
 * view models come in through the constructor and are read on every invocation, while most click
 * callbacks live in remembered slots. Every startReusableNode must be matched by endNode and every
 * startReplaceGroup by endReplaceGroup, in nesting order, or the composer's slot table gets out of
 * step.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;

import com.ixnevia.zigap.ui.memory.MemoryViewModel;

import java.util.Collection;
import java.util.List;

/**
 * Arity-2 lambda taking a Composer and an Integer of change flags, as invoke expects; it returns
 * UnitValue.INSTANCE on every path.
 */
public final class MemoryScreenContent extends ArityLambda implements TwoArgFunction {
    /**
     * Function holder; the remembered back-button callback is rebuilt whenever the composer
     * reports this object changed.
     */
    public final NoArgFunction stateHolder;

    /**
     * Snapshot list of memories; its size is compared with selectedItems, its emptiness picks the
     * delete button colour, and it is captured by the back, delete, cancel, select-all and list
     * callbacks.
     */
    public final SnapshotStateList memories;

    /**
     * Boolean holder for selection mode; it picks the title, the tag row versus the select-all
     * card, and the delete-and-cancel row versus the single action button.
     */
    public final MutableValueHolder isSelecting;

    /**
     * String holder for the search text, read as the field value and written through the
     * remembered query callback.
     */
    public final MutableValueHolder queryText;

    /**
     * Tags handed unchanged to the tag row when not in selection mode.
     */
    public final List tags;

    /**
     * An empty list shows the fixed message instead of the list; its size against memories decides
     * allSelected.
     */
    public final List selectedItems;

    /**
     * Holds the selected tag string, shown in the tag row and tested by isPersonalInfoTag to
     * choose the profile screen.
     */
    public final ValueHolder2 selectedTag;

    /**
     * Receives tag selections through a MemoryViewModelCallback and decides whether the selected
     * tag leads to the profile screen.
     */
    public final MemoryViewModel viewModel;

    /**
     * Passed with the view model to the profile screen in the personal-info branch.
     */
    public final ProfileSettingsViewModel personalInfo;

    /**
     * Top-level state; Loading or ContactIdle replaces the whole box body with a spinner.
     */
    public final ValueHolder2 uiState;

    /**
     * Read only outside the personal-info branch; Loading, ErrorState, SuccessState and
     * ContactIdle each get their own group.
     */
    public final ValueHolder2 detailState;

    /**
     * Captured, together with onRemove, by the delete and action button callbacks.
     */
    public final MutableValueHolder onSelect;

    /**
     * Counterpart of onSelect in the same two remembered callbacks.
     */
    public final MutableValueHolder onRemove;

    public MemoryScreenContent(NoArgFunction function0, SnapshotStateList stateList, MutableValueHolder mutableState, MutableValueHolder mutableState2, List list, List list2, MutableValueHolder selectedTagState, MemoryViewModel memoryViewModel, ProfileSettingsViewModel profileSettingsViewModel, MutableValueHolder uiStateHolder, MutableValueHolder detailStateHolder, MutableValueHolder mutableState3, MutableValueHolder mutableState4) {
        super(2);
        this.stateHolder = function0;
        this.memories = stateList;
        this.isSelecting = mutableState;
        this.queryText = mutableState2;
        this.tags = list;
        this.selectedItems = list2;
        this.selectedTag = selectedTagState;
        this.viewModel = memoryViewModel;
        this.personalInfo = profileSettingsViewModel;
        this.uiState = uiStateHolder;
        this.detailState = detailStateHolder;
        this.onSelect = mutableState3;
        this.onRemove = mutableState4;
    }

    @Override
    public final Object invoke(Object composerObject, Object intObject) {
        Composer composer = (Composer) composerObject;
        ComposerImpl skipComposer;
        // By Compose's change-flag convention, masking with 11 and getting 2 means no argument is
        // marked changed; if the composer also allows skipping, the whole body is skipped and the
        // previous output kept.
        if ((((Number) intObject).intValue() & 11) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            long backgroundColor = LazyFactory.colorOf(4294440952L);
            Shape rectangle = MusicPlayerUtils.defaultShape;
            // The root modifier combines the base modifier with a fixed background colour and the
            // default shape; that shape is reused for the header background.
            UiModifier rootModifier = androidx.compose.foundation.a_2.b(fillMaxSize, backgroundColor, rectangle);
            Arrangement.Vertical top = AlignmentVertical.top;
            Alignment.Horizontal start = Alignments.START;
            // Column policy with top arrangement and start alignment; the header, content and list
            // columns reuse the same arrangement and alignment.
            MeasurePolicyRef columnMeasurePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Key hash, composition locals and the materialized modifier are captured before the
            // node starts, because they are written into it right after it is created or reused.
            int rootKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier rootMaterialized = ComposeNodeHelper.materialize(composerImpl, rootModifier);
            NodeSetterHost.COMPANION.getClass();
            NoOpScope constructor = NodeApplierSet.CONSTRUCTOR;
            Applier applier = composerImpl.getApplier();
            if (!(applier instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            // In insert mode a new node is created from the shared constructor; otherwise the node
            // already at this position is reused and only its properties are updated below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetterKey setMeasurePolicy = NodeApplierSet.SET_MEASURE_POLICY;
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            NodeSetterKey setLocals = NodeApplierSet.SET_LOCALS;
            ComposeNodeHelper.set(composerImpl, setLocals, rootLocals);
            NodeSetterKey setKeyHash = NodeApplierSet.SET_KEY_HASH;
            // The key hash is written only on first insertion or when the remembered hash differs,
            // so recompositions avoid a redundant update; every node below repeats this pattern.
            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), rootKeyHash)) {
                unnamed.CacheHelpersKt.applyKeyHash(rootKeyHash, composerImpl, rootKeyHash, setKeyHash);
            }
            NodeSetterKey setModifier = NodeApplierSet.SET_MODIFIER;
            ComposeNodeHelper.set(composerImpl, setModifier, rootMaterialized);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.d.a_4;
            long surfaceColor = ColorValue.SURFACE;
            // Header column, painted with the surface colour and nested inside the root column.
            UiModifier headerModifier = androidx.compose.foundation.a_2.b(fillMaxWidth, surfaceColor, rectangle);
            MeasurePolicyRef headerPolicy = ColumnLayout.measurePolicy(top, start, composerImpl, 0);
            int headerKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier headerMaterialized = ComposeNodeHelper.materialize(composerImpl, headerModifier);
            if (!(applier instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, headerPolicy);
            ComposeNodeHelper.set(composerImpl, setLocals, headerLocals);
            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                unnamed.CacheHelpersKt.applyKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            ComposeNodeHelper.set(composerImpl, setModifier, headerMaterialized);
            float space16 = 16;
            float space12 = 12;
            // The title row modifier is built from the header's base modifier with 16 and 12; the
            // same 16 also feeds the search field and content modifiers.
            UiModifier titleRowModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, space16, space12);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // Row policy that centres its children vertically.
            MeasurePolicyRef titleRowPolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.start, centerVertically, composerImpl, 48);
            int titleRowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier titleRowMaterialized = ComposeNodeHelper.materialize(composerImpl, titleRowModifier);
            if (!(applier instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, titleRowPolicy);
            ComposeNodeHelper.set(composerImpl, setLocals, titleRowLocals);
            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), titleRowKeyHash)) {
                unnamed.CacheHelpersKt.applyKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash);
            }
            ComposeNodeHelper.set(composerImpl, setModifier, titleRowMaterialized);
            // Replace group around the back callback so its remembered slot keeps a fixed position
            // in the slot table.
            composerImpl.startReplaceGroup(-1733458648);
            NoArgFunction stateHolder = this.stateHolder;
            boolean stateHolderChanged = composerImpl.changed(stateHolder);
            Object backAction = composerImpl.rememberedValue();
            Object empty = Empty.INSTANCE;
            SnapshotStateList memories = this.memories;
            MutableValueHolder isSelecting = this.isSelecting;
            // A new ContactStoreCallback is built on first composition, when the slot is empty, or
            // when stateHolder changed, so the button never keeps a callback bound to an older
            // stateHolder.
            if (stateHolderChanged || backAction == empty) {
                backAction = new unnamed.ContactStoreCallback(memories, stateHolder, isSelecting, 14);
                composerImpl.updateRememberedValue(backAction);
            }
            NoArgFunction backClick = (NoArgFunction) backAction;
            composerImpl.endReplaceGroup();
            // Back button using the remembered callback and the shared icon content.
            IconButtons.iconButton(backClick, null, false, null, null, ComposableSingletons.backButtonContent, composerImpl, 196608, 30);
            // One of two fixed titles, chosen by isSelecting.
            String title = ((Boolean) isSelecting.getValue()).booleanValue()
                    ? "\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0648\u0627\u0631\u062f"
                    : "\u062f\u0627\u062f\u0647\u200c\u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647";
            long titleColor = LazyFactory.colorOf(4280361249L);
            FontWeight emphasis = TextStyleKind.EMPHASIS;
            long titleSize = ResourceValues.sp(16);
            FontFamily titleFont = ProfileEditScreens.fontBold;
            // Weight 1 lets the title take the row width left over after the back button and the
            // trailing spacer.
            TextKt.Text(title, SharedUtils.weight(modifier, 1.0F), titleColor, titleSize, null, emphasis, titleFont, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composerImpl, 1772928, 0, 130448);
            // Spacer built from the base modifier and 48, placed after the title.
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.l(modifier, 48));
            // Closes the title row; the header column stays open for the search field.
            composerImpl.endNode();
            MutableValueHolder queryText = this.queryText;
            String query = (String) queryText.getValue();
            composerImpl.startReplaceGroup(-278357387);
            Object queryAction = composerImpl.rememberedValue();
            // Built only when the slot is empty, so the same StateUpdateLambda, tied to queryText,
            // is reused on every recomposition.
            if (queryAction == empty) {
                queryAction = new StateUpdateLambda(queryText, 11);
                composerImpl.updateRememberedValue(queryAction);
            }
            SingleArgFunction onQueryChange = (SingleArgFunction) queryAction;
            composerImpl.endReplaceGroup();
            // Search field showing the current query; its modifier is built from the base modifier
            // and the 16 spacing.
            ProfileEditScreens.showSearchField(query, onQueryChange,
                    androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(modifier, space16, 0.0F, 2),
                    0.0F, 0.0F, 0.0F, space16, 7), composerImpl, 432, 0);
            // Closes the header column; the next node is its sibling inside the root column.
            composerImpl.endNode();
            float space8 = 8;
            // Content column built with 16 and 8, holding the top controls and the box below them.
            UiModifier contentModifier = androidx.compose.foundation.layout.a_2.k(fillMaxSize, space16, space8);
            MeasurePolicyRef contentPolicy = ColumnLayout.measurePolicy(top, start, composerImpl, 0);
            int contentKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier contentMaterialized = ComposeNodeHelper.materialize(composerImpl, contentModifier);
            if (!(applier instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, contentPolicy);
            ComposeNodeHelper.set(composerImpl, setLocals, contentLocals);
            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), contentKeyHash)) {
                unnamed.CacheHelpersKt.applyKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
            }
            ComposeNodeHelper.set(composerImpl, setModifier, contentMaterialized);
            // Read once here for the top controls; the list branch reads it again before picking
            // the bottom buttons.
            boolean selecting = (Boolean) isSelecting.getValue();
            List selectedItems = this.selectedItems;
            ValueHolder2 selectedTag = this.selectedTag;
            MemoryViewModel viewModel = this.viewModel;
            // Outside selection mode a tag row is shown; its MemoryViewModelCallback is created
            // anew on each composition rather than remembered.
            if (!selecting) {
                composerImpl.startReplaceGroup(-38678628);
                String tag = (String) selectedTag.getValue();
                MemoryViewModelCallback onTagSelected = new MemoryViewModelCallback(viewModel, 1);
                ProfileEditScreens.showTagRow(tags, tag, onTagSelected, composerImpl, 8);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-38389584);
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d.d(modifier, space12));
                boolean allSelected;
                // allSelected needs a non-empty selection of the same size as memories: 3 memories
                // with 3 selected gives true, 3 with 2 gives false, and 0 with 0 gives false
                // because of the empty check.
                if (!((Collection) selectedItems).isEmpty() && memories.size() == selectedItems.size()) {
                    allSelected = true;
                } else {
                    allSelected = false;
                }
                // The clickable card gets a SelectAllClick built from memories, selectedItems and
                // the current allSelected, and its label content is a SelectionLabel of the same
                // flag; both are rebuilt on each composition.
                CardKt.Card(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.a_2.n(new HorizontalAlignElement(start),
                        0.0F, 0.0F, 0.0F, space8, 7), false, null, new SelectAllClick(2, memories, selectedItems, allSelected), 7), CornerShapes.rounded(space12), MaterialHelpers.chipColors(surfaceColor, composerImpl),
                        MaterialHelpers.chipElevation(62, (float) 0.5, composerImpl), null, (kotlin.jvm.functions.Function3) ComposableLambdas.composableLambda(702081773, new SelectionLabel(allSelected), composerImpl), composerImpl, 196608, 16);
                composerImpl.endReplaceGroup();
            }
            Modifier boxModifier = androidx.compose.foundation.layout.d.c;
            // Box aligning its children to the top start; it hosts every state-dependent body
            // below.
            MeasurePolicyRef boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            UiModifier boxMaterialized = ComposeNodeHelper.materialize(composerImpl, boxModifier);
            if (!(applier instanceof Applier)) {
                ComposerError.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposeNodeHelper.set(composerImpl, setLocals, boxLocals);
            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                unnamed.CacheHelpersKt.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ComposeNodeHelper.set(composerImpl, setModifier, boxMaterialized);
            ValueHolder2 uiState = this.uiState;
            // Loading or ContactIdle in uiState skips all other checks and shows the spinner in
            // the final else branch.
            boolean loading = (UiState) uiState.getValue() instanceof Loading;
            Alignment center = Alignments.CENTER;
            if (!loading && !((UiState) uiState.getValue() instanceof ContactIdle)) {
                // A personal-info tag takes priority over detailState: the profile screen is shown
                // and detailState is not read at all.
                if (viewModel.isPersonalInfoTag((String) selectedTag.getValue())) {
                    composerImpl.startReplaceGroup(2101943336);
                    int changedFlags = MemoryViewModel.$stable | 64;
                    ProfileEditScreens.showProfileScreen(viewModel, personalInfo, composerImpl, changedFlags);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(2102423061);
                    // detailState picks one of five groups; each has its own key so the composer
                    // can tell which branch it emitted last time.
                    UiState detail = (UiState) this.detailState.getValue();
                    if (detail instanceof Loading) {
                        composerImpl.startReplaceGroup(2102189972);
                        // Centred box holding a spinner while the details load.
                        MeasurePolicyRef loaderPolicy = BoxLayout.measurePolicy(center, false);
                        int loaderKeyHash = composerImpl.getCompoundKeyHash();
                        CompositionLocalMap loaderLocals = composerImpl.getCurrentCompositionLocalMap();
                        UiModifier loaderMaterialized = ComposeNodeHelper.materialize(composerImpl, fillMaxSize);
                        if (!(applier instanceof Applier)) {
                            ComposerError.invalidApplier();
                            throw null;
                        }
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeNodeHelper.set(composerImpl, setMeasurePolicy, loaderPolicy);
                        ComposeNodeHelper.set(composerImpl, setLocals, loaderLocals);
                        if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), loaderKeyHash)) {
                            unnamed.CacheHelpersKt.applyKeyHash(loaderKeyHash, composerImpl, loaderKeyHash, setKeyHash);
                        }
                        ComposeNodeHelper.set(composerImpl, setModifier, loaderMaterialized);
                        ProgressIndicators.spinner(0.0F, 0, 48, 29, LazyFactory.colorOf(4289097205L), 0L, composerImpl, null);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else if (detail instanceof ErrorState) {
                        // ErrorState emits an empty group, so nothing is drawn for it.
                        composerImpl.startReplaceGroup(2102594336);
                        composerImpl.endReplaceGroup();
                    } else if (detail instanceof SuccessState) {
                        composerImpl.startReplaceGroup(2102983076);
                        // The empty test is on selectedItems, not memories: an empty selectedItems
                        // list shows the fixed message instead of the list and buttons.
                        if (selectedItems.isEmpty()) {
                            composerImpl.startReplaceGroup(2102733030);
                            MeasurePolicyRef emptyPolicy = BoxLayout.measurePolicy(center, false);
                            int emptyKeyHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap emptyLocals = composerImpl.getCurrentCompositionLocalMap();
                            UiModifier emptyMaterialized = ComposeNodeHelper.materialize(composerImpl, fillMaxSize);
                            if (!(applier instanceof Applier)) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, emptyPolicy);
                            ComposeNodeHelper.set(composerImpl, setLocals, emptyLocals);
                            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), emptyKeyHash)) {
                                unnamed.CacheHelpersKt.applyKeyHash(emptyKeyHash, composerImpl, emptyKeyHash, setKeyHash);
                            }
                            ComposeNodeHelper.set(composerImpl, setModifier, emptyMaterialized);
                            long mutedText = ColorValue.MUTED_TEXT;
                            FontFamily bodyFont = ProfileEditScreens.fontMedium;
                            // Fixed message text in the muted colour at 14 sp.
                            TextKt.Text("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.", null,
                                    mutedText, ResourceValues.sp(14), null, null, bodyFont, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null,
                                    null, composerImpl, 1576326, 0, 130482);
                            // Closes the box of the empty case.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(2103751907);
                            // Column holding the lazy list followed by the button area.
                            MeasurePolicyRef listPolicy = ColumnLayout.measurePolicy(top, start, composerImpl, 0);
                            int listKeyHash = composerImpl.getCompoundKeyHash();
                            CompositionLocalMap listLocals = composerImpl.getCurrentCompositionLocalMap();
                            UiModifier listMaterialized = ComposeNodeHelper.materialize(composerImpl, fillMaxSize);
                            if (!(applier instanceof Applier)) {
                                ComposerError.invalidApplier();
                                throw null;
                            }
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeNodeHelper.set(composerImpl, setMeasurePolicy, listPolicy);
                            ComposeNodeHelper.set(composerImpl, setLocals, listLocals);
                            if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), listKeyHash)) {
                                unnamed.CacheHelpersKt.applyKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash);
                            }
                            ComposeNodeHelper.set(composerImpl, setModifier, listMaterialized);
                            // Lazy list whose items are produced by a DispatchFunction over
                            // selectedItems, memories and isSelecting; that function is rebuilt on
                            // each composition.
                            LazyColumnComposable.lazyColumn(androidx.compose.foundation.layout.d.c, null, androidx.compose.foundation.layout.a_2.c(space8), false, null, null, null,
                                    false, new DispatchFunction(selectedItems, memories, isSelecting, 15), composerImpl, 384, 250);
                            // Re-read so the bottom buttons follow the current selection mode.
                            boolean selectingNow = (Boolean) isSelecting.getValue();
                            MutableValueHolder onSelect = this.onSelect;
                            MutableValueHolder onRemove = this.onRemove;
                            // Selection mode shows a row with a delete button of weight 2 and a
                            // cancel button of weight 1, both 52 high; if the spacing takes 8 of a
                            // 308-wide row, the weights split the remaining 300 into 200 and 100.
                            if (selectingNow) {
                                composerImpl.startReplaceGroup(-1400984201);
                                UiModifier buttonRowModifier = androidx.compose.foundation.layout.a_2.n(fillMaxWidth, 0.0F, space8, 0.0F, space8, 5);
                                MeasurePolicyRef buttonRowPolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.spacedBy(space8), AlignmentHorizontal.top, composerImpl, 6);
                                int buttonRowKeyHash = composerImpl.getCompoundKeyHash();
                                CompositionLocalMap buttonRowLocals = composerImpl.getCurrentCompositionLocalMap();
                                UiModifier buttonRowMaterialized = ComposeNodeHelper.materialize(composerImpl, buttonRowModifier);
                                if (!(applier instanceof Applier)) {
                                    ComposerError.invalidApplier();
                                    throw null;
                                }
                                composerImpl.startReusableNode();
                                if (composerImpl.getInserting()) {
                                    composerImpl.createNode(constructor);
                                } else {
                                    composerImpl.useNode();
                                }
                                ComposeNodeHelper.set(composerImpl, setMeasurePolicy, buttonRowPolicy);
                                ComposeNodeHelper.set(composerImpl, setLocals, buttonRowLocals);
                                if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), buttonRowKeyHash)) {
                                    unnamed.CacheHelpersKt.applyKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash);
                                }
                                ComposeNodeHelper.set(composerImpl, setModifier, buttonRowMaterialized);
                                Modifier deleteWeight = SharedUtils.weight(modifier, 2.0F);
                                float buttonHeight = 52;
                                UiModifier deleteModifier = androidx.compose.foundation.layout.d.d(deleteWeight, buttonHeight);
                                ButtonStyles buttonStyles = ButtonStyles.INSTANCE;
                                // The delete button colour depends on whether memories is empty,
                                // choosing between two fixed colour values.
                                ButtonColors deleteColors = ButtonStyles.colors(!memories.isEmpty() ? LazyFactory.colorOf(4294831342L) : LazyFactory.colorOf(4294309365L), composerImpl, 0, 14);
                                Shape deleteShape = CornerShapes.rounded(space12);
                                float noElevation = 0;
                                ButtonElevation deleteElevation = ButtonStyles.elevation(noElevation, 0.0F, 0.0F, composerImpl, 0, 30);
                                composerImpl.startReplaceGroup(403651578);
                                Object deleteAction = composerImpl.rememberedValue();
                                // Built only when the slot is empty; later recompositions reuse
                                // the first instance, which captured memories, onSelect and
                                // onRemove.
                                if (deleteAction == empty) {
                                    deleteAction = new unnamed.ContactStoreCallback(memories, onSelect, onRemove);
                                    composerImpl.updateRememberedValue(deleteAction);
                                }
                                NoArgFunction onDelete = (NoArgFunction) deleteAction;
                                composerImpl.endReplaceGroup();
                                ButtonKt.Button(onDelete, deleteModifier, false, deleteShape, deleteColors, deleteElevation, null, null, null,
                                        (kotlin.jvm.functions.Function3) ComposableLambdas.composableLambda(-614969744, new DeleteCountLabel(memories), composerImpl), composerImpl, 805306374, 452);
                                UiModifier cancelModifier = androidx.compose.foundation.layout.d.d(SharedUtils.weight(modifier, 1.0F), buttonHeight);
                                ButtonColors cancelColors = ButtonStyles.colors(surfaceColor, composerImpl, 0, 14);
                                Shape cancelShape = CornerShapes.rounded(space12);
                                ButtonElevation cancelElevation = ButtonStyles.elevation(noElevation, 0.0F, 0.0F, composerImpl, 0, 30);
                                composerImpl.startReplaceGroup(403753969);
                                Object cancelAction = composerImpl.rememberedValue();
                                if (cancelAction == empty) {
                                    // The cancel callback is likewise built once and captures
                                    // memories and isSelecting.
                                    cancelAction = new SelectItemAction(memories, isSelecting, 1);
                                    composerImpl.updateRememberedValue(cancelAction);
                                }
                                NoArgFunction onCancel = (NoArgFunction) cancelAction;
                                composerImpl.endReplaceGroup();
                                ButtonKt.Button(onCancel, cancelModifier, false, cancelShape, cancelColors, cancelElevation, null, null, null, ComposableSingletons.cancelButtonContent, composerImpl, 805306374, 452);
                                // Closes the button row; the list column is closed after both
                                // button branches.
                                composerImpl.endNode();
                                composerImpl.endReplaceGroup();
                            } else {
                                // Outside selection mode a single 52-high button is shown with one
                                // fixed colour and zero elevation.
                                composerImpl.startReplaceGroup(-1395780665);
                                UiModifier actionModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.a_2.n(fillMaxWidth,
                                        0.0F, space8, 0.0F, space8, 5), 52);
                                ButtonStyles buttonStyles = ButtonStyles.INSTANCE;
                                ButtonColors actionColors = ButtonStyles.colors(LazyFactory.colorOf(4294831342L), composerImpl, 0, 14);
                                Shape actionShape = CornerShapes.rounded(space12);
                                ButtonElevation actionElevation = ButtonStyles.elevation(0, 0.0F, 0.0F, composerImpl, 0, 30);
                                composerImpl.startReplaceGroup(1894638642);
                                Object toggleAction = composerImpl.rememberedValue();
                                if (toggleAction == empty) {
                                    // ToggleTagAction over onSelect and onRemove, built once while
                                    // the slot is empty and reused afterwards.
                                    toggleAction = new ToggleTagAction(onSelect, onRemove, 2);
                                    composerImpl.updateRememberedValue(toggleAction);
                                }
                                NoArgFunction onAction = (NoArgFunction) toggleAction;
                                composerImpl.endReplaceGroup();
                                ButtonKt.Button(onAction, actionModifier, false, actionShape, actionColors, actionElevation, null, null, null, ComposableSingletons.actionButtonContent, composerImpl, 805306422, 452);
                                composerImpl.endReplaceGroup();
                            }
                            // Closes the list column of the non-empty case, after either button
                            // branch.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endReplaceGroup();
                    } else if (detail instanceof ContactIdle) {
                        composerImpl.startReplaceGroup(2113425984);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Any other detailState type also emits only an empty group.
                        composerImpl.startReplaceGroup(2113453698);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                }
            } else {
                // Spinner branch for a Loading or ContactIdle uiState, using the same centred box
                // as the detail loading case.
                composerImpl.startReplaceGroup(2101590060);
                MeasurePolicyRef loaderPolicy = BoxLayout.measurePolicy(center, false);
                int loaderKeyHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap loaderLocals = composerImpl.getCurrentCompositionLocalMap();
                UiModifier loaderMaterialized = ComposeNodeHelper.materialize(composerImpl, fillMaxSize);
                if (!(applier instanceof Applier)) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.set(composerImpl, setMeasurePolicy, loaderPolicy);
                ComposeNodeHelper.set(composerImpl, setLocals, loaderLocals);
                if (composerImpl.getInserting() || !Equality.areEqual(composerImpl.rememberedValue(), loaderKeyHash)) {
                    unnamed.CacheHelpersKt.applyKeyHash(loaderKeyHash, composerImpl, loaderKeyHash, setKeyHash);
                }
                ComposeNodeHelper.set(composerImpl, setModifier, loaderMaterialized);
                ProgressIndicators.spinner(0.0F, 0, 48, 29, LazyFactory.colorOf(4289097205L), 0L, composerImpl, null);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // Closes the box, then the content column, then the root column, in reverse order of
            // opening.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        }
        // Unit result whether the body ran or was skipped.
        return UnitValue.INSTANCE;
    }
}
