package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A door into emoji2's package (the served androidx.emoji2): the background font loader that the
 * app's R8-merged copy of its lambda reaches (app.core's TaskRunnable case 8) is package-private
 * there, so this class, in the same package, hands the call on to the library's own member. It adds
 * no logic of its own.
 */
public final class EmojiInternals {
    private EmojiInternals() {
    }

    /** The default font provider's metadata, loaded on the executor (BackgroundDefaultLoader.doLoad). */
    public static void doLoad(Object loader, Object callback, ThreadPoolExecutor executor) {
        ((EmojiCompatInitializer.BackgroundDefaultLoader) loader).doLoad((EmojiCompat.MetadataRepoLoaderCallback) callback, executor);
    }
}
