/*
 * A no-argument callback whose work is chosen by caseIndex and applied to a ContactListFragment's
 * binding, adapter and view model. Cases 0 to 2 reload contacts through fetchContacts(null) and
 * clear a loading indicator. Case 3 shows the loading view and a toast, then starts a contact sync
 * coroutine. Case 4 deletes the selected contacts, and any other index refreshes the adapter's
 * paging snapshot. Each branch that reads binding throws when it is null, so those branches must
 * only run once the fragment's binding is set.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.ui.contacts.ContactListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactListAction extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke, and every value above 4 takes the default refresh branch.
     */
    public final int caseIndex;
    public final ContactListFragment fragment;

    public ContactListAction(int i, ContactListFragment fragment) {
        super(0);
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ContactListFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                FragmentContactListBinding fragmentContactListBinding = fragment.binding;
                if (fragmentContactListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // throw null is never reached, because the preceding call always throws, and
                    // it only gives the branch a definite end.
                    throw null;
                }
                View progressBar = fragmentContactListBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                // 8 is View.GONE. The sync's end is called back off the main thread, so it goes
                // through the view's own thread.
                progressBar.post(() -> progressBar.setVisibility(8));
                // The reload runs at once on the calling thread, while the progress bar is hidden
                // later on the view's own thread.
                fragment.fetchContacts(null);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 2 take the same steps: reload first, then hide the loading view.
                fragment.fetchContacts(null);
                FragmentContactListBinding fragmentContactListBinding2 = fragment.binding;
                if (fragmentContactListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentContactListBinding2.loadingView.hide();
                return Unit.INSTANCE;
            case 2:
                fragment.fetchContacts(null);
                FragmentContactListBinding fragmentContactListBinding3 = fragment.binding;
                if (fragmentContactListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentContactListBinding3.loadingView.hide();
                return Unit.INSTANCE;
            case 3:
                FragmentContactListBinding fragmentContactListBinding4 = fragment.binding;
                if (fragmentContactListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentContactListBinding4.loadingView.show();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The toast text comes from the policyCache entry when it exists and holds a
                // non-null value, and otherwise from the bundled string resource.
                Language language = (Language) AppState.policyCache.get("toast_message_sync");
                String string1 = language != null ? language.getValue() : null;
                if (string1 == null) {
                    string1 = fragment.getString(R.string.toast_message_sync);
                    Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                }
                ToastHelper.show(context, string1);
                // The sync runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SyncContactsBlock(fragment, null), 3);
                return Unit.INSTANCE;
            case 4:
                // Deletes the contacts the adapter holds as selected at this moment.
                fragment.getContactViewModel().deleteContact(fragment.getContactListAdapter().selectedIds);
                return Unit.INSTANCE;
            default:
                PagingContext cachedPagingData = (PagingContext) fragment.getContactListAdapter().differ.pagingContext;
                // getClass() acts as a null check: a null paging context throws
                // NullPointerException here instead of at the field read below.
                cachedPagingData.getClass();
                LocationSettingsPayload snapshot = cachedPagingData.snapshot;
                // When the paging context holds no snapshot, nothing is refreshed.
                if (snapshot != null) {
                    snapshot.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
