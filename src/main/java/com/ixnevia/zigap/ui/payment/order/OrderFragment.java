/*
 * Shows an order screen built with Compose and connects it to two view models: an OrderViewModel
 * scoped to this fragment and a ShareViewModel held by the host activity. In onCreate it reads the
 * "getOrderDetail" argument into url and asks OrderViewModel to fetch that order. It then resolves
 * ShareViewModel and calls getPlanItem, which starts OrderShareCollector. onCreateView returns a
 * ComposeView whose content comes from OrderScreenLambda, which holds this fragment.
 * openPurchaseFragment adds a PaymentResultFragment on top of this one, carrying a success flag
 * and an order id.
 */
package com.ixnevia.zigap.ui.payment.order;

import app.core.ActionWrapper;
import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.BindFlowCoroutine;
import app.core.ChargeViewModelProvider;
import app.core.ComposableAction;
import app.core.OrderCompanion;
import app.core.OrderScreenLambda;
import app.core.OrderShareCollector;
import app.core.PaymentResultFragment;
import app.core.ShareViewModel;
import app.core.StoreOwnerProvider;
import app.core.ViewModelStoreLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.payment.Payment;
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@AndroidEntryPoint
public final class OrderFragment extends BaseFragment {
    public static final int $stable = 8;
    public static final OrderCompanion Companion = new OrderCompanion();
    /**
     * Set in the constructor. It creates OrderViewModel on the first getViewModel call and returns
     * that same instance on later calls.
     */
    private final Lazy viewModelDelegate;
    /**
     * Null until onCreate assigns it from the activity's ViewModelStore. Other lookups of
     * ShareViewModel on that activity under the same key get this same instance.
     */
    public ShareViewModel shareViewModel;
    /**
     * Starts empty. onCreate replaces it with the order detail argument, or leaves it empty when
     * the argument is absent.
     */
    private String url = "";
    public Payment.Data item;



    public OrderFragment() {
        // With LazyThreadSafetyMode.NONE the store owner is resolved once and without
        // synchronization, so the first access must not happen from two threads at once.
        StoreOwnerProvider ownerProducer = new StoreOwnerProvider(this, 8);
        // Fragment-scoped OrderViewModel, resolved on first access
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActionWrapper(ownerProducer, 17));
        // ViewModelLazy takes the class plus producers for the store, the factory and the creation
        // extras. All three producers are built from the same lazily resolved owner, so they agree
        // on one store.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderViewModel.class), new ViewModelStoreLambda(owner, 24), new ChargeViewModelProvider(this, owner, 12), new ViewModelStoreLambda(owner, 25));
    }

    /**
     * Launches OrderShareCollector in the fragment's lifecycle scope, so the coroutine is
     * cancelled when the fragment is destroyed.
     */
    private final void getPlanItem() {
      AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, new OrderShareCollector(this, null), 3);
    }


    /**
     * Each call launches a new BindFlowCoroutine with the given purchase info in the same
     * lifecycle scope. Earlier launches are not cancelled.
     */
    public final void bindFlow(PurchaseInfo purchaseInfo) {
      AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, new BindFlowCoroutine(this, purchaseInfo, null), 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every call returns the instance held by viewModelDelegate. The first call, made in onCreate,
     * creates it.
     */
    public final OrderViewModel getViewModel() {
        return (OrderViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        String orderDetail;
        // A missing bundle and a missing key both end up as an empty string. This means url is
        // never null and order always receives a value.
        if (arguments != null) {
            orderDetail = arguments.getString("getOrderDetail");
        } else {
            orderDetail = null;
        }

        if (orderDetail == null) {
            orderDetail = "";
        }

        this.url = orderDetail;
        // Runs on every onCreate, including recreation, so the fetch starts again even though the
        // view model itself is kept.
        this.getViewModel().order(this.url);
        // Share view model is scoped to the hosting activity
        FragmentActivity parentActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(parentActivity, "requireActivity(...)");
        ViewModelStore store = parentActivity.getViewModelStore();
        ViewModelProvider.Factory factory = parentActivity.getDefaultViewModelProviderFactory();
        CreationExtras extras = parentActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        // The provider uses the activity's store, default factory and default extras, so the
        // ShareViewModel is not cleared when this fragment is removed.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ShareViewModel.class);
        String className = modelClass.getQualifiedName();
        // getQualifiedName returns null only for local or anonymous classes, which cannot be used
        // to build a key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        } else {
            // The key is the default-key prefix plus the qualified class name. This matches the
            // key ViewModelProvider uses when get is called with the class alone, so both kinds of
            // lookup reach the same instance.
            this.shareViewModel = (ShareViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
            // Called last, so shareViewModel is already assigned when the collector starts.
            this.getPlanItem();
        }
    }


    /**
     * The result fragment is added rather than replaced, so this fragment stays beneath it.
     * Because of addToBackStack, Back removes the result screen and shows this one again.
     */
    public final void openPurchaseFragment(boolean isSuccess, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putString("orderId", orderId);
        PaymentResultFragment paymentResultFragment = new PaymentResultFragment();
        paymentResultFragment.setArguments(bundle);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Tagged with the class name, so findFragmentByTag can locate it later.
        fragmentTransaction.add(R.id.container_fragment, paymentResultFragment, PaymentResultFragment.class.getName());
        fragmentTransaction.addToBackStack(null);
        // commit is asynchronous, and it throws if called after the activity has saved its state.
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 6);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // Disposal follows the view lifecycle, not the fragment's. The composition is dropped when
        // the view is torn down, even while the fragment stays on the back stack.
        composeView.setViewCompositionStrategy(new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner));
        OrderScreenLambda content = new OrderScreenLambda(this);
        composeView.setContent(new ComposableAction(1806962473, true, content));
        return composeView;
    }
}
