package app.core;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * The analytics holder under the name the screens use: {@code firebaseAnalytics} is the field of
 * {@link AnalyticsHolder}.
 */
public abstract class FirebaseHolder extends AnalyticsHolder {
    /** The theme colour of attribute {@code attr} for a view (material's MaterialColors.getColor). */
    public static int resolveThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** {@code overlay} at {@code alpha} over {@code background} (material's MaterialColors.layer). */
    public static int blendColor(int background, float alpha, int overlay) {
        return MaterialColors.layer(background, overlay, alpha);
    }

    /**
     * A text field's context menu area (foundation's ContextMenuArea for its selection manager): on a
     * touch screen it passes the content straight through, as ToastHelper.showToast's area does.
     */
    @SuppressWarnings("rawtypes")
    public static void render(ComposeState2 manager, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(composer, (changed >> 3) & 14);
    }

    /** A composable lambda remembered under key (Compose's rememberComposableLambda). */
    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block,
            androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
