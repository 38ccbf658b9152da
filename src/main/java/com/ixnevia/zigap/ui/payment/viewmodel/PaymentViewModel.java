/*
 * Backs the payment screen with a paged product list, a create-order state, a subscription state
 * flow, and the string fields planDurations and subscription, which must be set before they are
 * read. createOrder and subscription each launch a coroutine in the view model scope and pass it
 * this view model. resetCreateOrderState returns the create-order state to ContactIdle.
 */
package com.ixnevia.zigap.ui.payment.viewmodel;

import app.core.AppUtils;
import app.core.ChatMusicUi;
import app.core.ComposerError;
import app.core.ContactIdle;
import app.core.CreateOrderCoroutine;
import app.core.MutableStateFactory;
import app.core.PageSizeConfig;
import app.core.PagerFlowBuilder;
import app.core.PagingFlowCoroutine;
import app.core.PaymentPagingSourceFactory;
import app.core.PaymentRepository;
import app.core.PaymentSubscriptionContinuation;
import app.core.StateFlowFactory;
import app.core.StateMutationPolicy;

import androidx.annotation.Keep;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@Keep
@HiltViewModel
public final class PaymentViewModel extends ViewModel {
   public final PaymentRepository paymentRepository;
   /**
    * Both strings stay null until their setters run, and their getters throw if read earlier.
    */
   public String planDurations;
   public String subscription;
   /**
    * Compose state rather than a flow, so composables that read it recompose when it changes. It
    * starts at ContactIdle.
    */
   private final MutableState createOrderState;
   public final MutableStateFlow subscriptionStateFlow;
   private final Flow productList;
   private final StateFlow _subscriptionStateFlow;
   public static final int $stable = 8;

   public PaymentViewModel(final PaymentRepository paymentRepository) {

       super();
       Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
       this.paymentRepository = paymentRepository;
       this.createOrderState = MutableStateFactory.createState(ContactIdle.INSTANCE, StateMutationPolicy.DEFAULT);
       this.subscriptionStateFlow = StateFlowFactory.createStateFlow(ContactIdle.INSTANCE);
       this._subscriptionStateFlow = this.subscriptionStateFlow;
       // Paged product list, pages of 10, cached in the view model scope
       PagerFlowBuilder pagerBuilder = new PagerFlowBuilder(new PagingFlowCoroutine(new PaymentPagingSourceFactory(this), null), null, new PageSizeConfig(10));
       // Built once in the constructor, so every getProductList call returns the same flow object.
       this.productList = ChatMusicUi.retryFlow(
               ComposerError.shareInScope(
                       pagerBuilder.flow,
                       ViewModelKt.getViewModelScope(this)
               ),
               10L
       );
   }

   public final Job createOrder(String link) {
       Intrinsics.checkNotNullParameter(link, "link");
       // Does not reset createOrderState before launching; resetCreateOrderState does that
       // separately.
       return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new CreateOrderCoroutine(this, link, null), 3);
   }

   public final MutableState getCreateOrderState() {
      return this.createOrderState;
   }


   public final Flow getProductList() {
       return this.productList;
   }

   /**
    * If setPlanDurations has not run, this throws UninitializedPropertyAccessException. The return
    * null after it is never reached.
    */
   public final String getPlanDurations() {
      String planDurations = this.planDurations;
      if (planDurations != null) {
         return planDurations;
      } else {
          Intrinsics.throwUninitializedPropertyAccessException("planDurations");
         return null;
      }
   }

   /**
    * Null is rejected, so once set, the getter always returns a value.
    */
   public final void setPlanDurations(final String planDurations) {
      Intrinsics.checkNotNullParameter(planDurations, "<set-?>");
      this.planDurations = planDurations;
   }

   /**
    * Throws exactly as getPlanDurations does when setSubscription has not been called.
    */
   public final String getSubscription() {
      String subscription = this.subscription;
      if (subscription != null) {
         return subscription;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("subscription");
         return null;
      }
   }

   public final void setSubscription(final String subscription) {
      Intrinsics.checkNotNullParameter(subscription, "<set-?>");
      this.subscription = subscription;
   }

   public final StateFlow get_subscriptionStateFlow() {
      return this._subscriptionStateFlow;
   }

   /**
    * Restores the same ContactIdle value the state starts with.
    */
   public final void resetCreateOrderState() {
      this.createOrderState.setValue(ContactIdle.INSTANCE);
   }

   /**
    * PaymentSubscriptionContinuation receives only this view model, so any input must already be
    * stored in its fields.
    */
   public final Job subscription() {
       return AppUtils.startCoroutine(ViewModelKt.getViewModelScope(this), null, null, new PaymentSubscriptionContinuation(this, null), 3);
   }
}
