/*
 * Supplies the order fragment's Compose content: each call either skips recomposition or draws
 * OrderScreen for the held fragment.
 */
package app.core;

import androidx.compose.runtime.Composer;

import com.ixnevia.zigap.ui.payment.order.OrderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** OrderFragment's Compose content: the order screen (OrderScreenKt.OrderScreen) of this fragment. */
public final class OrderScreenLambda implements Function2<Composer, Integer, Unit> {
    private final OrderFragment fragment;

    public OrderScreenLambda(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed equal 2 when Compose reports no new input; if the composer
        // can skip too, the earlier output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OrderScreenKt.OrderScreen(fragment, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
