/*
 * Static wrappers over platform calls: typed Parcelable reads from intents and bundles by fixed
 * keys, resolve-info flags of zero, BoringLayout measuring and building, an EditorBoundsInfo
 * builder, and casting and registering back callbacks. Each method makes one call, so any failure
 * comes straight from that platform call.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {

    /**
     * The typed getParcelableExtra returns null when the extra is missing.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getPickerConfigFromBundle(Bundle bundle) {
        return bundle.getParcelable("extra-picker-config", PickerConfig.class);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics isBoring(
            CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // The true argument turns on fallback line spacing; with a null metrics argument a new
        // Metrics is made, and the result is null when the text isn't boring.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(
            CharSequence text,
            TextPaint paint,
            int width,
            Layout.Alignment align,
            float spacingmult,
            float spacingadd,
            BoringLayout.Metrics metrics,
            boolean includepad,
            boolean useFallbackLineSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // Arguments are passed in the constructor's own order, which puts useFallbackLineSpacing
        // last, unlike this method's parameter list.
        return new BoringLayout(
                text, paint, width, align, spacingmult, spacingadd,
                metrics, includepad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * A plain cast, so a callback of any other type throws ClassCastException.
     */
    public static OnBackInvokedCallback toOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * The same typed read as getPickerConfigFromBundle, but taken from the intent's extras.
     */
    public static Object getPickerConfig(Intent intent) {
        return intent.getParcelableExtra("extra-picker-config", PickerConfig.class);
    }

    public static Object getImage(Bundle bundle) {
        return bundle.getParcelable("image", ImageItem.class);
    }

    /**
     * The callback is cast before registering, so a callback that is not an OnBackInvokedCallback
     * throws ClassCastException.
     */
    public static void registerCallback(
            OnBackInvokedDispatcher dispatcher, Object callback) {
        // 1000000 is the overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }
}
