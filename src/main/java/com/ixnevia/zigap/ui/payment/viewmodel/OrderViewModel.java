/*
 * Starts order work as coroutines in the view model scope: fetching an order by URL, checking a
 * bank redirect URL, verifying by purchase token and verifying a list of purchases. These jobs are
 * cancelled when the view model is cleared. Two state flows, one for the order and one for
 * verification, both start at ContactIdle. Each coroutine receives this view model, through which
 * it can reach the repository and the flows. sku and the selected payment method are plain fields
 * kept between calls.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.AppUtils;
import app.core.ContactIdle;
import app.core.OrderFetchCoroutine;
import app.core.OrderLinkVerifier;
import app.core.OrderPaymentLinkVerifier;
import app.core.OrderRepository;
import app.core.StateFlowFactory;
import app.core.VerifyPurchaseCoroutine;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.model.order.PaymentMethods;
import com.ixnevia.zigap.model.order.Purchase;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@Keep
@HiltViewModel
public final class OrderViewModel extends ViewModel {
   public final OrderRepository orderRepository;
   /**
    * The mutable flow is public. get_orderStateFlow returns the same object typed as a read-only
    * StateFlow.
    */
   public final MutableStateFlow orderStateFlow;
   private final StateFlow _orderStateFlow;
   public final MutableStateFlow verifyStateflow;
   private final StateFlow _verifyStateflow;
   /**
    * Starts empty. setSku rejects null, so sku is never null.
    */
   private String sku;
   /**
    * Null until setSelectedPaymentMethod runs, and the setter also accepts null.
    */
   private PaymentMethods selectedPaymentMethod;
   public static final int $stable = 8;

   public OrderViewModel(final OrderRepository orderRepository) {
      super();
      Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
      this.orderRepository = orderRepository;
      this.orderStateFlow = StateFlowFactory.createStateFlow(ContactIdle.INSTANCE);
      this._orderStateFlow = this.orderStateFlow;
      this.verifyStateflow = StateFlowFactory.createStateFlow(ContactIdle.INSTANCE);
      this._verifyStateflow = this.verifyStateflow;
      this.sku = "";
   }

   public final StateFlow get_orderStateFlow() {
      return this._orderStateFlow;
   }

   public final StateFlow get_verifyStateflow() {
      return this._verifyStateflow;
   }

   public final PaymentMethods getSelectedPaymentMethod() {
      return this.selectedPaymentMethod;
   }

   public final void setSelectedPaymentMethod(final PaymentMethods selectedPaymentMethod) {
      this.selectedPaymentMethod = selectedPaymentMethod;
   }

   /**
    * Each call launches a new coroutine without cancelling earlier ones, so repeated calls can run
    * side by side. The returned Job lets the caller cancel this one.
    */
   public final Job order(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new OrderFetchCoroutine(this, url, null), 3);
   }

   public final String getSku() {
      return this.sku;
   }

   public final void setSku(String sku) {
      Intrinsics.checkNotNullParameter(sku, "<set-?>");
      this.sku = sku;
   }

   /**
    * Passes the URL to OrderLinkVerifier. Null is rejected before anything is launched.
    */
   public final Job redirectToBank(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new OrderLinkVerifier(this, url, null), 3);
   }

   /**
    * The purchase token must be non-null. The check throws before any coroutine starts.
    */
   public final Job verifyOrder(String purchaseToken) {
       Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
       return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this),
               null,
               null,
               new OrderPaymentLinkVerifier(this, purchaseToken, null),
               3);
   }

   /**
    * Takes the list as given. An empty list is not rejected here.
    */
   public final Job verifyPurchase(List<Purchase> purchases) {
       Intrinsics.checkNotNullParameter(purchases, "purchases");
       return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this),
                null,
                null,
                new VerifyPurchaseCoroutine(purchases, this, null),
                3);
   }
}
