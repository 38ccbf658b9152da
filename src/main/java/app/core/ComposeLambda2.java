/*
 * Serves as one three-argument callback whose body is chosen by index, and each case reads or
 * writes the single MutableState it was built with. Cases 0 and 3 take year, month and day and
 * store them as a slash-separated date string. The other cases are Compose content blocks that
 * render from the state: a payment history entry, a source chip or news card in a bottom sheet, a
 * pay label or a divider inside a button, or a tab indicator under the selected tab. Any index
 * other than 0 to 7 falls through to the same source chip rendering as cases 2 and 7, and every
 * call returns Unit.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem;
import com.ixnevia.zigap.model.websearch.ChosenUrl;
import com.ixnevia.zigap.model.websearch.NewsSource;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda2 extends Lambda implements Function3 {

    /**
     * Chooses the body invoke runs: 0 to 7 each have a case, and any other value renders the
     * source chip.
     */
    public final int index;
    /**
     * Shared with the enclosing composable. It holds a String for the date cases and a
     * PaymentHistoryItem, ChosenUrl, NewsSource, Boolean or tab index in the others, so its
     * contents must match the index or the cast in that case throws.
     */
    public final MutableState valueState;

    public ComposeLambda2(MutableState value, int arg) {
        super(3);
        this.index = arg;
        this.valueState = value;
    }

    @Override
    public final Object invoke(Object value, Object arg1, Object arg2) {
        UnitValue unitValue = UnitValue.INSTANCE;

        MutableState mutableState = this.valueState;

        switch (this.index) {
            case 0: {
                int year = ((Number) value).intValue();
                int month = ((Number) arg1).intValue();
                int day = ((Number) arg2).intValue();
                // Month and day are padded to two characters by padStart; the year is written as
                // given.
                mutableState.setValue(year + "/" + StringUtils.padStart(2, String.valueOf(month)) + "/"
                        + StringUtils.padStart(2, String.valueOf(day)));
                return unitValue;
            }

            case 1: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) value;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");

                // Nothing is composed while no payment item is set.
                PaymentHistoryItem result = (PaymentHistoryItem) mutableState.getValue();
                if (result != null) {
                    ComposerImpl composer1 = (ComposerImpl) composer;
                    composer1.startReplaceGroup(33172177);
                    Object object = composer1.nextSlot();
                    // The callback is created only on the first composition and stored in the
                    // slot, so recompositions reuse the same instance.
                    if (object == Empty.INSTANCE) {
                        object = new unnamed.FilterStateUpdater(mutableState, 15);
                        composer1.updateValue(object);
                    }
                    Function0 function03 = (Function0) object;
                    composer1.endReplaceGroup();

                    Preconditions2.showPaymentHistory(result, function03, composer1, 48);
                }

                return unitValue;
            }

            case 2: {
                ColumnScope modalBottomSheetScope = (ColumnScope) value;
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheet");

                // When the masked changed bits equal 16 (no relevant input changed) and the
                // composer allows skipping, the whole body is skipped.
                if ((changed & 0x51) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unitValue;
                    }
                }
                ChosenUrl chosenUrl1 = (ChosenUrl) mutableState.getValue();
                // Throws if the sheet is composed while no URL is chosen.
                Intrinsics.checkNotNull(chosenUrl1);
                ChatMessageKt.renderSourceChip(chosenUrl1, null, true, composer, 384, 2);

                return unitValue;
            }

            case 3: {
                int year = ((Number) value).intValue();
                int month = ((Number) arg1).intValue();
                int day = ((Number) arg2).intValue();
                mutableState.setValue(year + "/" + StringUtils.padStart(2, String.valueOf(month)) + "/"
                        + StringUtils.padStart(2, String.valueOf(day)));
                return unitValue;
            }

            case 4: {
                ColumnScope modalBottomSheetScope1 = (ColumnScope) value;
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(modalBottomSheetScope1, "$this$ModalBottomSheet");

                if ((changed & 0x51) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // The state is read again for each field, and every read must still be non-null.
                NewsSource newsSource1 = (NewsSource) mutableState.getValue();
                Intrinsics.checkNotNull(newsSource1);
                String str = newsSource1.getShamsiDate();
                if (str == null) {
                    str = "";
                }
                NewsSource newsSource2 = (NewsSource) mutableState.getValue();
                Intrinsics.checkNotNull(newsSource2);
                String formattedTime = ChatMessageView.formatTime(newsSource2.getPubDate());

                // Join both dates when present, otherwise fall back to whichever one exists
                if (!StringUtils.isEmptyString(str) && !StringUtils.isEmptyString(formattedTime)) {
                    str = PathBuilder2.joinWith(str, " - ", formattedTime);
                } else if (StringUtils.isEmptyString(str)) {
                    str = formattedTime;
                }
                NewsSource newsSource3 = (NewsSource) mutableState.getValue();
                Intrinsics.checkNotNull(newsSource3);
                String title = newsSource3.getTitle();
                NewsSource newsSource6 = (NewsSource) mutableState.getValue();
                Intrinsics.checkNotNull(newsSource6);
                String link = newsSource6.getLink();
                NewsSource newsSource5 = (NewsSource) mutableState.getValue();
                Intrinsics.checkNotNull(newsSource5);
                String resource = newsSource5.getResource();
                // The news item is repackaged as a ChosenUrl carrying the combined date text and
                // the fixed tag "IS_NEWS_CARD".
                ChatMessageView.NewsSourceCard(new ChosenUrl(title, link, str, "IS_NEWS_CARD", null, null, resource), null,
                        true, composer, 384, 2);
                return unitValue;
            }

            case 5: {
                RowScope buttonScope = (RowScope) value;
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");

                if ((changed & 0x51) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unitValue;
                    }
                }
                // A true state draws a divider element in a modifier sized with 24; a false state
                // shows the pay label text.
                if ((Boolean) mutableState.getValue()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-1300953826);
                    Modifier modifier = androidx.compose.foundation.layout.d.i(ModifierCompanion.INSTANCE, 24);
                    Divider.drawDivider(2, 0, 438, 24, AppColors.DIVIDER, 0L, composerImpl2, modifier);
                    composerImpl2.endReplaceGroup();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-1300754961);
                    // A "btn_pay" entry in the language cache takes precedence; without one, the
                    // bundled string resource is used.
                    Language language = (Language) AppState.policyCache.get("btn_pay");
                    String valueStr = (language != null) ? language.getValue() : null;
                    composerImpl2.startReplaceGroup(512230734);
                    String val = (valueStr == null) ? Check.stringResource(composerImpl2, R.string.btn_pay) : valueStr;
                    composerImpl2.endReplaceGroup();
                    Intrinsics.checkNotNullParameter((ThemeSpec) composerImpl2.consume(ThemeLocals.localThemeSpec), "<this>");

                    composerImpl2.startReplaceGroup(503494714);
                    long variant = ComposeUiUtils.packIntAsSize(16);
                    FontFamilyRef fontFamily = Assert.fontOf(ViewModelScopes.font(R.font.peyda_medium, null, 14));
                    long l = AppColors.TEXT;
                    TextStyle textStyleSpec = new TextStyleSpec(l, variant, null, fontFamily, 0L, 0, 0L, null, 16777180);
                    composerImpl2.endReplaceGroup();
                    TextRenderer.render(val, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            textStyleSpec, composerImpl2, 0, 0, 65534);
                    composerImpl2.endReplaceGroup();
                }
                return unitValue;
            }

            case 6: {
                List list = (List) value;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(list, "tabPositions");

                TabIndicators tabIndicators = TabIndicators.INSTANCE;
                // The state holds the selected tab index; an index outside tabPositions makes
                // list.get throw.
                TabPosition tabPosition = (TabPosition) list.get(((Number) mutableState.getValue()).intValue());

                FragmentLambda fragmentLambda = new FragmentLambda(9, tabPosition);

                tabIndicators.drawIndicator(new TabIndicatorBox(fragmentLambda), 0.0F,
                        PlayerHolder3.colorResource(composer, R.color.selected_purple), composer, 0, 2);
                return unitValue;
            }

            case 7: {
                ColumnScope modalBottomSheetScope2 = (ColumnScope) value;
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(modalBottomSheetScope2, "$this$ModalBottomSheet");

                if ((changed & 0x51) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unitValue;
                    }
                }
                ChosenUrl chosenUrl = (ChosenUrl) mutableState.getValue();
                Intrinsics.checkNotNull(chosenUrl);
                ChatMessageKt.renderSourceChip(chosenUrl, null, true, composer, 384, 2);
                return unitValue;
            }
        }
        // Reached by any index with no case above.
        ColumnScope modalBottomSheetScope = (ColumnScope) value;
        Composer composer1 = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheet");

        if ((changed & 0x51) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer1;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return unitValue;
            }
        }
        ChosenUrl chosenUrl3 = (ChosenUrl) mutableState.getValue();
        Intrinsics.checkNotNull(chosenUrl3);
        ChatMessageKt.renderSourceChip(chosenUrl3, null, true, composer1, 384, 2);

        return unitValue;
    }
}
