/*
 * Static helpers for image loading that keep no state beyond values fixed when the class loads.
 * The static block picks bitmap configurations from the running API level once per process. The
 * request-manager lookup stores one listener per ImageView in a view tag and uses a lock on the
 * view so concurrent callers share it. The other methods are pure conversions or file-system
 * checks.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.ixnevia.zigap.R;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;

public abstract class ImageUtils {

    public static final HeaderList EMPTY_HEADERS;
    public static final Bitmap.Config[] SUPPORTED_CONFIGS;
    public static final Bitmap.Config DEFAULT_CONFIG;
    static {
        // The list is never filled, so EMPTY_HEADERS wraps a zero-length array; the capacity of 20
        // only pre-sizes the list.
        ArrayList<String> result = new ArrayList<>(20);
        String[] infoArray = (String[]) result.toArray(new String[0]);
        EMPTY_HEADERS = new HeaderList(infoArray);
        // RGBA_F16 and HARDWARE exist from API 26. Older devices get ARGB_8888 alone for both
        // values.
        if (Build.VERSION.SDK_INT >= 26) {
            SUPPORTED_CONFIGS = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
        } else {
            SUPPORTED_CONFIGS = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
        }
        DEFAULT_CONFIG = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /**
     * Runtime exceptions are rethrown so programming errors still surface; checked exceptions such
     * as IOException from close are swallowed.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
        }
    }

    public static final String getMimeType(MimeTypeMap mimeTypeMap, String url) {
        // A null or blank URL returns null without consulting the MIME map.
        if (url == null || StringExtensions.isBlank(url)) {
            return null;
        }
        // For example, "/a/photo.png?w=1#top" loses "#top", then "?w=1", keeps the last segment
        // "photo.png", and looks up "png". A name with no dot looks up "".
        String withoutFragment = StringExtensions.substringBefore('#', url, url);
        String withoutQuery = StringExtensions.substringBefore('?', withoutFragment, withoutFragment);
        return mimeTypeMap.getMimeTypeFromExtension(StringExtensions.substringAfterLast('.', StringExtensions.substringAfterLast('/', withoutQuery, withoutQuery), ""));
    }

    public static final WindowAttachListener getRequestManager(ImageView imageView) {
        // The first read is lock-free. The second read inside the lock on the view keeps two
        // threads from each creating and attaching a manager.
        Object obj = imageView.getTag(R.id.coil_request_manager);
        WindowAttachListener requestManager = obj instanceof WindowAttachListener ? (WindowAttachListener) obj : null;
        if (requestManager == null) {
            synchronized (imageView) {
                Object objWarr = imageView.getTag(R.id.coil_request_manager);
                WindowAttachListener warr = objWarr instanceof WindowAttachListener ? (WindowAttachListener) objWarr : null;
                if (warr != null) {
                    requestManager = warr;
                } else {
                    WindowAttachListener requestManager2 = new WindowAttachListener();
                    imageView.addOnAttachStateChangeListener(requestManager2);
                    imageView.setTag(R.id.coil_request_manager, requestManager2);
                    requestManager = requestManager2;
                }
            }
        }
        return requestManager;
    }

    public static final File getCacheDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        // getCacheDir can return null. The result of mkdirs is ignored, so an existing directory
        // is accepted.
        if (cacheDir == null) {
            throw new IllegalStateException("cacheDir == null".toString());
        }
        cacheDir.mkdirs();
        return cacheDir;
    }

    public static final boolean isAndroidAssetUri(Uri uri) {
        return Checks.areEqual(uri.getScheme(), "file") && Checks.areEqual(CollectionHelpers.firstOrNull(uri.getPathSegments()), "android_asset");
    }

    public static final int resolveSize(SizeDimension result, ScaleMode scale) {
        // A fixed pixel bound is returned as is. Otherwise the answer depends on the scale's
        // declaration order: ordinal 0 gives MIN_VALUE, 1 gives MAX_VALUE, and any other ordinal
        // throws. Reordering ScaleMode therefore changes the result.
        if (result instanceof IntBound) {
            return ((IntBound) result).value;
        }
        int ordinal = scale.ordinal();
        if (ordinal == 0) {
            return Integer.MIN_VALUE;
        }
        if (ordinal != 1) {
            throw new DataStoreException(11, (byte) 0);
        }
        return Integer.MAX_VALUE;
    }
}
