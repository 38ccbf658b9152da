package io.sentry.config;

/**
 * The app's R8 grab-bag that its callers name io.sentry.config.a_2: unrelated static helpers merged into
 * one class. Each member is written from its callers, under the letter they call it by.
 */
public final class a_2 {
    private a_2() {
    }

    /** Shows the image at this url (an avatar) in the view. */
    public static void l0(android.widget.ImageView imageView, android.content.Context context, String url) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }
}
