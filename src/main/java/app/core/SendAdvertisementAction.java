/*
 * Runs when a product item is picked in the chat: it sends an advertisement request built from the
 * item's title through the fragment's view model, cancels the static userInteractedJob if one
 * exists, and closes the keyboard.
 */
package app.core;

import com.ixnevia.zigap.model.advertisment.BodyAdvertisement;
import com.ixnevia.zigap.model.product.Product;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class SendAdvertisementAction extends Lambda implements Function1 {
    public final ChatFragment fragment;

    public SendAdvertisementAction(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Product.ProductItem productItem = (Product.ProductItem) obj;
        Intrinsics.w(productItem, "productItem");
        ChatFragment chatFragment = this.fragment;
        // Only the title comes from the product item; every other BodyAdvertisement constructor
        // argument is a constant.
        chatFragment.getViewModel().sendAdvertisement(new BodyAdvertisement(productItem.getTitle(), null, null, Integer.valueOf(1), 6, null));
        ChatFragment.Companion.getClass();
        Job job = ChatFragment.userInteractedJob;
        if (job != null) {
            job.cancel(null);
        }
        chatFragment.closeKeyboard();
        return UnitValue.INSTANCE;
    }
}
