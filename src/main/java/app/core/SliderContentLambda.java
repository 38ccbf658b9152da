/*
 * Renders one item for several screens from a single four-argument lambda class. caseIndex picks a
 * pager image, a payment card, a bordered category chip row, a memory entry or a category chip.
 * Each case reads its element from items by the int argument and casts state1 and state2 to what
 * it needs. Cases 1 to 4 first fold the scope and index change bits into the caller's flags and
 * return early when the composer may skip. Except in the payment case, click handlers sit in
 * remembered slots inside their own replace groups and are rebuilt only when their inputs change.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.payment.Payment;
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.ContactStoreCallback;
import unnamed.StringActionLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderContentLambda extends Lambda<Object> implements FeedbackCallback {

    /**
     * Selects which of the item composables below this lambda renders.
     */
    public final int caseIndex;

    // Captured values; their meaning depends on caseIndex.
    public final List items;
    /**
     * By case: 0 a Modifier2 chained onto the image, 1 a SelectionState, 2 a List whose emptiness
     * feeds the click flag, 3 the SnapshotStateList of selected memories, 4 the selected category
     * String.
     */
    public final Object state1;
    /**
     * By case: 0 a Function1 given to the click handler, 1 a PaymentViewModel, 2 the MutableState
     * of the selected category, 3 the MutableState edit flag, 4 a Function1 that takes the chosen
     * category.
     */
    public final Object state2;

    /**
     * Arity 4 matches invoke. The parameter names fit only the pager case, since the same slots
     * carry other types in the other cases.
     */
    public SliderContentLambda(List items, Object pagerState, Object onPageSelected, int caseIndex) {
        super(4);
        this.caseIndex = caseIndex;
        this.items = items;
        this.state1 = pagerState;
        this.state2 = onPageSelected;
    }

    @Override
    public Object invoke(Object scope, Object p1, Object p2, Object p3) {
        // p1 and p3 must be Numbers. Any caseIndex other than 0 to 3 falls through to the
        // standalone chip, and a state of the wrong type fails with ClassCastException inside the
        // chosen method.
        switch (caseIndex) {
            case 0:
                // (HorizontalPager, Int, Composer, Int) Unit
                return invokeHorizontalPager((ComposerKeyHolder) scope, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            case 1:
                // (LazyItemScope, Int, Composer, Int) Unit
                return invokeExpenseStream((LazyItemScope) scope, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            case 2:
                // (LazyItemScope, Int, Composer, Int) Unit
                return invokeCategoryItem2((LazyItemScope) scope, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            case 3:
                // (LazyItemScope, Int, Composer, Int) Unit
                return invokeMemoryStream((LazyItemScope) scope, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            default:
                // (LazyItemScope, Int, Composer, Int) Unit
                return invokeCategoryItem((LazyItemScope) scope, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        }
    }

    // =====================================================================
    //  case 0: Pager page bound composable.
    //  Renders a single pager page as a ChatMessageItems.WebImage with a clickable modifier.
    // =====================================================================

    private Object invokeHorizontalPager(ComposerKeyHolder $this$HorizontalPager, int page, Composer $composer, int $changed) {
        // The pager case has no skip test, so its body runs on every invocation. page must be a
        // valid index into items, whose elements here are image URL Strings.
        Intrinsics.checkNotNullParameter($this$HorizontalPager, "$this$HorizontalPager");
        String url = (String) items.get(page);
        Modifier2 modifier = androidx.compose.foundation.layout.d.a_4.then((Modifier2) state1);

        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceGroup(-1700914742);
        Function1 outerOnUrlTapped = (Function1) state2;
        boolean paramChanged = composerImpl.changed(outerOnUrlTapped);
        // Caller bits at 0x30 describe page. A masked value of 0 or 64 becomes 48 or 112 after the
        // XOR, which is above 32, so the composer is asked; 16 becomes 32 and counts as unchanged
        // without asking; 32 counts as changed directly.
        boolean needUpdate =
            ($changed & 112 ^ 0x30) > 32 && composerImpl.changed(page)
            || ($changed & 0x30) == 32;
        boolean sharedChanged = paramChanged | needUpdate;

        Object clickHandler = composerImpl.rememberedValue();
        // The handler closes over page and the callback, so a new one is built when either changes
        // or on first composition (Empty.MARKER).
        if (sharedChanged || clickHandler == Empty.MARKER) {
            clickHandler = new IndexedClickLambda(page, 1, outerOnUrlTapped);
            composerImpl.updateRememberedValue(clickHandler);
        }
        Function0 onClick = (Function0) clickHandler;
        // The replace group covers only the remembered slot, keeping it apart from the slots used
        // by the image call.
        composerImpl.endReplaceGroup();

        Modifier2 clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7);
        ChatMessageItems.WebImage(url, "Image in slider", clickableModifier, null, composerImpl, 48, 8);
        return UnitValue.INSTANCE;
    }

    // =====================================================================
    //  case 1: payment item
    // =====================================================================

    private Object invokeExpenseStream(LazyItemScope $this$FeedMessage, int index, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;

        // The scope adds 4 if changed and 2 if not, and the index adds 32 or 16; slots the caller
        // already decided are left as passed.
        int varChanged = $changed;
        if (($changed & 6) == 0) {
            boolean b = composerImpl.changed($this$FeedMessage);
            varChanged |= b ? 4 : 2;
        }
        if (($changed & 0x30) == 0) {
            boolean b1 = composerImpl.changed(index);
            varChanged |= b1 ? 32 : 16;
        }
        // 0x93 keeps values 1, 2, 16 and 128, and 146 needs 2, 16 and 128 with 1 clear. For
        // example, caller flags 128 with scope and index unchanged give 128|2|16 = 146, so the
        // item is skipped when the composer is skipping.
        if ((varChanged & 0x93) == 146) {
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }

        // A null payment entry still opens and closes both replace groups but emits no card, so
        // the group structure is the same for every index.
        Payment.Data receiptData = (Payment.Data) items.get(index);
        composerImpl.startReplaceGroup(18761565);
        composerImpl.startReplaceGroup(-1800510106);
        if (receiptData != null) {
            SelectionState selection = (SelectionState) state1;
            PaymentViewModel viewModel = (PaymentViewModel) state2;

            // The click lambda gets the selection, the entry and the view model, and a new one is
            // created on each pass instead of being remembered.
            PaymentCards.PaymentCard(receiptData, new PaymentClickLambda(selection, receiptData, viewModel), composerImpl, 8, 0);
        }
        // The groups close in the reverse order of opening.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return UnitValue.INSTANCE;
    }

    // =====================================================================
    //  case 2: Category chip row (LazyRow scope composable)
    // =====================================================================

    private Object invokeCategoryItem2(LazyItemScope $this$LazyRow, int index, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;

        int varChanged = $changed;
        // Same change folding and skip test as the payment case.
        if (($changed & 6) == 0) varChanged |= composerImpl.changed($this$LazyRow) ? 4 : 2;
        if (($changed & 0x30) == 0) varChanged |= composerImpl.changed(index) ? 32 : 16;
        if ((varChanged & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }

        String category = (String) items.get(index);
        composerImpl.startReplaceGroup(-611929854);
        MutableState selectedCategory = (MutableState) state2;

        // Selection compares the state's current String with this chip's category; reading the
        // state during composition ties the chip's recomposition to it.
        boolean isSelected = Intrinsics.areEqual((String) selectedCategory.getValue(), category);
        // isFiltered is true for a non-empty state1 list and becomes the boolean argument of the
        // click modifier below.
        boolean isFiltered = !((Collection) (List) state1).isEmpty();

        Modifier2 baseModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d.a_4, 0, 4, 1);
        // The border and the text share the selected color. Unselected chips get another fixed
        // border color and black text, and the background is filled only when the chip is
        // selected.
        long chipColor = isSelected ? LazyFactory.colorOf(4289097205L) : LazyFactory.colorOf(4292927712L);

        Modifier2 chipBg = androidx.compose.foundation.a_2.b(
            BorderModifiers.border(baseModifier,
                1,
                chipColor,
                CornerShapes.rounded(12)),
            isSelected ? LazyFactory.colorOf(4294174197L) : DurationState.TRANSPARENT,
            CornerShapes.rounded(12));

        composerImpl.startReplaceGroup(1919945559);
        boolean categoryChanged = composerImpl.changed(category);
        Object onClickValue = composerImpl.rememberedValue();
        // The select lambda is rebuilt only when category changes; selectedCategory is captured at
        // the time it is built.
        if (categoryChanged || onClickValue == Empty.MARKER) {
            onClickValue = new CategorySelectLambda(category, selectedCategory, 0);
            composerImpl.updateRememberedValue(onClickValue);
        }
        Function0 onClick = (Function0) onClickValue;
        composerImpl.endReplaceGroup();

        Modifier2 clickMod = androidx.compose.foundation.a_2.f(chipBg, isFiltered, null, onClick, 6);
        Modifier2 paddedMod = androidx.compose.foundation.layout.a_2.j(clickMod, 16);
        // The Row is emitted inline: a measure policy, the current composition locals, the key
        // hash and the materialized modifier are set on the node, in that order, before the Text
        // child.
        RowMeasurePolicy rowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.start, AlignmentHorizontal.rowAlignment, composerImpl, 6);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier2 setModifier = ComposeNodeHelper.materializeModifier(composerImpl, paddedMod);
        NodeSetterHost.Companion.getClass();
        NoOpScope factory = NodeApplierSet.factory;
        // The node is emitted only under an Applier; otherwise invalidApplier is called and the
        // branch ends with a throw.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposerError.invalidApplier();
            throw null;
        } else {
            composerImpl.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeHelper.set(composerImpl, NodeApplierSet.setMeasurePolicy, rowMeasurePolicy);
            ComposeNodeHelper.set(composerImpl, NodeApplierSet.setLocalMap, localMap);
            NodeSetterKey keyHashSetter = NodeApplierSet.setKeyHash;
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so the setter does not run on every pass.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CacheHelpersKt.updateIntAndApply(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            ComposeNodeHelper.set(composerImpl, NodeApplierSet.setModifier, setModifier);
            // The category is shown in the medium font and, when selected, in the same color as
            // the border.
            TextKt.Text(
                category,
                null,
                isSelected ? LazyFactory.colorOf(4289097205L) : DurationState.BLACK,
                0L,
                null,
                null,
                ProfileEditScreens.fontMedium,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                1572864,
                0,
                131002);
            // endNode closes the Row node before the replace group opened for this item is closed.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            return UnitValue.INSTANCE;
        }
    }

    // =====================================================================
    //  case 3: memory list item with selection handling
    // =====================================================================

    private Object invokeMemoryStream(LazyItemScope $this$MyScreen, int index, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;

        int varChanged = $changed;
        if (($changed & 6) == 0)
            varChanged |= composerImpl.changed($this$MyScreen) ? 4 : 2;
        if (($changed & 0x30) == 0)
            varChanged |= composerImpl.changed(index) ? 32 : 16;
        if ((varChanged & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }

        // In this case state1 is the SnapshotStateList of selected memories and state2 a MutableState
        // holding a Boolean. A null value there throws on unboxing.
        MemoryResponseItem memoryItem = (MemoryResponseItem) items.get(index);
        composerImpl.startReplaceGroup(1120291840);
        SnapshotStateList memories = (SnapshotStateList) state1;
        MutableState isEditMode = (MutableState) state2;

        String value = memoryItem.getValue();
        String date = memoryItem.getDate();
        boolean isEditModeValue = (Boolean) isEditMode.getValue();
        // isSelected comes from membership in the snapshot list, so adding or removing this memory
        // changes how the item is drawn.
        boolean isSelected = memories.contains(memoryItem);

        // Click and long click each get their own replace group, so each owns a separate
        // remembered slot. Both are rebuilt only when memoryItem changes; memories and isEditMode
        // are captured when the handlers are built.
        composerImpl.startReplaceGroup(728887478);
        boolean changed1 = composerImpl.changed(memoryItem);
        Object onClickValue = composerImpl.rememberedValue();
        if (changed1 || onClickValue == Empty.MARKER) {
            onClickValue = new JobTabContent(memories, 1, memoryItem);
            composerImpl.updateRememberedValue(onClickValue);
        }
        Function0 onClick = (Function0) onClickValue;
        composerImpl.endReplaceGroup();

        composerImpl.startReplaceGroup(728903825);
        boolean changed2 = composerImpl.changed(memoryItem);
        Object onLongClickValue = composerImpl.rememberedValue();
        if (changed2 || onLongClickValue == Empty.MARKER) {
            onLongClickValue = new ContactStoreCallback(memories, memoryItem, isEditMode, 15);
            composerImpl.updateRememberedValue(onLongClickValue);
        }
        Function0 onLongClick = (Function0) onLongClickValue;
        composerImpl.endReplaceGroup();

        // The item receives the memory's value and date, the edit and selection flags, and both
        // handlers.
        ProfileEditScreens.showMemoryItem(
                value, date, isEditModeValue, isSelected, onClick, onLongClick, composerImpl, 0);

        composerImpl.endReplaceGroup();
        return UnitValue.INSTANCE;
    }


    // =====================================================================
    //  case 4: Standalone category chip
    // =====================================================================

    private Object invokeCategoryItem(LazyItemScope $this$FeedMessage, int index, Composer $composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;

        int varChanged = $changed;
        if (($changed & 6) == 0)
            varChanged |= composerImpl.changed($this$FeedMessage) ? 4 : 2;
        if (($changed & 0x30) == 0)
            varChanged |= composerImpl.changed(index) ? 32 : 16;
        if ((varChanged & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }

        String category = (String) items.get(index);
        composerImpl.startReplaceGroup(1880207976);
        String selectedCategory = (String) state1;
        Function1 onCategorySelected = (Function1) state2;

        // String equality with the selected category marks the chip, and areEqual accepts a null
        // selection without throwing.
        boolean isSelected = Intrinsics.areEqual(selectedCategory, category);

        composerImpl.startReplaceGroup(1030486653);
        // The single | runs both changed calls every time, so the composer consumes the same
        // number of slots on each pass even when the callback has changed.
        boolean changed = composerImpl.changed(onCategorySelected) | composerImpl.changed(category);
        Object onClickValue = composerImpl.rememberedValue();
        if (changed || onClickValue == Empty.MARKER) {
            onClickValue = new StringActionLambda(2, category, onCategorySelected);
            composerImpl.updateRememberedValue(onClickValue);
        }
        Function0 onClick = (Function0) onClickValue;
        composerImpl.endReplaceGroup();

        ProfileEditScreens.categoryChip(0, composerImpl, onClick, category, isSelected);
        composerImpl.endReplaceGroup();
        return UnitValue.INSTANCE;
    }
}
