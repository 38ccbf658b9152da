/*
 * Loads an animation composition as a Callable whose behaviour is picked by variant. Variant 0
 * first looks in a file cache for a stored JSON or ZIP copy of the URL, falls back to a network
 * fetch, and puts any successful result in an in-memory cache under the cache key. Any other
 * variant delegates to CompositionParser.fetchComposition. The fetch path shares one lazily built
 * ListenerRegistration held in a static field. Every throwable, checked or not, leaves call()
 * unchanged through rethrow.
 */
package app.core;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class CompositionFetchTask implements Callable<Object> {
    public final int variant;
    public final Context context;
    public final String url;
    public final String cacheKey;

    public CompositionFetchTask(Context context, String url, String cacheKey, int i) {
        this.variant = i;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        try {
            switch (this.variant) {
                case 0:
                    Context context = this.context;
                    String url = this.url;
                    String cacheKey = this.cacheKey;
                    // Double-checked lazy creation: the unlocked read skips the lock once the
                    // shared registration exists, and the second read inside the lock stops two
                    // threads from each building one.
                    ListenerRegistration registration = JsonTypeAdapters.registration;
                    if (registration == null) {
                        synchronized (ListenerRegistration.class) {
                            registration = JsonTypeAdapters.registration;
                            if (registration == null) {
                                registration = new ListenerRegistration(JsonTypeAdapters.createFileCache(context), 0, new NetworkFetcher(7));
                                JsonTypeAdapters.registration = registration;
                            }
                        }
                    }
                    FileType fileType = FileType.ZIP;
                    Composition composition = null;
                    // Without a cache key the disk cache is skipped entirely, and the result is
                    // not stored in memory further down either.
                    if (cacheKey != null) {
                        FileCache fileCache = (FileCache) registration.cache;
                        if (fileCache != null) {
                            Pair pair = null;
                            try {
                                FileType fileType2 = FileType.JSON;
                                // The JSON file name is tried first, and only when it is missing
                                // is the ZIP name checked; if neither exists, file stays null and
                                // the network path runs.
                                File file = new File(fileCache.getDirectory(), FileCache.buildFileName(url, fileType2, false));
                                if (!file.exists()) {
                                    File file2 = new File(fileCache.getDirectory(), FileCache.buildFileName(url, fileType, false));
                                    file = file2.exists() ? file2 : null;
                                }
                                if (file != null) {
                                    io.sentry.instrumentation.file.b stream = io.sentry.config.a_2.E(file, new FileInputStream(file));
                                    // The format comes from the file actually found, so a .zip
                                    // path is parsed as a zip stream and anything else as JSON.
                                    FileType fileType3 = file.getAbsolutePath().endsWith(".zip") ? fileType : fileType2;
                                    file.getAbsolutePath();
                                    Trace.mark();
                                    pair = new Pair(fileType3, stream);
                                }
                            } catch (FileNotFoundException unused) {
                            }
                            // A file that vanished between exists() and opening leaves pair null,
                            // which is handled like a cache miss.
                            if (pair != null) {
                                // Parsing yields a result whose value is the composition or null;
                                // a null value leaves composition null, so the network fetch is
                                // attempted.
                                Composition composition2 = (Composition) (((FileType) pair.first) == fileType ? CompositionParser.parseZip(context, new ZipInputStream((InputStream) pair.second), cacheKey) : CompositionParser.parseJson((InputStream) pair.second, cacheKey)).value;
                                composition = composition2 != null ? composition2 : null;
                            }
                        }
                    }
                    LoadResult result;
                    if (composition != null) {
                        result = new LoadResult(composition);
                    } else {
                        Trace.mark();
                        Trace.mark();
                        FetchResult fetchResult = null;
                        try {
                            fetchResult = NetworkFetcher.fetch(url);
                            HttpURLConnection httpURLConnection = (HttpURLConnection) fetchResult.connection;
                            // A failure to read the response code counts as an unsuccessful response
                            boolean successful;
                            try {
                                // Any 2xx code counts as success through integer division, e.g.
                                // 204 / 100 == 2 but 304 / 100 == 3.
                                successful = httpURLConnection.getResponseCode() / 100 == 2;
                            } catch (IOException e) {
                                successful = false;
                            }
                            if (successful) {
                                result = registration.load(context, url, httpURLConnection.getInputStream(), httpURLConnection.getContentType(), cacheKey);
                                Trace.mark();
                            } else {
                                // A non-2xx response becomes a failed result carrying the
                                // fetcher's error message instead of an exception escaping.
                                result = new LoadResult(new IllegalArgumentException(fetchResult.errorMessage()));
                            }
                        } catch (Exception e) {
                            result = new LoadResult(e);
                        } finally {
                            // Once a fetch result exists it is closed on every path; a close
                            // failure is only logged, so it cannot replace the load result.
                            if (fetchResult != null) {
                                try {
                                    fetchResult.close();
                                } catch (IOException e2) {
                                    Trace.warn("LottieFetchResult close failed ", e2);
                                }
                            }
                        }
                    }
                    // Only loads that produced a value and have a key go into the in-memory cache;
                    // failed results are returned but not cached.
                    if (cacheKey != null && result.value != null) {
                        CacheHolder cacheHolder = CacheHolder.instance;
                        Composition composition3 = (Composition) result.value;
                        cacheHolder.cache.put(cacheKey, composition3);
                    }
                    return result;
                default:
                    return CompositionParser.fetchComposition(this.context, this.url, this.cacheKey);
            }
        } catch (Throwable th) {
            // Throwables are passed on as they are rather than wrapped, so callers see the
            // original type.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it on call().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
