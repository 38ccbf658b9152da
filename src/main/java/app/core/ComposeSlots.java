/*
 * Provides thirty fixed three-argument lambda instances, and one invoke method runs one of thirty
 * bodies chosen by classId: cases 0 through 28 plus a default. Most bodies are Compose content
 * slots. Each of these casts the first argument to a scope, the second to a Composer and the third
 * to an int of change flags, tests those flags to decide whether it may skip, and otherwise emits
 * text, dividers, an icon or layout nodes. Case 0 instead returns an extended matcher, and case 1
 * only null-checks a chat. The class declares only the final classId, so callers must pass the
 * argument types that each id casts to.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Composable slot lambdas; classId selects which body invoke runs.
public final class ComposeSlots extends Lambda implements SuspendFunction3 {
    /**
     * Every instance passes 3 to Lambda, matching invoke's three parameters. The second number
     * becomes classId and has to match a case in invoke.
     */
    public static final ComposeSlots backgroundModifier = new ComposeSlots(3, 0);
    /**
     * Id 1 expects a Chat, a Number and a Number, and returns UnitValue.INSTANCE after its null
     * check without drawing anything.
     */
    public static final ComposeSlots validateChat = new ComposeSlots(3, 1);
    /**
     * Ids 2 and 3 run identical bodies that forward to a two-argument content function, so either
     * id behaves the same when invoked.
     */
    public static final ComposeSlots wrappedContentCopy = new ComposeSlots(3, 2);
    public static final ComposeSlots wrappedContentAlt = new ComposeSlots(3, 3);
    /**
     * Ids 4 through 6, 12 through 25 and 29 take the button's RowScope as the first argument and
     * use it only for the null check. Most of them draw a single Text with a fixed string, while
     * id 24 emits a row with an icon, a spacer and a label.
     */
    public static final ComposeSlots outlinedDateMismatchButton = new ComposeSlots(3, 4);
    public static final ComposeSlots outlinedFileSelectButton = new ComposeSlots(3, 5);
    public static final ComposeSlots buttonApply = new ComposeSlots(3, 6);
    /**
     * Ids 7 through 11 and 26 through 28 take a LazyItemScope as the first argument. Of these,
     * only cases 7 to 9 read the scope beyond the null check.
     */
    public static final ComposeSlots lazyItemColumn = new ComposeSlots(3, 7);
    public static final ComposeSlots lazyItemContent = new ComposeSlots(3, 8);
    public static final ComposeSlots lazyItemContentAlt = new ComposeSlots(3, 9);
    public static final ComposeSlots lazyItemPaddedRow = new ComposeSlots(3, 10);
    public static final ComposeSlots lazyItemPlaceholder = new ComposeSlots(3, 11);
    public static final ComposeSlots outlinedCancelButton = new ComposeSlots(3, 12);
    public static final ComposeSlots buttonDiscard = new ComposeSlots(3, 13);
    public static final ComposeSlots outlinedCancelButtonAlt = new ComposeSlots(3, 14);
    public static final ComposeSlots buttonDiscardAlt = new ComposeSlots(3, 15);
    public static final ComposeSlots outlinedCancelButton2 = new ComposeSlots(3, 16);
    public static final ComposeSlots buttonSave = new ComposeSlots(3, 17);
    public static final ComposeSlots outlinedCancelButton3 = new ComposeSlots(3, 18);
    public static final ComposeSlots buttonSave2 = new ComposeSlots(3, 19);
    public static final ComposeSlots outlinedCancelButton4 = new ComposeSlots(3, 20);
    public static final ComposeSlots buttonConfirmDelete = new ComposeSlots(3, 21);
    public static final ComposeSlots outlinedCancelSmallButton = new ComposeSlots(3, 22);
    public static final ComposeSlots buttonDismiss = new ComposeSlots(3, 23);
    public static final ComposeSlots buttonDeleteAll = new ComposeSlots(3, 24);
    public static final ComposeSlots buttonSave3 = new ComposeSlots(3, 25);
    /**
     * Ids 26 to 28 wrap a title-styled Text in a column node, and id 28 also appends a spacer of 8
     * after the text.
     */
    public static final ComposeSlots podcastListHeader = new ComposeSlots(3, 26);
    public static final ComposeSlots musicListHeader = new ComposeSlots(3, 27);
    public static final ComposeSlots musicListHeaderWithSpacer = new ComposeSlots(3, 28);
    /**
     * Id 29 has no case of its own and reaches the default branch, as would any classId outside 0
     * to 28.
     */
    public static final ComposeSlots outlinedPreviousButton = new ComposeSlots(3, 29);

    /**
     * Set once in the constructor and read only by the switch in invoke. Because it is final, the
     * body an instance runs never changes.
     */
    public final int classId;

    /**
     * Hands the three arguments to the body chosen by classId. Casts are unchecked, so a wrong
     * type raises ClassCastException. Every body unboxes the third argument, so a null there fails
     * before any drawing.
     */
    @Override
    public final Object invoke(
        Object obj,
        Object obj2,
        Object obj3
    ) {
        // Every case ends in its own return and none falls through, so a new case needs its own
        // return statement.
        switch (this.classId) {
            case 0:
                // Case 0 treats obj as the incoming matcher and returns it extended with one more
                // element, rather than returning UnitValue.
                Matcher2 matcher2 = (Matcher2) obj;
                // The flags in obj3 are unboxed but never used, so this body always runs and never
                // takes a skip path.
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The replaceable group opened here, with a fixed integer key, has to be closed by
                // endReplaceableGroup before the return below.
                composerImpl.startReplaceableGroup(-2126899193);
                // Reads the current content color from its composition local. The packed long then
                // serves as the key for the remembered draw lambda.
                long packedImageBits = ((ColorValue) composerImpl.consume(ContentColorLocals.LocalContentColor)).value;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // changed records the color in the slot table and reports whether it differs from
                // the previous composition.
                boolean changed = composerImpl.changed(packedImageBits);
                Object rememberedValue = composerImpl.rememberedValue();
                // The lambda is rebuilt on first composition, when rememberedValue returns
                // Empty.INSTANCE, or after the color changes. Otherwise the stored instance is
                // reused. For example, two compositions with the same color share one
                // ColorDrawLambda.
                if (changed || rememberedValue == Empty.INSTANCE) {
                    // The new lambda captures the color and the id 0, and it is stored so that the
                    // next composition can compare against it.
                    rememberedValue = new ColorDrawLambda(packedImageBits, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // a_2.b receives the companion and the remembered lambda, and combine appends its
                // result to the incoming matcher2.
                Matcher2 matcher22 = matcher2.combine(androidx.compose.ui.draw.a_2.b(modifierCompanion, (Function1) rememberedValue));
                // Closes the group opened above, so returning before this line would leave the
                // composer's group stack unbalanced.
                composerImpl.endReplaceableGroup();
                return matcher22;
            case 1:
                // Case 1 draws nothing. The double and the int are unboxed and discarded, so their
                // only effect is to fail on a null or non-Number value.
                Chat chat = (Chat) obj;
                ((Number) obj2).doubleValue();
                ((Number) obj3).intValue();
                // The chat check runs after the unboxing, so a bad number argument fails first
                // even when chat is also null.
                Intrinsics.checkNotNullParameter(chat, "chat");
                return UnitValue.INSTANCE;
            case 2:
                // Case 2 forwards to a two-argument function that takes the composer and a flag
                // word, and skips that call when nothing has changed.
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When the bits of mask 6 are clear, the caller gave no change state for the
                // function, so the composer is asked: 4 marks it changed and 2 marks it unchanged.
                // For example, flags 0 with an unchanged function become 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer2).changed(suspendFunction2) ? 4 : 2;
                }
                // Skips only when the bits of mask 19 equal 18, which means values 2 and 16 are
                // set and bit 0 is clear, and the composer allows skipping. For example, flags 16
                // with an unchanged function become 18, and 18 & 19 is 18, so the group end is
                // reached. Flags 17 become 19, and the function runs.
                if (((intValue & 19) == 18) && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // Only the bits of mask 14 are passed on. For example, 18 reaches the function
                    // as 2.
                    suspendFunction2.invoke(composer2, Integer.valueOf(intValue & 14));
                }
                // Returns UnitValue.INSTANCE on both the skipped and the drawn path.
                return UnitValue.INSTANCE;
            case 3:
                // Repeats the body of case 2 under id 3, with the same masks and the same
                // forwarded flags.
                SuspendFunction2 suspendFunction22 = (SuspendFunction2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    // As in case 2, the composer is consulted only when the caller left the bits
                    // of mask 6 clear.
                    intValue2 |= ((ComposerImpl) composer3).changed(suspendFunction22) ? 4 : 2;
                }
                if (((intValue2 & 19) == 18) && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // Passes only the bits of mask 14, exactly as case 2 does.
                    suspendFunction22.invoke(composer3, Integer.valueOf(intValue2 & 14));
                }
                return UnitValue.INSTANCE;
            case 4:
                // From here the button label slots cast obj to RowScope and use it only for the
                // null check below.
                RowScope buttonScope = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Mask 81 tests the values 1, 16 and 64. The body is skipped only when 16 alone of
                // these is set and the composer is skipping. For example, flags 16 mask to 16 and
                // may skip, while 17 or 80 keep those values and the text is drawn.
                if (((intValue3 & 81) == 16) && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    // Draws a fixed Persian label in GRAY with the medium font at size 16 from
                    // packIntAsSize. The trailing three integers are the same flag words that most
                    // label calls here use.
                    TextKt.Text("عدم تطابق تاریخ", null, ColorValue.GRAY, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 5:
                // Same flag test and null check as case 4, but with a different string, color and
                // font.
                RowScope buttonScope2 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$OutlinedButton");
                if (((intValue4 & 81) == 16) && ((ComposerImpl) composer5).getSkipping()) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                } else {
                    // Draws a fixed label in DARK_GRAY with the bold font at size 16.
                    TextKt.Text("فیلتری انتخاب کنید", null, ColorValue.DARK_GRAY, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 6:
                RowScope buttonScope3 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                // A filled button slot, checked under the name used for Button rather than
                // OutlinedButton.
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$Button");
                if (((intValue5 & 81) == 16) && ((ComposerImpl) composer6).getSkipping()) {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                } else {
                    // Draws a fixed white label in the bold font at size 16.
                    TextKt.Text("اعمال", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 7:
                // Case 7 emits a box node centered by its measure policy, with a divider as its
                // only child.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Unlike the button slots, this test asks the composer whether the scope changed
                // when the bits of mask 14 are clear, then compares the bits of mask 91 with 18.
                // For example, flags 16 with an unchanged scope become 18, and 18 & 91 is 18, so
                // it may skip. A changed scope gives 20, which masks to 16, so the body runs.
                if ((((intValue6 & 14) == 0 ? intValue6 | (((ComposerImpl) composer7).changed(lazyItemScope) ? 4 : 2) : intValue6) & 91) == 18
                        && ((ComposerImpl) composer7).getSkipping()) {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                } else {
                    // The scope is used only here, where lazy.a_2.a turns it into the node's
                    // modifier. This is why its change state feeds the skip test above.
                    Matcher2 itemModifier = androidx.compose.foundation.lazy.a_2.a(lazyItemScope);
                    // The box policy with Center alignment becomes the node's measure policy once
                    // the node has been started.
                    MeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(AlignmentHorizontal.Center, false);
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    // The compound key hash and the current locals are captured before the node
                    // starts and written to it after createNode or useNode.
                    int hashCode = composerImpl7.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composerImpl7.getCurrentCompositionLocalMap();
                    // materialize resolves the item modifier against this composer, and the
                    // resolved value, not the raw one, is what SetModifier receives.
                    Matcher2 modifier = ComposeNodeHelper.materialize(composer7, itemModifier);
                    // The result of getClass is discarded, so the call only dereferences the
                    // companion.
                    ComposeUiNode.companion.getClass();
                    // Node emission needs an Applier. Without one, throwError is called, and if it
                    // returns, throw null still ends the method with a NullPointerException.
                    if (!(composerImpl7.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    // startReusableNode has to come before createNode or useNode. It is balanced
                    // by endNode at the end of this branch, and the two must
                    // stay paired.
                    composerImpl7.startReusableNode();
                    // When inserting, a fresh node is built from the Constructor. During
                    // recomposition, useNode keeps the existing node in place.
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImpl7.useNode();
                    }
                    // The setters run in a fixed order before any child is emitted: measure
                    // policy, resolved locals, key hash, then modifier.
                    ComposeNodeHelper.setNode(composer7, ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy);
                    ComposeNodeHelper.setNode(composer7, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap);
                    // The key hash is pushed when the node is new or when the remembered value
                    // differs from the current hash. For example, a recomposition whose remembered
                    // Integer equals the hash skips the call.
                    if (composerImpl7.getInserting() || !Intrinsics.areEqual(composerImpl7.rememberedValue(), Integer.valueOf(hashCode))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCode, composerImpl7, hashCode, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composer7, ComposeUiNode.SetModifier, modifier);
                    // The divider is the node's only child, and its color comes from colorOf
                    // applied to a fixed long.
                    Dividers.divider(null, LazyFactory.colorOf(4289029864L), 0.0F, 0.0F, composer7, 48, 29);
                    // Closes the box, so anything emitted after this line would belong to the
                    // enclosing group instead.
                    composerImpl7.endNode();
                }
                return UnitValue.INSTANCE;
            case 8:
                // Cases 8 and 9 share this body: they use the same flag test as case 7, then call
                // EmptyTransactionsState with the modifier built from the scope.
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((((intValue7 & 14) == 0 ? intValue7 | (((ComposerImpl) composer8).changed(lazyItemScope2) ? 4 : 2) : intValue7) & 91) == 18
                        && ((ComposerImpl) composer8).getSkipping()) {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                } else {
                    // Both trailing integers are 0 here, the same as in case 9.
                    AppUtils.EmptyTransactionsState(androidx.compose.foundation.lazy.a_2.a(lazyItemScope2), composer8, 0, 0);
                }
                return UnitValue.INSTANCE;
            case 9:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                // Identical to case 8 under id 9, so a change to one leaves the two ids behaving
                // differently unless it is repeated.
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((((intValue8 & 14) == 0 ? intValue8 | (((ComposerImpl) composer9).changed(lazyItemScope3) ? 4 : 2) : intValue8) & 91) == 18
                        && ((ComposerImpl) composer9).getSkipping()) {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                } else {
                    AppUtils.EmptyTransactionsState(androidx.compose.foundation.lazy.a_2.a(lazyItemScope3), composer9, 0, 0);
                }
                return UnitValue.INSTANCE;
            case 10:
                // Case 10 draws the same centered box and divider as case 7, except that its
                // modifier does not depend on the scope.
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope4, "$this$item");
                // Because the scope is never read, the test uses mask 81 without asking the
                // composer about the scope, as the button slots do.
                if (((intValue9 & 81) == 16) && ((ComposerImpl) composer10).getSkipping()) {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                } else {
                    // The modifier is built by layout.a_2.j from d.a_4 and 16, and the scope plays
                    // no part in it.
                    Matcher2 matcher23 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d.a_4, 16);
                    MeasurePolicy boxMeasurePolicy2 = BoxLayout.boxMeasurePolicy(AlignmentHorizontal.Center, false);
                    ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                    int hashCode2 = composerImpl10.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composerImpl10.getCurrentCompositionLocalMap();
                    Matcher2 modifier2 = ComposeNodeHelper.materialize(composer10, matcher23);
                    ComposeUiNode.companion.getClass();
                    if (!(composerImpl10.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    // Follows the same node sequence as case 7, and the endNode below closes it.
                    composerImpl10.startReusableNode();
                    if (composerImpl10.getInserting()) {
                        composerImpl10.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImpl10.useNode();
                    }
                    ComposeNodeHelper.setNode(composer10, ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy2);
                    ComposeNodeHelper.setNode(composer10, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap2);
                    // The key hash is pushed under the same condition as in case 7.
                    if (composerImpl10.getInserting() || !Intrinsics.areEqual(composerImpl10.rememberedValue(), Integer.valueOf(hashCode2))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCode2, composerImpl10, hashCode2, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composer10, ComposeUiNode.SetModifier, modifier2);
                    // Uses the same divider call and color long as case 7, so the two dividers
                    // match.
                    Dividers.divider(null, LazyFactory.colorOf(4289029864L), 0.0F, 0.0F, composer10, 48, 29);
                    composerImpl10.endNode();
                }
                return UnitValue.INSTANCE;
            case 11:
                // Case 11 does nothing but call JsonTypeAdapters.EmptyState with the composer and
                // flags 0 when it is not skipped.
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope5, "$this$item");
                if (((intValue10 & 81) == 16) && ((ComposerImpl) composer11).getSkipping()) {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                } else {
                    JsonTypeAdapters.EmptyState(composer11, 0);
                }
                return UnitValue.INSTANCE;
            case 12:
                // Ids 12, 14, 16, 18 and 20 draw the same black outlined label in the medium font
                // at size 16, and ids 13, 15, 17, 19 and 25 draw the same white filled label.
                RowScope buttonScope4 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$OutlinedButton");
                if (((intValue11 & 81) == 16) && ((ComposerImpl) composer12).getSkipping()) {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                } else {
                    // Cancel label, repeated unchanged in cases 14, 16, 18 and 20.
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 13:
                RowScope buttonScope5 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope5, "$this$Button");
                if (((intValue12 & 81) == 16) && ((ComposerImpl) composer13).getSkipping()) {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                } else {
                    // Save label in white, repeated unchanged in cases 15, 17, 19 and 25.
                    TextKt.Text("ذخیره", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 14:
                RowScope buttonScope6 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope6, "$this$OutlinedButton");
                if (((intValue13 & 81) == 16) && ((ComposerImpl) composer14).getSkipping()) {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                } else {
                    // Same call as case 12.
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 15:
                RowScope buttonScope7 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope7, "$this$Button");
                if (((intValue14 & 81) == 16) && ((ComposerImpl) composer15).getSkipping()) {
                    ((ComposerImpl) composer15).skipToGroupEnd();
                } else {
                    // Same call as case 13.
                    TextKt.Text("ذخیره", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 16:
                RowScope buttonScope8 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope8, "$this$OutlinedButton");
                if (((intValue15 & 81) == 16) && ((ComposerImpl) composer16).getSkipping()) {
                    ((ComposerImpl) composer16).skipToGroupEnd();
                } else {
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 17:
                RowScope buttonScope9 = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope9, "$this$Button");
                if (((intValue16 & 81) == 16) && ((ComposerImpl) composer17).getSkipping()) {
                    ((ComposerImpl) composer17).skipToGroupEnd();
                } else {
                    TextKt.Text("ذخیره", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 18:
                RowScope buttonScope10 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope10, "$this$OutlinedButton");
                if (((intValue17 & 81) == 16) && ((ComposerImpl) composer18).getSkipping()) {
                    ((ComposerImpl) composer18).skipToGroupEnd();
                } else {
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 19:
                RowScope buttonScope11 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope11, "$this$Button");
                if (((intValue18 & 81) == 16) && ((ComposerImpl) composer19).getSkipping()) {
                    ((ComposerImpl) composer19).skipToGroupEnd();
                } else {
                    TextKt.Text("ذخیره", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 20:
                RowScope buttonScope12 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope12, "$this$OutlinedButton");
                if (((intValue19 & 81) == 16) && ((ComposerImpl) composer20).getSkipping()) {
                    ((ComposerImpl) composer20).skipToGroupEnd();
                } else {
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 21:
                // Case 21 is a filled button slot with the same skip test as the others.
                RowScope buttonScope13 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope13, "$this$Button");
                if (((intValue20 & 81) == 16) && ((ComposerImpl) composer21).getSkipping()) {
                    ((ComposerImpl) composer21).skipToGroupEnd();
                } else {
                    // Uses size 14 and the bold font, unlike the size-16 medium labels of the
                    // cancel and save pairs above.
                    TextKt.Text("آره، حذف کن!", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(14), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 22:
                RowScope buttonScope14 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope14, "$this$OutlinedButton");
                if (((intValue21 & 81) == 16) && ((ComposerImpl) composer22).getSkipping()) {
                    ((ComposerImpl) composer22).skipToGroupEnd();
                } else {
                    // Shows the same string as the cancel labels above, but at size 14 in bold.
                    TextKt.Text("بیخیال", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(14), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 23:
                RowScope buttonScope15 = (RowScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope15, "$this$Button");
                if (((intValue22 & 81) == 16) && ((ComposerImpl) composer23).getSkipping()) {
                    ((ComposerImpl) composer23).skipToGroupEnd();
                } else {
                    // A filled button label drawn in BLACK, unlike the white labels of the other
                    // filled slots.
                    TextKt.Text("انصراف", null, ColorValue.BLACK, ComposeUiUtils.packIntAsSize(14), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 24:
                // Case 24 lays out an icon, a spacer and a label inside one row node.
                RowScope buttonScopeDeleteAll = (RowScope) obj;
                Composer composerDeleteAll = (Composer) obj2;
                int intValueDeleteAll = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScopeDeleteAll, "$this$Button");
                if (((intValueDeleteAll & 81) == 16) && ((ComposerImpl) composerDeleteAll).getSkipping()) {
                    ((ComposerImpl) composerDeleteAll).skipToGroupEnd();
                } else {
                    // The plain companion serves as the base for the row modifier, the icon's size
                    // modifier and the spacer.
                    ModifierCompanion deleteAllModifier = ModifierCompanion.INSTANCE;
                    // Center and CenterVertically alignment with flag word 54. The row policy is
                    // built through the composer, unlike the box policy in cases 7 and 10.
                    MeasurePolicyRef rowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentVertical.Center, AlignmentHorizontal.CenterVertically, composerDeleteAll, 54);
                    ComposerImpl composerImplDeleteAll = (ComposerImpl) composerDeleteAll;
                    // The hash and locals are captured before startReusableNode, as in the box
                    // cases.
                    int hashCodeDeleteAll = composerImplDeleteAll.getCompoundKeyHash();
                    CompositionLocalMap localMapDeleteAll = composerImplDeleteAll.getCurrentCompositionLocalMap();
                    Matcher2 rowModifier = ComposeNodeHelper.materialize(composerDeleteAll, deleteAllModifier);
                    ComposeUiNode.companion.getClass();
                    if (!(composerImplDeleteAll.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    // Must stay paired with the endNode at the end of this branch, as the comment
                    // in case 7 describes.
                    composerImplDeleteAll.startReusableNode();
                    if (composerImplDeleteAll.getInserting()) {
                        composerImplDeleteAll.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImplDeleteAll.useNode();
                    }
                    ComposeNodeHelper.setNode(composerDeleteAll, ComposeUiNode.SetMeasurePolicy, rowMeasurePolicy);
                    ComposeNodeHelper.setNode(composerDeleteAll, ComposeUiNode.SetResolvedCompositionLocals, localMapDeleteAll);
                    // The key hash is pushed only for a new node or after the remembered hash
                    // changes.
                    if (composerImplDeleteAll.getInserting() || !Intrinsics.areEqual(composerImplDeleteAll.rememberedValue(), Integer.valueOf(hashCodeDeleteAll))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCodeDeleteAll, composerImplDeleteAll, hashCodeDeleteAll, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composerDeleteAll, ComposeUiNode.SetModifier, rowModifier);
                    // The painter is loaded through the composer from the R.drawable.ic_trash
                    // resource.
                    Painter trashIcon = ColorUtils.painterResource(R.drawable.ic_trash, composerDeleteAll, 0);
                    long deleteColor = LazyFactory.colorOf(4293212469L);
                    // The icon's description is the same string as the text label, and d.i with 20
                    // gives its modifier.
                    Image2.icon(trashIcon, "حذف همه",
                            androidx.compose.foundation.layout.d.i(deleteAllModifier, 20), deleteColor, composerDeleteAll, 3512, 0);
                    // A spacer built with d.l and 8 sits between the icon and the label, in row
                    // order.
                    Spacers.spacer(composerDeleteAll, androidx.compose.foundation.layout.d.l(deleteAllModifier, 8));
                    // colorOf is called with the same long as for the icon, so the text and the
                    // icon share one color. Changing only one long would give them different
                    // colors.
                    TextKt.Text("حذف همه", null, LazyFactory.colorOf(4293212469L), ComposeUiUtils.packIntAsSize(14), null, null, FilterComponentsKt.peydaBoldFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerDeleteAll, 1576326, 0, 130994);
                    // Closes the row, so all three children above belong to it.
                    composerImplDeleteAll.endNode();
                }
                return UnitValue.INSTANCE;
            case 25:
                // The same white save label as case 13, under id 25.
                RowScope buttonScope16 = (RowScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope16, "$this$Button");
                if (((intValue23 & 81) == 16) && ((ComposerImpl) composer24).getSkipping()) {
                    ((ComposerImpl) composer24).skipToGroupEnd();
                } else {
                    TextKt.Text("ذخیره", null, ColorValue.WHITE, ComposeUiUtils.packIntAsSize(16), null, null, FilterComponentsKt.peydaMediumFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 1576326, 0, 130994);
                }
                return UnitValue.INSTANCE;
            case 26:
                // Cases 26 to 28 open a column node and place a header Text styled from the
                // typography local inside it.
                LazyItemScope lazyItemScope6 = (LazyItemScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope6, "$this$item");
                if (((intValue24 & 81) == 16) && ((ComposerImpl) composer25).getSkipping()) {
                    ((ComposerImpl) composer25).skipToGroupEnd();
                } else {
                    Modifier fillElement = androidx.compose.foundation.layout.d.a_4;
                    float padding = 16;
                    // d.a_4 is the base, and padding 16 is passed twice to layout.a_2.k.
                    Matcher2 paddedModifier = androidx.compose.foundation.layout.a_2.k(fillElement, padding, padding);
                    // Top and Start alignment. Like the row policy in case 24, the column policy
                    // is built through the composer.
                    MeasurePolicyHolder columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(AlignmentVertical.Top, AlignmentHorizontal.Start, composer25, 0);
                    ComposerImpl composerImpl25 = (ComposerImpl) composer25;
                    int hashCode3 = composerImpl25.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = composerImpl25.getCurrentCompositionLocalMap();
                    // The padded modifier is materialized before the node starts and applied last
                    // through SetModifier.
                    Matcher2 columnModifier = ComposeNodeHelper.materialize(composer25, paddedModifier);
                    ComposeUiNode.companion.getClass();
                    if (!(composerImpl25.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    // Uses the same start, create-or-reuse and end pairing as the other node
                    // cases.
                    composerImpl25.startReusableNode();
                    if (composerImpl25.getInserting()) {
                        composerImpl25.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImpl25.useNode();
                    }
                    ComposeNodeHelper.setNode(composer25, ComposeUiNode.SetMeasurePolicy, columnMeasurePolicy);
                    ComposeNodeHelper.setNode(composer25, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap3);
                    if (composerImpl25.getInserting() || !Intrinsics.areEqual(composerImpl25.rememberedValue(), Integer.valueOf(hashCode3))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCode3, composerImpl25, hashCode3, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composer25, ComposeUiNode.SetModifier, columnModifier);
                    // The font size is passed as 0L and the font as null, while the style argument
                    // carries the title style read from the typography composition local at each
                    // composition. This call uses flag words 390 and 65530.
                    TextKt.Text("لیست پادکست ها", null, ColorValue.WHITE, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.titleStyle((Typography) ((ComposerImpl) composer25).consume(TypographyLocals.LOCAL_TYPOGRAPHY), composer25),
                            composer25, 390, 0, 65530);
                    // Closes the column with the header as its only child.
                    composerImpl25.endNode();
                }
                return UnitValue.INSTANCE;
            case 27:
                // Same column and header as case 26, with a different fixed string.
                LazyItemScope lazyItemScope7 = (LazyItemScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope7, "$this$item");
                if (((intValue25 & 81) == 16) && ((ComposerImpl) composer26).getSkipping()) {
                    ((ComposerImpl) composer26).skipToGroupEnd();
                } else {
                    Modifier fillElement2 = androidx.compose.foundation.layout.d.a_4;
                    float padding2 = 16;
                    // Same padding call as case 26.
                    Matcher2 paddedModifier2 = androidx.compose.foundation.layout.a_2.k(fillElement2, padding2, padding2);
                    MeasurePolicyHolder columnMeasurePolicy2 = ColumnLayout.columnMeasurePolicy(AlignmentVertical.Top, AlignmentHorizontal.Start, composer26, 0);
                    ComposerImpl composerImpl26 = (ComposerImpl) composer26;
                    int hashCode4 = composerImpl26.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap4 = composerImpl26.getCurrentCompositionLocalMap();
                    Matcher2 columnModifier2 = ComposeNodeHelper.materialize(composer26, paddedModifier2);
                    ComposeUiNode.companion.getClass();
                    if (!(composerImpl26.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    composerImpl26.startReusableNode();
                    if (composerImpl26.getInserting()) {
                        composerImpl26.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImpl26.useNode();
                    }
                    ComposeNodeHelper.setNode(composer26, ComposeUiNode.SetMeasurePolicy, columnMeasurePolicy2);
                    ComposeNodeHelper.setNode(composer26, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap4);
                    if (composerImpl26.getInserting() || !Intrinsics.areEqual(composerImpl26.rememberedValue(), Integer.valueOf(hashCode4))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCode4, composerImpl26, hashCode4, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composer26, ComposeUiNode.SetModifier, columnModifier2);
                    // Same styling path as case 26, so changes to the typography local restyle
                    // both headers.
                    TextKt.Text("لیست موسیقی ها", null, ColorValue.WHITE, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.titleStyle((Typography) ((ComposerImpl) composer26).consume(TypographyLocals.LOCAL_TYPOGRAPHY), composer26),
                            composer26, 390, 0, 65530);
                    composerImpl26.endNode();
                }
                return UnitValue.INSTANCE;
            case 28:
                // Case 28 repeats case 27's header with different padding and a trailing spacer.
                LazyItemScope lazyItemScope8 = (LazyItemScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope8, "$this$item");
                if (((intValue26 & 81) == 16) && ((ComposerImpl) composer28).getSkipping()) {
                    ((ComposerImpl) composer28).skipToGroupEnd();
                } else {
                    // The companion is kept only as the base for the spacer below, not for the
                    // column itself.
                    ModifierCompanion spacerBase = ModifierCompanion.INSTANCE;
                    Modifier fillElement3 = androidx.compose.foundation.layout.d.a_4;
                    float padding3 = 16;
                    // Padding is built in two steps: l with 16 and 2, then n with 16 in its second
                    // position and a trailing 13.
                    Matcher2 paddedModifier3 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(fillElement3,
                            padding3, 0.0F, 2), 0.0F, padding3, 0.0F, 0.0F, 13);
                    MeasurePolicyHolder columnMeasurePolicy3 = ColumnLayout.columnMeasurePolicy(AlignmentVertical.Top, AlignmentHorizontal.Start, composer28, 0);
                    ComposerImpl composerImpl28 = (ComposerImpl) composer28;
                    int hashCode5 = composerImpl28.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap5 = composerImpl28.getCurrentCompositionLocalMap();
                    Matcher2 columnModifier3 = ComposeNodeHelper.materialize(composer28, paddedModifier3);
                    ComposeUiNode.companion.getClass();
                    if (!(composerImpl28.getApplier() instanceof Applier)) {
                        ComposerError.throwError();
                        throw null;
                    }
                    composerImpl28.startReusableNode();
                    if (composerImpl28.getInserting()) {
                        composerImpl28.createNode(ComposeUiNode.Constructor);
                    } else {
                        composerImpl28.useNode();
                    }
                    ComposeNodeHelper.setNode(composer28, ComposeUiNode.SetMeasurePolicy, columnMeasurePolicy3);
                    ComposeNodeHelper.setNode(composer28, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap5);
                    // Same key-hash condition as in the other node cases.
                    if (composerImpl28.getInserting() || !Intrinsics.areEqual(composerImpl28.rememberedValue(), Integer.valueOf(hashCode5))) {
                        CacheHelpersKt.applyCompositeKeyHash(hashCode5, composerImpl28, hashCode5, ComposeUiNode.SetCompositionLocals);
                    }
                    ComposeNodeHelper.setNode(composer28, ComposeUiNode.SetModifier, columnModifier3);
                    TextKt.Text("لیست موسیقی ها", null, ColorValue.WHITE, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.titleStyle((Typography) ((ComposerImpl) composer28).consume(TypographyLocals.LOCAL_TYPOGRAPHY), composer28),
                            composer28, 390, 0, 65530);
                    // The spacer is the column's last child, so d.d with 8 adds space after the
                    // header inside the column.
                    Spacers.spacer(composer28, androidx.compose.foundation.layout.d.d(spacerBase, 8));
                    // Closes the column that holds both the header and the spacer.
                    composerImpl28.endNode();
                }
                return UnitValue.INSTANCE;
            default:
                // Reached by id 29 and by any classId not matched above.
                RowScope buttonScope17 = (RowScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                // Checked as an OutlinedButton scope, like the cancel slots.
                Intrinsics.checkNotNullParameter(buttonScope17, "$this$OutlinedButton");
                if (((intValue27 & 81) == 16) && ((ComposerImpl) composer27).getSkipping()) {
                    ((ComposerImpl) composer27).skipToGroupEnd();
                } else {
                    // Passes 0L as the color and OnboardingScreensKt.fontMedium as the font, and
                    // its flag words 1575942 and 130998 differ from the other label calls. Copying
                    // another label call over this one would therefore change those arguments.
                    TextKt.Text("قبلی", null, 0L, ComposeUiUtils.packIntAsSize(16), null, null, OnboardingScreensKt.fontMedium, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 1575942, 0, 130998);
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * i is passed to Lambda as the arity, and every static instance uses 3. i2 becomes classId
     * without any range check, so a value outside 0 to 28 yields the default body.
     */
    public ComposeSlots(int i, int i2) {
        super(i);
        this.classId = i2;
    }
}
