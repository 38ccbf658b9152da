package app.core;

import androidx.compose.ui.Alignment;

/**
 * Compose's alignments, under the names the composables read them by.
 */
public final class AlignmentHorizontal {
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment Center = CENTER;
    public static final Alignment center = CENTER;
    public static final Alignment contentAlignment = CENTER;
    public static final Alignment boxAlignment = CENTER;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /** A box's default alignment. */
    public static final Alignment DEFAULT = topStart;
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal Start = START;
    public static final Alignment.Horizontal start = START;
    public static final Alignment.Horizontal columnStart = START;
    public static final Alignment.Horizontal columnAlignment = START;
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = START;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();

    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = CENTER_VERTICALLY;
    public static final Alignment.Vertical centerVertically = CENTER_VERTICALLY;
    public static final Alignment.Vertical rowCenter = CENTER_VERTICALLY;
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical rowAlignment = top;
    public static final Alignment.Vertical ROW_ALIGNMENT = top;

    /** The filter panel's header (its title centred, its close button at the start) and footer. */
    public static final Alignment headerAlignment = CENTER;
    public static final Alignment buttonAlignment = Alignment.Companion.getCenterStart();
    public static final Alignment footerAlignment = CENTER;

    private AlignmentHorizontal() {
    }

    /** Okio's ByteString of the given bytes (a binary web socket frame). */
    public static okio.ByteString of(byte[] bytes) {
        return okio.ByteString.of(bytes);
    }

    /** Okio's ByteString of the text's UTF-8 bytes (a text web socket frame). */
    public static okio.ByteString createMessage(String text) {
        return okio.ByteString.encodeUtf8(text);
    }

    /** Coil's image loader of the app (the rows' avatars and share icons). */
    public static ImageDisposable getImageLoader(android.content.Context context) {
        return new ImageDisposable(coil.Coil.imageLoader(context));
    }

    public static final Alignment.Vertical headerRowAlignment = CENTER_VERTICALLY;
    public static final Alignment.Horizontal listAlignment = centerHorizontally;

    /** Coil's app-wide image loader, under the name the rows that show avatars and covers use. */
    public static ImageDisposable imageLoader(android.content.Context context) {
        return new ImageDisposable(coil.Coil.imageLoader(context));
    }

    /** Compose's default composition strategy for a ComposeView (the chat rows' Compose rows). */
    public static final androidx.compose.ui.platform.ViewCompositionStrategy defaultStrategy =
            androidx.compose.ui.platform.ViewCompositionStrategy.Companion.getDefault();

    /** The app's one Coil image loader (the chat rows' media covers). */
    public static ImageDisposable with(android.content.Context context) {
        return new ImageDisposable(coil.Coil.imageLoader(context));
    }

    public static CoverImageLoader getLoader(android.content.Context context) {
        return new CoverImageLoader(coil.Coil.imageLoader(context));
    }
}
