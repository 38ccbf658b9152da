/*
 * Click handler for a product item shown by ProductAdapter. The constructor used picks the
 * behaviour: adapter then item gives action 0, and item then adapter gives action 1. Action 0 logs
 * a movie_click analytics event, notifies the adapter's listener, and passes the item's link with
 * the adapter's context to a_2.o0. Any other action previews the item's image in the adapter's
 * activity.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevia.zigap.model.product.Product;

public final class ProductClickListener implements View.OnClickListener {
    // 0: log the click and open the item's link; otherwise: preview the item's image
    public final int action;
    public final ProductAdapter listener;
    public final Product.ProductItem owner;

    /**
     * Argument order alone selects the behaviour; this overload always sets action 0.
     */
    public ProductClickListener(ProductAdapter owner, Product.ProductItem item) {
        this.action = 0;
        this.listener = owner;
        this.owner = item;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ProductAdapter adapter = this.listener;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Product.ProductItem item = this.owner;
                Intrinsics.checkNotNullParameter(item, "$item");
                final long currentTimeMillis = System.currentTimeMillis();
                final Bundle bundle = new Bundle();
                bundle.putLong("click_time", currentTimeMillis);
                // String.valueOf turns a null provider into the text "null" rather than failing.
                bundle.putString("provider", String.valueOf(item.getProvider()));
                FirebaseAnalytics cachedFirebaseAnalytics = FirebaseHolder.firebaseAnalytics;
                // When no FirebaseAnalytics instance is cached, the event is dropped without
                // error, but the listener call and the link step still run.
                if (cachedFirebaseAnalytics != null) {
                    cachedFirebaseAnalytics.logEvent("movie_click", bundle);
                }
                if (adapter.listener != null) {
                    adapter.listener.invoke(item);
                }
                final String link = item.getLink();
                if (link != null) {
                    final Context context = adapter.context;
                    // A link combined with an unset adapter context throws, while a null link
                    // skips this step with no error.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    io.sentry.config.a_2.o0(context, link);
                }
                return;
            }
            default: {
                Product.ProductItem item = this.owner;
                Intrinsics.checkNotNullParameter(item, "$item");
                ProductAdapter adapter = this.listener;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String imageUrl = item.getImageUrl();
                // Both null and empty image URLs are ignored, so items without an image open no
                // preview.
                if (imageUrl != null && imageUrl.length() != 0) {
                    String imageUrl1 = item.getImageUrl();
                    MusicPlayerUtils.showImagePreview(adapter.activity, imageUrl1);
                }
                return;
            }
        }
    }

    /**
     * This overload always sets action 1, the image-preview path.
     */
    public ProductClickListener(Product.ProductItem item, ProductAdapter owner) {
        this.action = 1;
        this.owner = item;
        this.listener = owner;
    }
}
