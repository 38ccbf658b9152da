/*
 * Runs one of twenty composable branches against a fixed target object, serving as the
 * two-argument block a composer calls back with itself and an int. The kind picks the branch and
 * fixes the runtime type target must have, since each branch casts target to it. Most branches set
 * the lowest bit of the stored changed mask, pass it to ComposeUtils.updateChangedFlags and hand
 * the result on as the flags argument. Kinds 9 and 13 instead treat changed as a position in a
 * slot table and call the block held by the group found there.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.core.BoxLayout;
import app.core.ClientStream;
import app.core.ComposeGroup;
import app.core.ComposeHolder;
import app.core.ComposeHolderC;
import app.core.ComposeHolderE;
import app.core.ComposeScope;
import app.core.ComposeSlotHolder;
import app.core.ComposeState2;
import app.core.ComposerKeyHolder;
import app.core.ComposeUtils;
import app.core.ComposableHolder;
import app.core.ComposableLambdaHolder;
import app.core.FeedbackCallback;
import app.core.FlowUtils;
import kotlin.jvm.internal.Lambda;
import app.core.Modifier2;
import app.core.NavHostProvider;
import app.core.OrderComposables;
import app.core.Preconditions2;
import app.core.SafeComposeView;
import app.core.SlotTable2;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import app.core.ToastHelper;
import app.core.UnitValue;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.window.PopupLayout;

import com.ixnevia.zigap.model.chat.MusicContent;
import com.ixnevia.zigap.model.subscription.SubscriptionItem;
import com.ixnevia.zigap.ui.payment.payment.PaymentFragment;
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel;
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel;
import com.ixnevia.zigap.ui.support.SupportFragment;

import io.sentry.config.a_2;

public final class ComposableRenderer extends Lambda implements SuspendFunction2 {

    /**
     * The object each branch renders or reads; its required type depends on kind, for example a
     * PaymentViewModel for kind 8 or a MusicContent for kind 19 and above. A mismatched pairing
     * surfaces only when invoke runs, as a ClassCastException.
     */
    public final Object target;

    /**
     * For most kinds a flags bitmask forwarded after its lowest bit is set; for kinds 9 and 13 a
     * position in a slot table.
     */
    public final int changed;

    /**
     * Arguments come as changed, kind, target; super(2) records that invoke takes two parameters.
     */
    public ComposableRenderer(int changed, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    /**
     * Chooses the branch; any value outside 0 to 18, negatives included, falls to the default
     * album-header branch.
     */
    public final int kind;

    /**
     * p1 must be a Composer and p2 a Number; p2 is converted even where its value is ignored, so a
     * null or non-numeric p2 throws before anything renders.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Example: a changed mask of 6 becomes 7 before updateChangedFlags sees it, and a
                // mask of 7 stays 7, so the OR only ever adds bit 0.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                PodcastContent content = (PodcastContent) this.target;
                
        // The podcast content, composer and derived flags go straight to a_2.o; its result is
        // dropped and Unit is returned as in every other branch.
        a_2.o(content, composer, flags);
        return UnitValue.INSTANCE;

            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                Modifier2 modifier = (Modifier2) this.target;
                BoxLayout.Content(modifier, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ComposeView composeView = (ComposeView) this.target;
                composeView.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ToastHelper.Content((ComposeState2) this.target, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ComposeHolder composeHolder = (ComposeHolder) this.target;
                composeHolder.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SubscriptionHistoryViewModel viewModel = (SubscriptionHistoryViewModel) this.target;
                Preconditions2.SubscriptionHistoryContent(viewModel, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ComposableHolder composable = (ComposableHolder) this.target;
                composable.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SubscriptionItem subscription = (SubscriptionItem) this.target;
                FlowUtils.SubscriptionRow(subscription, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                PaymentViewModel viewModel = (PaymentViewModel) this.target;
                ClientStream.PaymentContent(viewModel, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 9: {
                Composer composer = (Composer) p1;
                // Here the value of p2 matters: the cast to ComposerImpl happens only when its two
                // low bits equal 2, because && stops before the cast otherwise.
                ComposerImpl composerImpl;
                // Skip the group when nothing changed and the composer allows skipping
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // Worked case: p2 = 6 gives 6 & 3 = 2, so a skipping composer jumps to the
                    // group end; p2 = 5 gives 1, and the block runs even when the composer is
                    // skipping.
                    composerImpl.skipToGroupEnd();
                } else {
                // Target must be a ComposeScope; its holder supplies the slot table, and its
                // composer becomes the block's first argument.
                ComposeScope scope = (ComposeScope) this.target;
                SlotTable2 slotTable = scope.holder.slotTable;
                // The local copy shadows the field, and in this branch the value is an absolute
                // slot position, not a flags mask.
                int changed = this.changed;
                ComposeGroup methodSlot = slotTable.groupAt(changed);
                // The group's key is subtracted to get a position relative to that group, for
                // example changed 12 in a group keyed 10 gives 2.
                int localIndex = changed - methodSlot.key;
                // The group's composable must be a ComposableLambdaHolder, otherwise the cast
                // fails before the block is reached.
                FeedbackCallback block = ((ComposableLambdaHolder) methodSlot.composable).block;
                Integer indexArg = localIndex;
                Integer flagsArg = 0;
                // The block gets the scope's composer, the relative position, the composer passed
                // to this invoke, and a flags value of 0.
                block.invoke(scope.composer, indexArg, composer, flagsArg);
        }
        // Both the skip path and the render path end here, so kind 9 returns Unit either way.
        return UnitValue.INSTANCE;

            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SuspendFunction3 onSuccess = (SuspendFunction3) this.target;
                ClientStream.CallbackContent(onSuccess, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ComposeHolderE composeHolderE = (ComposeHolderE) this.target;
                composeHolderE.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                OrderViewModel viewModel = (OrderViewModel) this.target;
                OrderComposables.OrderContent(viewModel, composer, flags);
                return UnitValue.INSTANCE;

            }
            case 13: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                // Skip the group when nothing changed and the composer allows skipping
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                // Target must be a NavHostProvider; its holder's slot table is read through
                // getSlotTable rather than through a field as in kind 9.
                NavHostProvider provider = (NavHostProvider) this.target;
                SlotTable2 slotTable = provider.holder.getSlotTable();
                int changed = this.changed;
                // Same lookup as kind 9: the group found for changed yields the block, and changed
                // minus the group's key is the relative position, so 7 in a group keyed 5 gives 2.
                ComposeGroup methodSlot = slotTable.groupAt(changed);
                // The block then receives ComposerKeyHolder.INSTANCE where kind 9 passes the
                // scope's composer, followed by the relative position, this invoke's composer and
                // flags 0; the group's composable must be a ComposeSlotHolder.
                int localIndex = changed - methodSlot.key;
                ((ComposeSlotHolder) methodSlot.composable).block.invoke(ComposerKeyHolder.INSTANCE, localIndex, composer, 0);
        }
        return UnitValue.INSTANCE;

            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                PaymentFragment fragment = (PaymentFragment) this.target;
                // Kinds 14 and 17 call BindState on a fragment target, a PaymentFragment here and
                // a SupportFragment for 17, rather than a static helper.
                fragment.BindState(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                PopupLayout composeHolderD = (PopupLayout) this.target;
                composeHolderD.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 16: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SafeComposeView composeView = (SafeComposeView) this.target;
                composeView.renderContent(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                SupportFragment fragment = (SupportFragment) this.target;
                fragment.BindState(composer, flags);
                return UnitValue.INSTANCE;

            }
            case 18: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                ComposeHolderC composeHolderC = (ComposeHolderC) this.target;
                composeHolderC.Content(composer, flags);
                return UnitValue.INSTANCE;

            }
            // Reached for kind 19 and every kind not listed above; target must be a MusicContent
            // for FlowUtils.AlbumHeader.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                MusicContent album = (MusicContent) this.target;
                FlowUtils.AlbumHeader(album, composer, flags);
                return UnitValue.INSTANCE;

            }
        }
    }
}
