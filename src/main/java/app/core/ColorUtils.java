package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Compose's painterResource, and colour packing (toArgb, Color(l, a, b, alpha, space)), under the names the app calls them by. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return jz0.H(id, composer, changed);
    }

    /** The packed colour as an ARGB int (Compose's toArgb). */
    public static int toArgb(long color) {
        // Compose's toArgb: the colour in sRGB, whose packed long holds ARGB in its high half.
        long srgb = ColorValue.convert(color, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb());
        return (int) (srgb >>> 32);
    }

    /** The colour with its alpha replaced (androidx.core's ColorUtils.setAlphaComponent). */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }

    /** A packed colour of four components in a colour space (Compose's Color(x, y, z, alpha, space)). */
    public static long colorOf(float first, float second, float third, float alpha, androidx.compose.ui.graphics.colorspace.ColorSpace space) {
        return androidx.compose.ui.graphics.ColorKt.Color(first, second, third, alpha, space);
    }

    /** The video-search row (VideoSearchRow), as ChatContentLambda calls it. */
    @SuppressWarnings("unchecked")
    public static void ChatItem(com.ixnevia.zigap.model.chat.Chat chat, kotlin.jvm.functions.Function1 onFeedbackClick,
            kotlin.jvm.functions.Function2 onFullscreen, kotlin.jvm.functions.Function0 onExitFullscreen, boolean isPlaying,
            boolean pauseVideos, boolean showRegenerate, kotlin.jvm.functions.Function0 onPlayPauseClick,
            kotlin.jvm.functions.Function0 onCopyClick, kotlin.jvm.functions.Function1 onRegenerateClick,
            androidx.compose.ui.Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        VideoSearchRowKt.VideoSearchRow(chat, onFeedbackClick, onFullscreen, onExitFullscreen, isPlaying, pauseVideos,
                showRegenerate, onPlayPauseClick, onCopyClick, onRegenerateClick, modifier, composer, changed, changed1, defaults);
    }
}
