/*
 * Click callback for a product item: it checks that the item is non-null and passes it to the
 * owner adapter's onItemClick, if one is set.
 */
package app.core;

import com.ixnevia.zigap.model.product.Product;
import kotlin.jvm.functions.Function1;

public final class TicketItemListener
    extends Lambda
    implements Function1 {
    public final ChatItemHolder owner;

    public TicketItemListener(ChatItemHolder ticketItemHolder) {
        super(1);
        this.owner = ticketItemHolder;
    }

    @Override

    public final Object invoke(Object obj) {
        Product.ProductItem item = (Product.ProductItem)obj;
        Intrinsics.checkNotNullParameter(item, "ticketItem");
        // The handler is read on each call, so one assigned after construction is still used; when
        // none is set the click is dropped.
        Function1 function = this.owner.adapter.onItemClick;
        if (function != null) {
            function.invoke(item);
        }
        return UnitValue.INSTANCE;
    }
}
