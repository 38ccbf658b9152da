/*
 * Predicate over WeakReference<WebView> values that returns true when the reference still points
 * to the WebView captured at construction. All four $switch_field variants run the same check, and
 * each first requires the reference itself to be non-null.
 */
package app.core;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function1;

public final class WebViewRefMapper
    extends Lambda
    implements Function1 {

    public final int $switch_field;

    public final WebView $webView;

    public WebViewRefMapper(
        WebView webView,
        int i) {
        super(1);
        this.$switch_field = i;

        this.$webView = webView;

    }

    @Override
    public final Object invoke(Object
    obj) {
        int sw = this.$switch_field;
        WeakReference<WebView> weakReference = (WeakReference

            <WebView>)
            obj;
        switch (sw) {
            case 0:
                Intrinsics.checkNotNullParameter(weakReference, "it");
                // A cleared reference returns null from get(), and that null is what gets compared
                // with the captured WebView.
                return Boolean.valueOf(Intrinsics.areEqual(weakReference.get(), this.$webView));
            case 1:
                Intrinsics.checkNotNullParameter(weakReference, "it");
                return Boolean.valueOf(Intrinsics.areEqual(weakReference.get(), this.$webView));
            case 2:
                Intrinsics.checkNotNullParameter(weakReference, "it");
                return Boolean.valueOf(Intrinsics.areEqual(weakReference.get(), this.$webView));
            default:
                Intrinsics.checkNotNullParameter(weakReference, "it");
                return Boolean.valueOf(Intrinsics.areEqual(weakReference.get(), this.$webView));
        }
    }
}
