package io.sentry.config;

/** The voice row's image: Glide's load of a url with the row's options (a_2.k0 under this name). */
public final class ImageLoadSupport {
    private ImageLoadSupport() {
    }

    public static void loadImage(android.widget.ImageView view, android.content.Context context, String url,
            com.bumptech.glide.request.RequestOptions options) {
        a_2.k0(view, context, url, options);
    }
}
