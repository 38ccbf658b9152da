package app.core;

/** Compose's Canvas(image): a canvas that draws into the image's bitmap. */
public final class Canvases {
    private Canvases() {
    }

    public static DrawCanvas forImage(BitmapImage image) {
        return new DrawCanvas(new android.graphics.Canvas(image.bitmap));
    }
}
