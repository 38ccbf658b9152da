/*
 * A single Lambda class stands in for many composable calls: kind picks which call invoke makes,
 * and first, second and number supply its arguments. invoke is given a Composer and a Number of
 * changed flags. Most kinds cast first and second to the types their call takes and pass number,
 * through updateChangedFlags, as that call's flags. Kinds 14 and 18 instead read the changed flags
 * to allow skipping, and use number as an index or as a value to match. Any kind outside 0 to 20
 * renders a text block.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.core.AndroidOwner;
import app.core.AppUtils;
import app.core.Check;
import app.core.ChatMessageKt;
import app.core.ComposableAction;
import app.core.ComposableSlot;
import app.core.ComposeState2;
import app.core.ComposeUtils;
import app.core.ContentHolder;
import app.core.ContextMenuColors;
import app.core.CompositionLocalValue;
import app.core.ExpandableKt;
import app.core.FilterComponentsKt;
import app.core.FirebaseHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.FlowRowScope;
import kotlin.jvm.internal.Lambda;
import app.core.ListContentKt;
import app.core.Matcher2;
import app.core.AlbumItems;
import androidx.compose.runtime.MutableState;
import app.core.OrderComposables;
import app.core.ProfileEditScreens;
import app.core.ProfileSettingsViewModel;
import app.core.SuspendFunction2;
import app.core.TextKt;
import app.core.TextStyleKind;
import app.core.UiHelpers;
import kotlin.Unit;
import app.core.ItemProvider;

import app.core.AndroidCompositionLocals_androidKt;

import com.ixnevia.zigap.model.player.AlbumDetailData;
import com.ixnevia.zigap.model.podcast.PodcastItem;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionStatus;
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType;
import com.ixnevia.zigap.ui.memory.MemoryViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment;

import java.util.Arrays;
import java.util.List;

public final class ComposableLambdaWrapper extends Lambda implements SuspendFunction2 {
    // Selects which composable call this lambda performs
    public final int kind;
    /**
     * First argument of the chosen call; its real type depends on kind and is checked only by the
     * cast in invoke, so a wrong pairing fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * For most kinds this is the flags handed on to the called composable; kind 14 passes it as an
     * item index and kind 18 compares it with a state value.
     */
    public final int number;

    /**
     * Kind 17 only. The parameters come in the order ConfirmDialog takes them, second value first,
     * and invoke passes them back in that order.
     */
    public ComposableLambdaWrapper(Function0 secondValue, Function0 firstValue, int number) {
        super(2);
        this.kind = 17;
        this.second = secondValue;
        this.first = firstValue;
        this.number = number;
    }

    /**
     * General form: the caller supplies kind, so any of the calls can be built here, including 14
     * and 17.
     */
    public ComposableLambdaWrapper(Object firstValue, Object secondValue, int number, int kind) {
        super(2);
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.number = number;
    }

    /**
     * Kind 14 only; first holds the ItemProvider that invoke binds number against.
     */
    public ComposableLambdaWrapper(int number, ItemProvider itemProvider, Object secondValue) {
        super(2);
        this.kind = 14;
        this.first = itemProvider;
        this.number = number;
        this.second = secondValue;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The changed value is unboxed in every case, which fails on a non-Number argument, but
        // most cases then ignore it.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                io.sentry.config.a_2.q((PodcastItem) this.first, (Function0) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AlbumItems.AlbumItem((AlbumDetailData) this.first, (Function0) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AndroidCompositionLocals_androidKt.a((AndroidOwner) this.first, (SuspendFunction2) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ListContentKt.ListContent((AnnotatedString) this.first, (List) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                OrderComposables.render((Matcher2) this.first, (Function1) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Unlike the other cases, the 1 here is ORed onto the result of updateChangedFlags
                // rather than onto number before it.
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ((ComposableAction) this.first).render(this.second, composer, ComposeUtils.updateChangedFlags(this.number) | 1);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // The array is copied before it is passed, so the callee gets a fresh array of the
                // same CompositionLocalValue entries.
                CompositionLocalValue[] compositionLocalValues = (CompositionLocalValue[]) this.first;
                Check.provideAll(Arrays.copyOf(compositionLocalValues, compositionLocalValues.length), (SuspendFunction2) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // Same as kind 6 but for a single CompositionLocalValue, so there is no array to
                // copy.
                Check.provide((CompositionLocalValue) this.first, (SuspendFunction2) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8, 13 and 20 call a method on the object held in first, with second as its
                // argument.
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ((ContentHolder) this.first).render((ContextMenuColors) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                FirebaseHolder.render((ComposeState2) this.first, (SuspendFunction2) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                FilterComponentsKt.TransactionStatusFilter((TransactionStatus) this.first, (Function1) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                FilterComponentsKt.TransactionTypeFilter((TransactionType) this.first, (Function1) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AppUtils.SubscriptionHistoryScreen((SubscriptionHistoryViewModel) this.first, (Function1) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ((ItemCartDialogFragment) this.first).BindState((Function0) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                // When the masked flags equal 2 and the composer reports it is skipping, the group
                // is skipped and nothing is bound. Otherwise first binds the item at index number
                // with second, passing 0 as flags.
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ((ItemProvider) this.first).bindItem(this.number, this.second, composer, 0);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ProfileEditScreens.showProfileScreen((MemoryViewModel) this.first, (ProfileSettingsViewModel) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                UiHelpers.OrderSubmitButton((OrderViewModel) this.first, (Function0) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                AppUtils.ConfirmDialog((Function0) this.second, (Function0) this.first, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerValue;
                // Same skip test as kind 14, but with mask 11.
                if ((((Number) changedValue).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The style is emphasized only when the int in the MutableState held in second
                // equals number; e.g. a state of 2 emphasizes the text built with number 2 and
                // leaves the one built with 3 regular. Because the state is read during
                // composition, a change to it recomposes this text.
                TextKt.Text((String) this.first, null, 0L, 0L, null, ((Number) ((MutableState) this.second).getValue()).intValue() == this.number ? TextStyleKind.EMPHASIZED : TextStyleKind.REGULAR, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131038);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ExpandableKt.render((SuspendFunction2) this.first, (SuspendFunction2) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ((ComposableSlot) this.first).render(this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            // Reached by any kind not handled above, negative values included; first must be a
            // FlowRowScope and second a String.
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                ChatMessageKt.renderTextBlock((FlowRowScope) this.first, (String) this.second, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
