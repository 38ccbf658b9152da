/*
 * Shows the list of sent referrals. onCreateView inflates the layout, checks its required children
 * and keeps the empty state, progress bar and recycler view in binding. onViewCreated launches
 * ReferralListCollector in the lifecycle scope and then asks the shared ReferralCodeViewModel
 * class for the list. bindRecyclerView applies each new list to sentAdapter through a diff and
 * then installs the layout manager and the adapter. sentAdapter and binding both have to be set
 * before bindRecyclerView runs.
 */
package com.ixnevia.zigap.ui.referralcode;

import app.core.CoroutineLauncher;
import app.core.StateFlowFactory;
import app.core.ReferralSentAdapter;
import app.core.DiffResult;
import app.core.DiffCallback;
import app.core.FragmentReferralSentBinding;
import app.core.SentFragmentCompanion;
import app.core.ReferralListCollector;
import app.core.ValueHolder3;
import app.core.Intrinsics;
import app.core.ReflectionFactory;
import app.core.KClassRef;
import app.core.ViewModelLazy;
import app.core.ViewFinder;
import app.core.BaseListFragment;
import app.core.StoreProducerLambda;
import app.core.ToastHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.referralcode.PromptListResponse;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public final class ReferralSentFragment extends BaseListFragment {
    public static final int $stable = 8;
    public static final SentFragmentCompanion Companion = new SentFragmentCompanion();
    public FragmentReferralSentBinding binding;
    /**
     * Has no default value. It must be assigned, for example through setSentAdapter, before
     * getSentAdapter or bindRecyclerView runs, or
     * Intrinsics.throwUninitializedPropertyAccessException is thrown.
     */
    public ReferralSentAdapter sentAdapter;
    private final ValueHolder3 viewModel$delegate;

    public ReferralSentFragment() {
        KClassRef viewModelClass = ReflectionFactory.getOrCreateKotlinClass(ReferralCodeViewModel.class);
        StoreProducerLambda storeProducer = new StoreProducerLambda(this, 12);
        StoreProducerLambda extrasProducer = new StoreProducerLambda(this, 13);
        StoreProducerLambda factoryProducer = new StoreProducerLambda(this, 14);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    private final void bindFlow() {
        // Launched in the fragment's lifecycle scope, so the collector is cancelled only when the
        // fragment is destroyed. Each call of onViewCreated launches another one.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ReferralListCollector(this, null), 3);
    }

    /**
     * Replaces the adapter's items with list and then, on every call, builds a new
     * LinearLayoutManager and sets it and the adapter on the recycler view. A null list is
     * rejected by checkNotNullParameter.
     */
    public final void bindRecyclerView(List<PromptListResponse> list) {
        ReferralSentAdapter sentAdapter2 = getSentAdapter();
        sentAdapter2.getClass();
        Intrinsics.checkNotNullParameter(list, "data");
        // Dispatch only the changes between the old and the new list
        DiffResult diffResult = StateFlowFactory.calculateDiff(new DiffCallback(sentAdapter2.items, list));
        // The items are swapped before dispatching, so the adapter binds rows from the new list
        // when the notifications arrive. For example, going from old [A, B] to new [A, B, C]
        // yields a single insertion at index 2, and binding that row reads C.
        sentAdapter2.items = list;
        diffResult.dispatchUpdatesTo(sentAdapter2);
        // requireContext throws IllegalStateException if the fragment has no context at this
        // point; the value it returns is not used here.
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        FragmentReferralSentBinding fragmentReferralSentBinding = this.binding;
        if (fragmentReferralSentBinding != null) {
            RecyclerView recyclerView2 = fragmentReferralSentBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
            ReferralSentAdapter myAdapter2 = getSentAdapter();
            Intrinsics.checkNotNullParameter(myAdapter2, "myAdapter");
            recyclerView2.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that changes to the adapter's content do not change
            // the view's own size.
            recyclerView2.setHasFixedSize(true);
            recyclerView2.setAdapter(myAdapter2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ReferralCodeViewModel getViewModel() {
        return (ReferralCodeViewModel) this.viewModel$delegate.getValue();
    }

    public final ReferralSentAdapter getSentAdapter() {
        ReferralSentAdapter referralSentAdapter = this.sentAdapter;
        if (referralSentAdapter != null) {
            return referralSentAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sentAdapter");
        throw null;
    }

    public final void setSentAdapter(ReferralSentAdapter referralSentAdapter) {
        Intrinsics.checkNotNullParameter(referralSentAdapter, "<set-?>");
        this.sentAdapter = referralSentAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent and with attachToRoot false, because the fragment manager
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_referral_sent, null, false);
        // i tracks the id being looked up, so the final throw names the first view missing from
        // the layout.
        int i = R.id.emptyLay;
        ConstraintLayout emptyLay = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.emptyLay);
        if (emptyLay != null) {
            i = R.id.img;
            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.img)) != null) {
                i = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progress_bar);
                if (progressBar != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.title_empty_sent;
                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.title_empty_sent)) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            // img and title_empty_sent are checked for presence but not kept in
                            // the binding; the root must be a ConstraintLayout, or the cast above
                            // throws ClassCastException.
                            this.binding = new FragmentReferralSentBinding(rootLayout, emptyLay, progressBar, recyclerView);
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                            ToastHelper.prepareRoot(rootLayout);
                            FragmentReferralSentBinding fragmentReferralSentBinding = this.binding;
                            if (fragmentReferralSentBinding != null) {
                                ConstraintLayout constraintLayout = fragmentReferralSentBinding.rootView;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id left in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ReferralSentFragment.super.onViewCreated(view, savedInstanceState);
        // The collector is launched before getList is requested, and each call of onViewCreated
        // requests the list again.
        bindFlow();
        getViewModel().getList();
    }
}
