/*
 * Reacts to each charge-order UiState emitted for a ChatFragment. Loading shows its progress bar.
 * ErrorState hides the bar and may toast the error. SuccessState hides the bar and opens a
 * ChargeOrderFragment built from the returned links. ContactIdle changes nothing. It runs as a
 * two-argument suspend lambda: invoke makes a fresh copy through create, which stores the state in
 * chargeEvent, then runs invokeSuspend. The static ChatFragment fields lastChargeErrorToast and
 * lastHandledChargeHash are shared by every instance and suppress repeated toasts and dialogs,
 * while the instance flag isChargeDialogShowing keeps a second dialog from opening.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ChargeEventHandler extends SuspendLambda implements SuspendFunction2 {
    public Object chargeEvent;
    public final ChatFragment chatFragment;

    public ChargeEventHandler(ChatFragment chatFragment, Continuation continuation) {
        super(2, continuation);
        this.chatFragment = chatFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ChargeEventHandler chargeEventHandler = new ChargeEventHandler(this.chatFragment, continuation);
        chargeEventHandler.chargeEvent = obj;
        return chargeEventHandler;
    }

    @Override
    public final Object invoke(Object uiState, Object continuation) {
        UiState state = (UiState) uiState;
        return ((ChargeEventHandler) create((Continuation) continuation, state)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) this.chargeEvent;
        if (uiState instanceof Loading) {
            ChatFragmentBinding chatFragmentBinding = this.chatFragment.binding;
            // The binding must be set before any state arrives; otherwise this throws instead of
            // continuing.
            if (chatFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = chatFragmentBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(view, "progressBar");
            // 0 is View.VISIBLE; the other branches use 8, View.GONE.
            view.setVisibility(0);
        } else if (uiState instanceof ErrorState) {
            ChatFragmentBinding chatFragmentBinding2 = this.chatFragment.binding;
            if (chatFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = chatFragmentBinding2.progressBar;
            Intrinsics.checkNotNullExpressionValue(view2, "progressBar");
            view2.setVisibility(8);
            // An error ends the flow, so a later success may open the dialog again.
            this.chatFragment.isChargeDialogShowing = false;
            String message = ((ErrorState) uiState).error.getMessage();
            // Null or blank text, or the same text as the last toast shown by any ChatFragment, is
            // not shown; two ErrorStates both saying "timeout" toast once, until a success clears
            // the stored text.
            if (message != null && !StringUtils.isBlank(message) && !Intrinsics.areEqual(message, ChatFragment.lastChargeErrorToast)) {
                ChatFragment.lastChargeErrorToast = message;
                Context contextRequireContext = this.chatFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                ToastHelper.showToast(contextRequireContext, message);
            }
            io.sentry.android.core.r.c("ChargeFlow", "Failure: " + message);
            // Called after every error, whether or not a toast was shown.
            this.chatFragment.getChargeViewModel().consumeChargeCreateOrderState();
        } else if (uiState instanceof SuccessState) {
            ChatFragmentBinding chatFragmentBinding3 = this.chatFragment.binding;
            if (chatFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = chatFragmentBinding3.progressBar;
            Intrinsics.checkNotNullExpressionValue(view3, "progressBar");
            view3.setVisibility(8);
            // Clearing this lets the same error message toast again after a success.
            ChatFragment.lastChargeErrorToast = null;
            // While a dialog from an earlier success is still marked showing, new results are
            // dropped without touching the stored hash.
            if (this.chatFragment.isChargeDialogShowing) {
                return UnitValue.INSTANCE;
            }
            SuccessState successState = (SuccessState) uiState;
            Object obj2 = successState.value;
            // Repeats are detected by hashCode only: two equal lists give equal hashes and the
            // second is skipped; a null value yields a null hash and is never treated as a repeat.
            Integer numValueOf = obj2 != null ? new Integer(obj2.hashCode()) : null;
            if (numValueOf != null && Intrinsics.areEqual(numValueOf, ChatFragment.lastHandledChargeHash)) {
                return UnitValue.INSTANCE;
            }
            // The hash is stored before the type checks below, so a value that fails them is still
            // skipped if it arrives again.
            ChatFragment.lastHandledChargeHash = numValueOf;
            Object data = successState.value;
            if (data instanceof List) {
                List dataList = data instanceof List ? (List) data : null;
                if (dataList != null && !dataList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    Iterator it = dataList.iterator();
                    while (it.hasNext()) {
                        // Every element must be a Link; anything else throws ClassCastException
                        // here, outside the try below.
                        Link link = (Link) it.next();
                        link.getRel();
                        link.getHref();
                        // Links become arguments keyed by rel; a later link with the same rel
                        // replaces the earlier href.
                        bundle.putString(link.getRel(), link.getHref());
                    }
                    try {
                        ChargeOrderFragment.Companion.getClass();
                        ChargeOrderFragment chargeOrderFragment = new ChargeOrderFragment();
                        chargeOrderFragment.setArguments(bundle);
                        // Showing a dialog after the parent FragmentManager has saved its state
                        // would throw, so the dialog is skipped while the fragment is not added or
                        // its state is saved.
                        if (!this.chatFragment.isAdded() || this.chatFragment.getParentFragmentManager().isStateSaved()) {
                            io.sentry.android.core.r.c("ChargeFlow", "Cannot show dialog: Fragment not added or state saved");
                        } else {
                            // Set before show so that states arriving meanwhile already see the
                            // dialog as open.
                            this.chatFragment.isChargeDialogShowing = true;
                            chargeOrderFragment.show(this.chatFragment.getChildFragmentManager(), "chargeOrderFragment");
                        }
                    } catch (Exception e) {
                        // A failed show clears the flag so that the next different success can try
                        // again.
                        this.chatFragment.isChargeDialogShowing = false;
                        io.sentry.android.core.r.d("ChargeFlow", "Exception showing dialog", e);
                    }
                } else {
                    io.sentry.android.core.r.c("ChargeFlow", "Data list is empty or null after cast");
                }
            } else {
                io.sentry.android.core.r.c("ChargeFlow", "Data is NOT a List. It is: " + data);
            }
        } else {
            // ContactIdle and any other state leave the UI unchanged.
            boolean z = uiState instanceof ContactIdle;
        }
        return UnitValue.INSTANCE;
    }
}
