/*
 * Applies each UI state of the charge order screen to the fragment's views inside a coroutine
 * step. Loading shows the loading view and hides the content, while error and success do the
 * reverse. A success that carries a ChargeOrder also fills the message text and copies the order
 * id, payment methods and sku onto the fragment. invoke builds a fresh handler holding the state
 * through create and runs invokeSuspend at once, so each emission is handled on the caller's
 * thread before invoke returns. Each read of fragment.binding is checked, and an unset binding
 * ends the step through throwUninitialized.
 */
package app.core;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.ChargeOrder;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.order.PaymentMethods;
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment;

import java.util.Arrays;
import java.util.List;

public final class ChargeOrderStateHandler extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The state being handled; create sets it and invokeSuspend reads it once at the start.
     */
    public Object result;
    public final ChargeOrderFragment fragment;

    public ChargeOrderStateHandler(ChargeOrderFragment fragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /** The form ChargeOrderObserver builds, with no completion yet. */
    public ChargeOrderStateHandler(ChargeOrderFragment fragment) {
        // Passes a null continuation; create supplies the real one for each state.
        this(fragment, null);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        // Each call yields a new handler, so the instance built by the constructor never runs
        // itself; the copy carries both the continuation and the state.
        ChargeOrderStateHandler handler = new ChargeOrderStateHandler(this.fragment, continuation);
        handler.result = value;
        return handler;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        UiState uiState = (UiState) state;
        ChargeOrderStateHandler handler = (ChargeOrderStateHandler) create((Continuation2) continuation, uiState);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the step immediately with Unit as the resumed value, and ignores what invokeSuspend
        // returns.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineState = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        UiState dataState = (UiState) this.result;
        // A state that matches none of the three checks changes nothing on screen.
        if (dataState instanceof Loading) {
            ChargeOrderBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.loadingView.setVisibility(0);
                ChargeOrderBinding binding2 = this.fragment.binding;
                if (binding2 != null) {
                    binding2.contentView.setVisibility(8);
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } else if (dataState instanceof ErrorState) {
            ChargeOrderBinding binding3 = this.fragment.binding;
            if (binding3 != null) {
                binding3.loadingView.setVisibility(8);
                ChargeOrderBinding binding4 = this.fragment.binding;
                if (binding4 != null) {
                    binding4.contentView.setVisibility(0);
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } else if (dataState instanceof SuccessState) {
            ChargeOrderBinding binding5 = this.fragment.binding;
            if (binding5 != null) {
                binding5.loadingView.setVisibility(8);
                ChargeOrderBinding binding6 = this.fragment.binding;
                if (binding6 != null) {
                    binding6.contentView.setVisibility(0);
                    Object obj2 = ((SuccessState) dataState).data;
                    // Success data of any other type only reveals the content.
                    if (obj2 instanceof ChargeOrder) {
                        ChargeOrder chargeOrder = (ChargeOrder) obj2;
                        // Phone number wrapped in left-to-right embedding marks
                        Object phoneFormatted = "\u202a" + chargeOrder.getPhoneNumber() + "\u202c";
                        // Cached text under this key is preferred over the bundled string
                        // resource.
                        Language bottomText = (Language) AppState.policyCache.get("modal_order_charge");
                        if ((bottomText != null ? bottomText.getValue() : null) != null) {
                            Language bottomText2 = (Language) AppState.policyCache.get("modal_order_charge");
                            String text;
                            if (bottomText2 != null) {
                                text = bottomText2.getValue();
                            } else {
                                text = null;
                            }
                            if (text != null) {
                                // The cached text receives the wrapped phone number as the first
                                // argument and the charge amount as the second. For example,
                                // "Charge %s with %s" becomes "Charge <phone> with 5000" for an
                                // amount of 5000. A specifier that does not fit its argument makes
                                // String.format throw.
                                text = String.format(text, Arrays.copyOf(new Object[]{phoneFormatted, chargeOrder.getChargeAmount()}, 2));
                            }
                            ChargeOrderBinding binding7 = this.fragment.binding;
                            if (binding7 != null) {
                                if (text != null) {
                                    // Turns each two-character backslash-n sequence in the cached
                                    // text into a real line break.
                                    text = NumberParser.replace(text, "\\n", "\n");
                                }
                                binding7.messageText.setText(text);
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ChargeOrderBinding binding8 = this.fragment.binding;
                            if (binding8 != null) {
                                // Fallback when there is no cached text: the resource string gets
                                // the same two arguments in the same order.
                                binding8.messageText.setText(this.fragment.getString(R.string.modal_order_charge, phoneFormatted, chargeOrder.getChargeAmount()));
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                        // The order id is written into the fragment's body object.
                        this.fragment.getBody().setOrderId(chargeOrder.getId());
                        List<PaymentMethods> paymentMethods = chargeOrder.getPaymentMethods();
                        // A null list or sku keeps whatever value the fragment already holds.
                        if (paymentMethods != null) {
                            this.fragment.paymentMethod = paymentMethods;
                        }
                        String sku = chargeOrder.getSku();
                        if (sku != null) {
                            this.fragment.sku = sku;
                        }
                    }
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
        } else {
            boolean z = dataState instanceof ContactIdle;
        }
        return UnitValue.INSTANCE;
    }
}
