/*
 * Bundles thirty small pieces of Compose UI into one Function2 whose behavior is fixed by an
 * index. Each public constant is an instance with arity 2 and its own index. invoke casts its
 * first argument to a Composer and its second to a Number of change flags, then switches on the
 * index. The branches draw a drawable or vector icon through Image2, text through TextKt.Text, a
 * drag handle, nothing at all, or a slider with two labels built from hand-made layout nodes.
 * Every branch can return early while the composer is skipping, and every branch returns Unit.
 */
package app.core;

import androidx.compose.material.SliderColors;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontFamily;

import com.ixnevia.zigap.R;

import kotlin.jvm.internal.Lambda;
import unnamed.CacheHelpersKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable content lambdas; the one that runs is chosen by {@link #index}.
 */
public final class ComposeContentLambda2 extends Lambda implements Function2 {
    /**
     * Each constant is a shared instance with no mutable state, so the same object can be handed
     * to any caller needing this content. The first constructor argument is always 2, and the
     * second runs from 0 through 29 without gaps, one value per switch case.
     */
    public static final ComposeContentLambda2 SEARCH_ICON = new ComposeContentLambda2(2, 0);
    public static final ComposeContentLambda2 JOB_SEARCH_HINT = new ComposeContentLambda2(2, 1);
    public static final ComposeContentLambda2 SEARCH_ICON_DESCRIBED = new ComposeContentLambda2(2, 2);
    public static final ComposeContentLambda2 SECONDARY_SEARCH_ICON = new ComposeContentLambda2(2, 3);
    public static final ComposeContentLambda2 CLEAR_ICON = new ComposeContentLambda2(2, 4);
    public static final ComposeContentLambda2 LIGHT_DRAG_HANDLE = new ComposeContentLambda2(2, 5);
    public static final ComposeContentLambda2 BACK_ICON = new ComposeContentLambda2(2, 6);
    public static final ComposeContentLambda2 DISPLAY_NAME_HINT = new ComposeContentLambda2(2, 7);
    public static final ComposeContentLambda2 DRAG_HANDLE = new ComposeContentLambda2(2, 8);
    public static final ComposeContentLambda2 DEFAULT_DRAG_HANDLE = new ComposeContentLambda2(2, 9);
    public static final ComposeContentLambda2 EMPTY_CONTENT = new ComposeContentLambda2(2, 10);
    public static final ComposeContentLambda2 PLAYER_PROGRESS = new ComposeContentLambda2(2, 11);
    public static final ComposeContentLambda2 BOOKMARK_ICON = new ComposeContentLambda2(2, 12);
    public static final ComposeContentLambda2 NEXT_ICON = new ComposeContentLambda2(2, 13);
    public static final ComposeContentLambda2 PREVIOUS_ICON = new ComposeContentLambda2(2, 14);
    public static final ComposeContentLambda2 REPEAT_ICON = new ComposeContentLambda2(2, 15);
    public static final ComposeContentLambda2 SHEET_DRAG_HANDLE = new ComposeContentLambda2(2, 16);
    public static final ComposeContentLambda2 DIALOG_DRAG_HANDLE = new ComposeContentLambda2(2, 17);
    public static final ComposeContentLambda2 ACTIVITY_FIELD_SEARCH_TITLE = new ComposeContentLambda2(2, 18);
    public static final ComposeContentLambda2 ACTIVITY_FIELD_SEARCH_ICON = new ComposeContentLambda2(2, 19);
    public static final ComposeContentLambda2 PROVINCE_SEARCH_TITLE = new ComposeContentLambda2(2, 20);
    public static final ComposeContentLambda2 PROVINCE_SEARCH_ICON = new ComposeContentLambda2(2, 21);
    public static final ComposeContentLambda2 CLOSE_ICON = new ComposeContentLambda2(2, 22);
    public static final ComposeContentLambda2 COPY_ICON = new ComposeContentLambda2(2, 23);
    public static final ComposeContentLambda2 SKIP_ICON = new ComposeContentLambda2(2, 24);
    public static final ComposeContentLambda2 EMPTY_SLOT = new ComposeContentLambda2(2, 25);
    public static final ComposeContentLambda2 SEARCH_PLACEHOLDER = new ComposeContentLambda2(2, 26);
    public static final ComposeContentLambda2 SEARCH_FIELD_ICON = new ComposeContentLambda2(2, 27);
    public static final ComposeContentLambda2 CLEAR_SEARCH_ICON = new ComposeContentLambda2(2, 28);
    /**
     * Index 29 has no case label of its own, so DELETE_ICON is served by the default branch, which
     * must therefore keep drawing the delete icon.
     */
    public static final ComposeContentLambda2 DELETE_ICON = new ComposeContentLambda2(2, 29);

    /**
     * The index of the content to be executed (selects the switch branch).
     */
    public final int index;

    /**
     * Arity goes to the Lambda base and index is stored without a range check, so any value
     * outside 0 to 29 renders the default delete icon.
     */
    public ComposeContentLambda2(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Executes the content selected by {@link #index}.
     *
     * @param composer The composer in use.
     * @param $changed Change flags passed by the Compose runtime.
     */
    @Override
    public final Object invoke(Object composer, Object $changed) {
        // Both singletons are fetched once before the switch. modifier is the starting Modifier
        // that icon branches hand to d.i together with a number, and unit is the value every
        // branch returns.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;

        // Both parameters arrive as Object because of the Function2 signature, so each case casts
        // composer itself. A composer that is not a Composer, or a $changed that is not a Number,
        // fails with ClassCastException.
        switch (index) {
            case 0: // Search icon
                Composer composer1 = (Composer) composer;
                // Skip when nothing changed
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer1;
                    if (composerImpl.getSkipping()) {
                        // Returning right after skipToGroupEnd keeps what this group emitted in
                        // the previous composition, so nothing may be emitted after it.
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }
                // Draws ic_search through Image2.painterIcon with no content description and the
                // modifier returned by d.i for 20. The color is the value LazyFactory.colorOf
                // returns for the literal, and the final ints are 3512 and 0.
                Image2.painterIcon(
                        ColorUtils.painterResource(R.drawable.ic_search, composer1, 0),
                        null,
                        androidx.compose.foundation.layout.d.i(modifier, 20),
                        LazyFactory.colorOf(4289097205L),
                        composer1,
                        3512,
                        0
                );

                return unit;
            case 1: // Text: "جست و جو شغل"
                Composer composer2 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }
                // The font family is ProfileEditScreens.fontMedium and the color is
                // DurationState.LIGHT_GRAY. Every other visual parameter is 0, 0L, null or false,
                // and the last three ints, 1573254, 0 and 131002, go to Text unchanged.
                FontFamily style = ProfileEditScreens.fontMedium;
                TextKt.Text(
                        "\u062c\u0633\u062a \u0648 \u062c\u0648 \u0634\u063a\u0644", // text
                        null,
                        DurationState.LIGHT_GRAY, // color
                        0L,
                        null,
                        null,
                        style,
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
                        composer2,
                        1573254,
                        0,
                        131002
                );
                return unit;
            case 2: // Search icon with a content description
                Composer composer3 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The drawable, color source, d.i value and ints all match case 0. Only the
                // content description differs, so accessibility services announce this variant
                // while case 0 stays decorative.
                Painter resourceId = ColorUtils.painterResource(R.drawable.ic_search, composer3, 0);
                long themeColorVal = LazyFactory.colorOf(4289097205L);
                Image2.painterIcon(
                        resourceId,
                        "Search Icon",
                        androidx.compose.foundation.layout.d.i(modifier, 20),
                        themeColorVal,
                        composer3,
                        3512,
                        0
                );
                return unit;

            case 3: // Search icon
                Composer composer4 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer4;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Every argument matches case 0, so SEARCH_ICON and SECONDARY_SEARCH_ICON render
                // the same icon.
                Image2.painterIcon(
                        ColorUtils.painterResource(R.drawable.ic_search, composer4, 0),
                        null,
                        androidx.compose.foundation.layout.d.i(modifier, 20),
                        LazyFactory.colorOf(4289097205L),
                        composer4,
                        3512,
                        0
                );
                return unit;

            case 4: // Clear icon
                Composer composer5 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer5;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // This branch draws the ImageVector from Preconditions2.clearIcon through
                // Image2.vectorIcon instead of a drawable painter. It uses DurationState.GRAY as
                // the color and the escaped string as the description. Its first flag is 3504
                // rather than 3512, the same value that cases 6 and 15 use.
                ImageVector clearIcon = Preconditions2.clearIcon();
                String contentDesc = "\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646";
                long gray = DurationState.GRAY;
                float size = 20;

                Image2.vectorIcon(
                        clearIcon,
                        contentDesc,
                        androidx.compose.foundation.layout.d.i(modifier, size),
                        gray,
                        composer5,
                        3504,
                        0
                );
                return unit;

            case 5: // Drag handle tinted light gray
                Composer composer6 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer6;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }

                // Only the color is supplied here, resolved from R.color.light_gray through the
                // composer. The four leading parameters stay null or 0f and the final int is 15.
                // Cases 16 and 17 make exactly this call.
                DragHandleDefaults.INSTANCE.DragHandle(
                        null,
                        0f,
                        0f,
                        null,
                        ConstraintUtils.colorResource(composer6, R.color.light_gray),
                        composer6,
                        196608,
                        15
                );
                return unit;

            case 6: // Back icon
                Composer composer7 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer7;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }
                // This is another vector branch: MessageFormatter2.backIcon in
                // DurationState.BLACK, with 24f passed to d.i where case 4 passes 20. The escaped
                // string is its description.
                ImageVector paintBack = MessageFormatter2.backIcon();
                String contentDescBack = "\u0628\u0627\u0632\u06af\u0634\u062a";
                long blackColorBack = DurationState.BLACK;
                float sizeBack = 24f;

                Image2.vectorIcon(
                        paintBack,
                        contentDescBack,
                        androidx.compose.foundation.layout.d.i(modifier, sizeBack),
                        blackColorBack,
                        composer7,
                        3504,
                        0
                );
                return unit;

            case 7: // Text: "نام نمایشی خود را وارد کنید"
                Composer composer8 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer8;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Identical to case 1 apart from the string, with the same font, LIGHT_GRAY color
                // and int flags.
                FontFamily style7 = ProfileEditScreens.fontMedium;
                TextKt.Text(
                        "\u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u0634\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", // text
                        null,
                        DurationState.LIGHT_GRAY, // color
                        0L,
                        null,
                        null,
                        style7,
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
                        composer8,
                        1573254,
                        0,
                        131002
                );
                return unit;

            case 8: // Drag handle with default color
                Composer composer9 = (Composer) composer;
                // These branches mask with 3 instead of 0xb, so only bits 0 and 1 decide. Flags 10
                // give 10 & 3 = 2, so this branch may skip, while the same flags under 0xb give 10
                // and always emit.
                if ((((Number) $changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer9;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return unit;
                    }
                }

                // The color argument is 0L rather than a resolved resource, and the final int is
                // 31 rather than the 15 of the light-gray handles. Case 9 repeats this call
                // exactly, including the mask of 3.
                DragHandleDefaults.INSTANCE.DragHandle(
                        null,
                        0f,
                        0f,
                        null,
                        0L,
                        composer9,
                        196608,
                        31
                );
                return unit;

            case 9: // Drag handle with default color
                Composer composer10 = (Composer) composer;
                if ((((Number) $changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer10;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                DragHandleDefaults.INSTANCE.DragHandle(
                        null,
                        0f,
                        0f,
                        null,
                        0L,
                        composer10,
                        196608,
                        31
                );
                return unit;

            case 10: // Empty content
                Composer composer11 = (Composer) composer;
                if ((((Number) $changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer11;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Nothing is emitted after the skip check, so this index renders no UI and only
                // returns Unit.
                return unit;

            case 11: // Progress slider with time labels
                Composer composer12 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer12;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // fillElement is read from d.a_4 once and used three times: as the outer node's
                // modifier, as the slider's modifier, and as the base of the inner row's modifier.
                Modifier fillElement = androidx.compose.foundation.layout.d.a_4;

                // Despite its name, rowPolicy holds the column measure policy of the outer node.
                // That node holds the slider followed by the inner row of labels.
                MeasurePolicyHolder rowPolicy = ColumnLayout.columnMeasurePolicy(AlignmentVertical.COLUMN_ARRANGEMENT,
                        AlignmentHorizontal.COLUMN_ALIGNMENT, composer12, 0);

                // composerImpl1 performs every node operation below, while composer12 goes to the
                // helper calls; both refer to the same composer.
                ComposerImpl composerImpl1 = (ComposerImpl) composer12;
                // The compound key hash and the current composition-local map are captured before
                // the node is opened, and the setters below store them on it.
                int currentCompositeKeyHash = composerImpl1.getCompoundKeyHash();

                CompositionLocalMap parentCompositionContext = composerImpl1.getCurrentCompositionLocalMap();

                Modifier mergedModifier11 = ComposeNodeHelper.materializeModifier(composer12, fillElement);

                // factory1 is the constructor used for both nodes this branch creates.
                NodeSetterHost.INSTANCE.getClass();
                NoOpScope factory1 = NodeApplierSet.CONSTRUCTOR;
                // When the applier is not an Applier, ComposerError.invalidApplier runs, and if
                // that call returns, throw null raises a NullPointerException, so no node is ever
                // started with a wrong applier.
                boolean isApplierValid = (composerImpl1.getApplier() instanceof Applier);
                if (!isApplierValid) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                // Each startReusableNode is paired with one endNode at the end of the branch. The
                // inner row's node opens before the outer one closes, so the row nests inside the
                // outer node.
                composerImpl1.startReusableNode();

                // getInserting is true on the first composition at this spot, so the node is
                // created from factory1. Later recompositions take the existing node through
                // useNode instead.
                if (composerImpl1.getInserting()) {
                    composerImpl1.createNode(factory1);
                } else {
                    composerImpl1.useNode();
                }

                // The four setter keys, arg0 to arg3, are fetched once here and reused for the
                // inner row's node.
                NodeSetterKey arg0 = NodeApplierSet.SET_MEASURE_POLICY;
                ComposeNodeHelper.set(composer12, arg0, rowPolicy);

                NodeSetterKey arg1 = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS;
                ComposeNodeHelper.set(composer12, arg1, parentCompositionContext);

                NodeSetterKey arg2 = NodeApplierSet.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only when the node is new or the remembered value no
                // longer equals the current hash. For example, a recomposition with an unchanged
                // hash skips updateIntAndApply entirely.
                if (composerImpl1.getInserting() || !Intrinsics.areEqual(composerImpl1.rememberedValue(), currentCompositeKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(currentCompositeKeyHash, composerImpl1, currentCompositeKeyHash, arg2);
                }
                NodeSetterKey arg3 = NodeApplierSet.SET_MODIFIER;
                // The modifier is set last, after the policy, the locals and the key hash, and the
                // inner node keeps the same order.
                ComposeNodeHelper.set(composer12, arg3, mergedModifier11);

                long containerColor = DurationState.GRAY;
                long contentColor = DurationState.DARK_GRAY;
                // Slider colors use GRAY as the first color and DARK_GRAY for both of the next
                // two, with 3462 as the flag int.
                SliderColors colors = ChatMusicUi.createSurfaceColors(containerColor, contentColor, contentColor, composer12, 3462);

                // The slider gets the constant value 0f, SliderCallbacks.ON_VALUE_CHANGE as its
                // callback and false as its fourth argument. No state is read here, so it shows 0f
                // on every recomposition.
                PanelHelper.slider(0f, SliderCallbacks.ON_VALUE_CHANGE, fillElement, false, null, 0, null, null, colors, composer12, 3510, 240);

                // The inner row's modifier starts from fillElement and passes through a_2.l with
                // the arguments 8, 0f and 2.
                Modifier expandedModifier = androidx.compose.foundation.layout.a_2.l(fillElement, 8, 0f, 2);

                // The inner node uses a row measure policy built from the row arrangement and
                // alignment constants with flag 6, but the same factory1 as the outer node.
                RowMeasurePolicy innerRowPolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.ROW_ARRANGEMENT,
                        AlignmentHorizontal.ROW_ALIGNMENT, composer12, 6);

                // The hash and locals are read again because the composer is now inside the outer
                // node, and these values belong to the inner node.
                int compositeKeyHash = composerImpl1.getCompoundKeyHash();
                CompositionLocalMap compositionContext = composerImpl1.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposeNodeHelper.materializeModifier(composer12, expandedModifier);
                // This is the same applier check as for the outer node; it runs before each node
                // is opened.
                boolean isApplierValid2 = (composerImpl1.getApplier() instanceof Applier);
                if (!isApplierValid2) {
                    ComposerError.invalidApplier();
                    throw null;
                }
                composerImpl1.startReusableNode();
                if (composerImpl1.getInserting()) {
                    composerImpl1.createNode(factory1);
                } else {
                    composerImpl1.useNode();
                }

                ComposeNodeHelper.set(composer12, arg0, innerRowPolicy);

                ComposeNodeHelper.set(composer12, arg1, compositionContext);

                if (composerImpl1.getInserting() || !Intrinsics.areEqual(composerImpl1.rememberedValue(), compositeKeyHash)) {
                    CacheHelpersKt.updateIntAndApply(compositeKeyHash, composerImpl1, compositeKeyHash, arg2);
                }

                ComposeNodeHelper.set(composer12, arg3, rowModifier);

                // Text 1: left time label ("0:00")
                Typography textStyle = (Typography) composerImpl1.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                // Typography is consumed from the LOCAL_TYPOGRAPHY composition local and converted
                // by TextStyles.captionStyle. The second label repeats this lookup instead of
                // reusing the result.
                TextStyle spacing = TextStyles.captionStyle(textStyle, (Composer) composer12);
                FontFamily alignment1 = FontFamily.Companion.getDefault();

                // Each label shows the constant string 0:00 in LIGHT_GRAY with the default font
                // family and the caption style. The flags are 390, 0 and 65466, unlike the hint
                // texts.
                TextKt.Text(
                        "0:00", // text
                        null,
                        DurationState.LIGHT_GRAY, // color
                        0L,
                        null,
                        null,
                        alignment1,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        spacing, // style (from CompositionLocal)
                        composer12,
                        390,
                        0,
                        65466
                );

                // Text 2: right time label ("0:00")
                Typography textStyle2 = (Typography) composerImpl1.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                TextStyle spacing2 = TextStyles.captionStyle(textStyle2, (Composer) composer12);
                FontFamily alignment2 = FontFamily.Companion.getDefault();
                // The second label copies the first one exactly, so both ends of the row show
                // 0:00.
                TextKt.Text(
                        "0:00", // text
                        null,
                        DurationState.LIGHT_GRAY, // color
                        0L,
                        null,
                        null,
                        alignment2,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        spacing2, // style (from CompositionLocal)
                        composer12,
                        390,
                        0,
                        65466
                );
                // --- End of Row Content ---
                composerImpl1.endNode();
                // This second endNode closes the outer node opened before the slider; the endNode
                // just above closes the inner row.
                composerImpl1.endNode();
                return unit;
            case 12:
                Composer composer13 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer13;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Draws the bookmark drawable with description Bookmark in DurationState.GRAY,
                // with 40 passed to d.i where the search icons pass 20. Cases 13 and 14 repeat
                // this shape with ic_next and ic_prevoius.
                Painter resourceId1 = ColorUtils.painterResource(R.drawable.ic_bookmark, composer13, 0);
                long grayVal = DurationState.GRAY;
                Image2.painterIcon(
                        resourceId1,
                        "Bookmark",
                        androidx.compose.foundation.layout.d.i(modifier, 40),
                        grayVal,
                        composer13,
                        3512,
                        0
                );
                return unit;
            case 13:
                Composer composer14 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer14;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Differs from case 12 only in the drawable and the description.
                Painter resourceId2 = ColorUtils.painterResource(R.drawable.ic_next, composer14, 0);
                long grayVal2 = DurationState.GRAY;
                Image2.painterIcon(
                        resourceId2,
                        "Next",
                        androidx.compose.foundation.layout.d.i(modifier, 40),
                        grayVal2,
                        composer14,
                        3512,
                        0
                );
                return unit;
            case 14:
                Composer composer15 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer15;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Differs from case 12 only in the drawable and the description.
                Painter resourceId3 = ColorUtils.painterResource(R.drawable.ic_prevoius, composer15, 0);
                long grayVal3 = DurationState.GRAY;
                Image2.painterIcon(
                        resourceId3,
                        "Previous",
                        androidx.compose.foundation.layout.d.i(modifier, 40),
                        grayVal3,
                        composer15,
                        3512,
                        0
                );
                return unit;

            case 15: // Repeat icon
                Composer composer16 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer16;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // A vector branch like cases 4 and 6: BackpressureHelper.repeatIcon in GRAY, with
                // 32f passed to d.i, Repeat as the description and the shared vector flags 3504
                // and 0.
                ImageVector painterPlaceholder = BackpressureHelper.repeatIcon();
                long grayPlaceholder = DurationState.GRAY;
                float sizePlaceholder = 32f;
                String contentDescPlaceholder = "Repeat";

                Image2.vectorIcon(
                        painterPlaceholder,
                        contentDescPlaceholder,
                        androidx.compose.foundation.layout.d.i(modifier, sizePlaceholder),
                        grayPlaceholder,
                        composer16,
                        3504,
                        0
                );
                return unit;

            case 16: // Drag handle tinted light gray
                Composer composer17 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer17;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Makes the same call as case 5, so LIGHT_DRAG_HANDLE, SHEET_DRAG_HANDLE and
                // DIALOG_DRAG_HANDLE all render the same handle.
                DragHandleDefaults.INSTANCE.DragHandle(
                        null,
                        0f,
                        0f,
                        null,
                        ConstraintUtils.colorResource(composer17, R.color.light_gray),
                        composer17,
                        196608,
                        15
                );
                return unit;

            case 17: // Drag handle tinted light gray
                Composer composer18 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer18;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Makes the same call as cases 5 and 16.
                DragHandleDefaults.INSTANCE.DragHandle(
                        null,
                        0f,
                        0f,
                        null,
                        ConstraintUtils.colorResource(composer18, R.color.light_gray),
                        composer18,
                        196608,
                        15
                );
                return unit;

            case 18: // Title text: "جست و جو حوزه فعالیت"
                Composer composer19 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer19;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Uses OnboardingScreensKt.fontMedium instead of the ProfileEditScreens font of
                // cases 1 and 7, with flags 1572870, 0 and 131006. Case 20 makes the same call
                // with another string.
                TextKt.Text(
                        "\u062c\u0633\u062a \u0648 \u062c\u0648 \u062d\u0648\u0632\u0647 \u0641\u0639\u0627\u0644\u06cc\u062a",
                        null,
                        0L, // color (default)
                        0L,
                        null,
                        null,
                        OnboardingScreensKt.fontMedium,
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
                        composer19,
                        1572870,
                        0,
                        131006
                );
                return unit;

            case 19: // Search icon
                Composer composer20 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer20;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Draws the search drawable with no description, color 0L and flags 440 and 8
                // instead of the 3512 and 0 of case 0. Case 21 is identical to this one.
                Painter resourceId20 = ColorUtils.painterResource(R.drawable.ic_search, composer20, 0);
                Modifier sizedModifier20 = androidx.compose.foundation.layout.d.i(modifier, 20);
                long tintColor20 = 0L;
                int flags20 = 440;
                int flags202 = 8;

                Image2.painterIcon(
                        resourceId20,
                        null,
                        sizedModifier20,
                        tintColor20,
                        composer20,
                        flags20,
                        flags202
                );
                return unit;

            case 20: // Title text: "جست و جو استان"
                Composer composer21 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer21;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                TextKt.Text(
                        "\u062c\u0633\u062a \u0648 \u062c\u0648 \u0627\u0633\u062a\u0627\u0646",
                        null,
                        0L, // color (default)
                        0L,
                        null,
                        null,
                        OnboardingScreensKt.fontMedium,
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
                        composer21,
                        1572870,
                        0,
                        131006
                );
                return unit;

            case 21: // Search icon
                Composer composer22 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer22;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                Painter resourceId21 = ColorUtils.painterResource(R.drawable.ic_search, composer22, 0);
                Modifier sizedModifier21 = androidx.compose.foundation.layout.d.i(modifier, 20);
                long tintColor21 = 0L;
                int flags21 = 440;
                int flags212 = 8;

                Image2.painterIcon(
                        resourceId21,
                        null,
                        sizedModifier21,
                        tintColor21,
                        composer22,
                        flags21,
                        flags212
                );
                return unit;

            case 22: // Close icon (tinted light gray)
                Composer composer23 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer23;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // The modifier is null here, unlike the search icons that pass through d.i. The
                // color is resolved from R.color.light_gray through the composer, and the flags
                // are 56 and 4.
                Painter resourceId22 = ColorUtils.painterResource(R.drawable.ic_close_cross, composer23, 0);
                String contentDescClose = "Close";
                long grayTint22 = ConstraintUtils.colorResource(composer23, R.color.light_gray);
                int imageFlags22 = 56;
                int imageFlags22b = 4;

                Image2.painterIcon(
                        resourceId22,
                        contentDescClose,
                        null,
                        grayTint22,
                        composer23,
                        imageFlags22,
                        imageFlags22b
                );
                return unit;

            case 23: // Copy icon
                Composer composer24 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer24;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                Painter resourceId23 = ColorUtils.painterResource(R.drawable.ic_copy, composer24, 0);
                Modifier sizeModifier23 = androidx.compose.foundation.layout.d.i(modifier, 26); // Size 26dp
                String contentDescCopy = "Copy";
                // Despite its name, bgColor23 fills the color parameter of painterIcon. It is read
                // from R.color.re_design_background, and the drawable is ic_copy.
                long bgColor23 = ConstraintUtils.colorResource(composer24, R.color.re_design_background);
                int imageFlags23 = 440;
                int imageFlags232 = 0;

                Image2.painterIcon(
                        resourceId23,
                        contentDescCopy,
                        sizeModifier23,
                        bgColor23,
                        composer24,
                        imageFlags23,
                        imageFlags232
                );
                return unit;

            case 24: // Skip icon
                Composer composer25 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer25;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Draws ic_skip_ads in DurationState.WHITE with no modifier and flags 3128 and 4,
                // the same flag pair the default delete branch uses.
                Painter resourceId24 = ColorUtils.painterResource(R.drawable.ic_skip_ads, composer25, 0);
                long whiteTint24 = DurationState.WHITE;
                String contentDescSkip = "Skip";
                int imageFlags24 = 3128;
                int imageFlags24b = 4;

                Image2.painterIcon(
                        resourceId24,
                        contentDescSkip,
                        null,
                        whiteTint24,
                        composer25,
                        imageFlags24,
                        imageFlags24b
                );
                return unit;

            case 25: // Empty content
                Composer composer26 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer26;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Like case 10 it emits nothing, but its 0xb mask means flags such as 10 never
                // take the skip path here.
                return unit;

            case 26: // Search placeholder: "جستجو"
                Composer composer27 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer27;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Only the string, a color from R.color.light_gray and the composer are supplied.
                // The font family, the style and every other parameter stay null or zero, with
                // flags 6, 0 and 131066.
                long placeholderColor = ConstraintUtils.colorResource(composer27, R.color.light_gray);
                int flags26 = 6;
                int flags262 = 0;

                TextKt.Text(
                        "\u062c\u0633\u062a\u062c\u0648", // Text
                        null,
                        placeholderColor,
                        0L,
                        null,
                        null,
                        null,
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
                        composer27,
                        flags26,
                        flags262,
                        131066
                );
                return unit;

            case 27: // Search icon
                Composer composer28 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer28;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Uses the same description as case 2, but with a null modifier, color 0L and
                // flags 56 and 12. Case 28 is built the same way around ic_close_cross.
                Painter resourceId27 = ColorUtils.painterResource(R.drawable.ic_search, composer28, 0);
                String contentDescSearch27 = "Search Icon";
                long noColor = 0L;
                int imageFlags27 = 56;
                int imageFlags272 = 12;

                Image2.painterIcon(
                        resourceId27,
                        contentDescSearch27,
                        null,
                        noColor,
                        composer28,
                        imageFlags27,
                        imageFlags272
                );
                return unit;

            case 28: // Clear search icon
                Composer composer29 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer29;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Shares the close drawable with case 22 but uses color 0L and the description
                // Clear search instead of the light-gray resource color.
                Painter resourceId28 = ColorUtils.painterResource(R.drawable.ic_close_cross, composer29, 0);
                String contentDescClearSearch = "Clear search";
                long noColor28 = 0L;
                int imageFlags28 = 56;
                int imageFlags282 = 12;

                Image2.painterIcon(
                        resourceId28,
                        contentDescClearSearch,
                        null,
                        noColor28,
                        composer29,
                        imageFlags28,
                        imageFlags282
                );
                return unit;

            default: // Delete icon (tinted gray)
                Composer composer30 = (Composer) composer;
                if ((((Number) $changed).intValue() & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer30;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }

                // Reached for index 29 and for any index outside 0 to 28. Draws ic_trash in
                // DurationState.GRAY with description Delete, a null modifier and the 3128 and 4
                // flag pair that case 24 also uses.
                Painter resourceId30 = ColorUtils.painterResource(R.drawable.ic_trash, composer30, 0);
                String contentDescDelete = "Delete";
                long grayTint30 = DurationState.GRAY;
                int imageFlags30 = 3128;
                int imageFlags30b = 4;

                Image2.painterIcon(
                        resourceId30,
                        contentDescDelete,
                        null,
                        grayTint30,
                        composer30,
                        imageFlags30,
                        imageFlags30b
                );
                return unit;
        }
    }
}
