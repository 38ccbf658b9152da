/*
 * Groups small, unrelated implementations in one class, and several instance methods choose their
 * behaviour from the kind value fixed at construction. The static helpers stand alone. One
 * downloads a map tile over HTTP, follows redirects by calling itself, and can store the bytes in
 * a cache before decoding them. Another keeps one ViewState per Compose host View in a shared weak
 * map. The interface methods return constants, flag values read from provider singletons, a
 * density-based scale, media sources taken from an asset descriptor, or settings parsed from JSON.
 * Apart from kind the class holds no state, so its methods need no call order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.sentry.android.core.r;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureDispatcher implements SeekingReader, FlagSupplier, AssetSourceBinder, ScaleProvider, SubtitleParserFactory, SettingsJsonParser, StyleTaskFactory {
    /**
     * Chooses the branch taken in getFlagValue and computeScale; no other method reads it.
     */
    public final int kind;

    public FeatureDispatcher(final int kind) {
        this.kind = kind;
    }

    public static final NamedSource createNamedSource(final int kind, final String name) {
        // Reading the map makes sure ViewState is initialized.
        final WeakHashMap viewStates = ViewState.viewStates;
        return new NamedSource(kind, name);
    }

    /**
     * The kind argument is ignored here, and the source always gets an all-zero Padding.
     */
    public static final PaddedSource createPaddedSource(final int kind, final String name) {
        final WeakHashMap viewStates = ViewState.viewStates;
        return new PaddedSource(new Padding(0, 0, 0, 0), name);
    }

    /**
     * Values below 78 give helper 1, and 78 or more give helper 0, so 77 maps to 1 and 78 maps to
     * 0.
     */
    public static ThresholdChatHelper forTimeThreshold(final long n) {
        if (n < 78L) {
            return new ThresholdChatHelper(1);
        }
        return new ThresholdChatHelper(0);
    }

    public static ViewState rememberViewState(final Composer composer) {
        // The host View comes from the LocalView composition local, so the result belongs to
        // whichever View hosts this composition.
        final View view = (View)((ComposerImpl)composer).consume(AndroidCompositionLocals_androidKt.getLocalView());
        final WeakHashMap viewStates = ViewState.viewStates;
        ViewState viewState = null;
        // The map is shared by every caller, so lookup and insert happen under its lock, and two
        // compositions on the same View end up with one ViewState. Keys are weak, so an entry can
        // go once its View is garbage collected.
        synchronized (viewStates) {
            ViewState viewState2 = (ViewState)viewStates.get((Object)view);
            if (viewState2 == null) {
                viewState2 = new ViewState(view);
                viewStates.put((Object)view, (Object)viewState2);
            }
            viewState = viewState2;
        }
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        // The single | makes both changed() calls run every time instead of stopping at the first
        // true result.
        final boolean changed = composerImpl.changed((Object)viewState) | composerImpl.changed((Object)view);
        final Object remembered = composerImpl.rememberedValue();
        Object o;
        // A new observer is built when the ViewState or the View has changed, or when nothing has
        // been remembered yet; otherwise the stored one is reused across recompositions.
        if (changed || remembered == ComposerEmpty.VALUE) {
            o = new ViewStateObserver(viewState, 4, view);
            composerImpl.updateRememberedValue(o);
        }
        else {
            o = remembered;
        }
        // The observer is registered as a disposable effect keyed on viewState, so the returned
        // state is tied to the composition's lifetime.
        Assert.disposableEffect(viewState, (ViewStateObserver)o, composerImpl);
        return viewState;
    }

    /**
     * n is the tile index used in log messages and cache writes, and n2 is the redirect depth. It
     * returns a decoded drawable, or null on any failure except low memory, which is rethrown.
     */
    public static Drawable downloadTile(final long n, final int n2, final String s, TileWriter archiveFileCache, final TileSource tileSource) {
        // Depth starts at the caller's value and goes up by one per redirect. Starting from 0, at
        // most four requests are made, so at most three redirects are followed.
        if (n2 > 3) {
            return null;
        }
        final TileDownloadPolicy policy = tileSource.policy;
        String s2;
        // The normalized user agent is used only when the policy asks for it. If it is not asked
        // for or comes back null, the configured userAgent is used.
        if (policy.usesNormalizedUserAgent()) {
            s2 = ViewModelScopes.getInstance().getNormalizedUserAgent();
        }
        else {
            s2 = null;
        }
        String userAgent;
        if ((userAgent = s2) == null) {
            userAgent = ViewModelScopes.getInstance().userAgent;
        }
        // A user agent the policy rejects stops the download before any connection is opened.
        if (!policy.acceptsUserAgent(userAgent)) {
            r.c("OsmDroid", "Please configure a relevant user agent; current value is: " + userAgent);
            return null;
        }
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            ViewModelScopes.getInstance().getClass();
            // An empty or null URL returns here, before a connection exists. In that case the
            // finally block's disconnect() call fails, and the empty catch there swallows the
            // error.
            if (TextUtils.isEmpty((CharSequence)s)) {
                return null;
            }
            ViewModelScopes.getInstance().getClass();
            httpURLConnection = (HttpURLConnection)new URL(s).openConnection();
            httpURLConnection.setUseCaches(true);
            ViewModelScopes.getInstance().getClass();
            httpURLConnection.setRequestProperty("User-Agent", userAgent);
            // Extra request properties from the shared configuration are added after User-Agent,
            // so an entry named User-Agent would replace it.
            final Iterator iterator = ViewModelScopes.getInstance().requestProperties.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                httpURLConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() != 200) {
                final int responseCode = httpURLConnection.getResponseCode();
                // A redirect is followed only for 301, 302, 307 or 308 and only when
                // followRedirects is on. Any other non-200 code is logged and gives null.
                if ((responseCode != 301 && responseCode != 302 && responseCode != 307 && responseCode != 308) || !ViewModelScopes.getInstance().followRedirects) {
                    r.t("OsmDroid", "Problem downloading MapTile: " + ChecksKt.formatTileIndex(n) + " HTTP response: " + httpURLConnection.getResponseMessage());
                    ViewModelScopes.getInstance().getClass();
                    final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
                    // Kept so that the error stream is closed below.
                    inputStream = httpURLConnection.getErrorStream();
                    return null;
                }
                final String headerField2 = httpURLConnection.getHeaderField("Location");
                // Without a Location header the response is read like a normal one.
                if (headerField2 != null) {
                    String s3;
                    if (headerField2.startsWith("/")) {
                        final URL url = new URL(s);
                        int port = url.getPort();
                        final boolean startsWith = s.toLowerCase().startsWith("https://");
                        if (port == -1) {
                            if (s.toLowerCase().startsWith("http://")) {
                                port = 80;
                            }
                            else {
                                port = 443;
                            }
                        }
                        final StringBuilder sb = new StringBuilder();
                        String scheme;
                        if (startsWith) {
                            scheme = "https";
                        }
                        else {
                            scheme = "http";
                        }
                        sb.append(scheme);
                        sb.append("://");
                        sb.append(url.getHost());
                        sb.append(":");
                        sb.append(port);
                        sb.append(headerField2);
                        s3 = sb.toString();
                    }
                    else {
                        s3 = headerField2;
                    }
                    ChecksKt.formatTileIndex(n);
                    httpURLConnection.getResponseMessage();
                    // The redirect target goes through the same user-agent, depth and error
                    // handling as the first request.
                    return downloadTile(n, n2 + 1, s3, archiveFileCache, tileSource);
                }
            }
            final String headerField = httpURLConnection.getHeaderField("Content-Type");
            ViewModelScopes.getInstance().getClass();
            // A Content-Type without "image" is only logged; the body is still read and decoded.
            if (headerField != null && !headerField.toLowerCase().contains("image")) {
                r.t("OsmDroid", s + " success, however the mime type does not appear to be an image " + headerField);
            }
            inputStream = httpURLConnection.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream, 8192);
            final long currentTimeMillis = System.currentTimeMillis();
            policy.getClass();
            // The expiry is computed from the response headers against the time before the body is
            // read.
            final long expirationTime = TileDownloadPolicy.computeExpirationTime(httpURLConnection, currentTimeMillis);
            // The body is copied in 8192-byte chunks into memory, so the whole tile is held in
            // memory before it is cached or decoded.
            final byte[] array = new byte[8192];
            while (true) {
                final int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(array, 0, read);
            }
            bufferedOutputStream.flush();
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayInputStream = new ByteArrayInputStream(byteArray);
            if (archiveFileCache != null) {
                archiveFileCache.saveFile(tileSource, n, (InputStream)byteArrayInputStream, expirationTime);
                // reset() moves the in-memory stream back to its start, so getDrawable reads the
                // full tile even if saveFile consumed the stream.
                byteArrayInputStream.reset();
            }
            final RecyclableBitmapDrawable recyclableBitmapDrawable = tileSource.getDrawable((InputStream)byteArrayInputStream);
            return recyclableBitmapDrawable;
        }
        catch (final UnknownHostException ex) {
            r.t("OsmDroid", "UnknownHostException downloading MapTile: " + ChecksKt.formatTileIndex(n) + " : " + ex);
            final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
            return null;
        }
        catch (final org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase.LowMemoryException ex2) {
            final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
            r.t("OsmDroid", "LowMemoryException downloading MapTile: " + ChecksKt.formatTileIndex(n) + " : " + ex2);
            // Unlike the other failures, low memory does not give null. It is wrapped and thrown
            // on to the caller.
            throw sneakyThrow(new WrappedException(ex2));
        }
        catch (final FileNotFoundException ex3) {
            final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
            r.t("OsmDroid", "Tile not found: " + ChecksKt.formatTileIndex(n) + " : " + ex3);
            return null;
        }
        catch (final IOException ex4) {
            final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
            r.t("OsmDroid", "IOException downloading MapTile: " + ChecksKt.formatTileIndex(n) + " : " + ex4);
            return null;
        }
        catch (final Throwable t) {
            final int tileDownloadErrors = DownloadCounters.tileDownloadErrors;
            r.d("OsmDroid", "Error downloading MapTile: " + ChecksKt.formatTileIndex(n), t);
            return null;
        }
        finally {
            // All streams are closed whatever the outcome; streams that were never opened are
            // still null when passed here.
            org.osmdroid.tileprovider.util.StreamUtils.closeStream(inputStream);
            org.osmdroid.tileprovider.util.StreamUtils.closeStream(bufferedOutputStream);
            org.osmdroid.tileprovider.util.StreamUtils.closeStream(byteArrayInputStream);
            org.osmdroid.tileprovider.util.StreamUtils.closeStream(byteArrayOutputStream);
            try {
                httpURLConnection.disconnect();
            }
            catch (final Exception ex5) {}
        }
    }

    @Override
    public SeekMap createTimeSource() {
        return new SystemTimeSource(-9223372036854775807L);
    }

    @Override
    public Object getFlagValue() {
        // Kinds 17 to 28 each read a value from their provider; any other kind, including values
        // below 17, takes the default branch. The providers' get() results are cast and
        // dereferenced, but the values come from static fields.
        switch (this.kind) {
            case 17: {
                ((ServiceValuesImpl)(ServiceValues)ServiceProvider2.instance.get()).getClass();
                final Boolean flag = (Boolean)ServiceValuesImpl.kind17Value.getValue();
                // getClass() on a null Boolean throws NullPointerException, so a missing value
                // fails here instead of returning null.
                flag.getClass();
                return flag;
            }
            case 18: {
                ((ServiceValuesImpl)(ServiceValues)ServiceProvider2.instance.get()).getClass();
                final Boolean flag = (Boolean)ServiceValuesImpl.kind18Value.getValue();
                flag.getClass();
                return flag;
            }
            case 19: {
                ((Kind19FlagValues)(Kind19Flags)Kind19Provider.instance.get()).getClass();
                final Boolean flag = (Boolean)Kind19FlagValues.kind19Value.getValue();
                flag.getClass();
                return flag;
            }
            case 20: {
                ((Kind20FlagValues)(Kind20Flags)Kind20Provider.instance.get()).getClass();
                final Boolean flag = (Boolean)Kind20FlagValues.kind20Value.getValue();
                flag.getClass();
                return flag;
            }
            case 21: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                // The Long is narrowed to int, which keeps only the low 32 bits, so 4294967297L
                // becomes 1.
                return (int)((Long)SharedValuesImpl.kind21Value.getValue()).longValue();
            }
            case 22: {
                ((Kind22FlagValues)(Kind22Flags)Kind22Provider.instance.get()).getClass();
                final Boolean flag = (Boolean)Kind22FlagValues.kind22Value.getValue();
                flag.getClass();
                return flag;
            }
            case 23: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                return (int)((Long)SharedValuesImpl.kind23Value.getValue()).longValue();
            }
            case 24: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                return (int)((Long)SharedValuesImpl.kind24Value.getValue()).longValue();
            }
            case 25: {
                ((Kind25FlagValues)(Kind25Flags)Kind25Provider.instance.get()).getClass();
                final Boolean flag = (Boolean)Kind25FlagValues.kind25Value.getValue();
                flag.getClass();
                return flag;
            }
            case 26: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                // Kinds 26 and 27 return the Long unchanged, unlike the other Long-valued kinds,
                // which return an int.
                final Long value = (Long)SharedValuesImpl.kind26Value.getValue();
                value.getClass();
                return value;
            }
            case 27: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                final Long value = (Long)SharedValuesImpl.kind27Value.getValue();
                value.getClass();
                return value;
            }
            case 28: {
                ((SharedValuesImpl)(SharedValues)SharedProvider.instance.get()).getClass();
                return (int)((Long)SharedValuesImpl.kind28Value.getValue()).longValue();
            }
            default: {
                ((DefaultKindFlagValues)(DefaultKindFlags)DefaultKindProvider.instance.get()).getClass();
                final Boolean flag = (Boolean)DefaultKindFlagValues.defaultKindValue.getValue();
                flag.getClass();
                return flag;
            }
        }
    }

    @Override
    public void setDataSourceFromDescriptor(final MediaExtractor mediaExtractor, final Object o) throws IOException {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        // The start offset and length limit reading to the asset's region within the shared file.
        // An argument that is not an AssetFileDescriptor throws ClassCastException on the cast.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public long getDefaultOffset(final BufferedExtractorInput bufferedExtractorInput) {
        return -1L;
    }

    @Override
    public float computeScale(final LayoutInput layoutInput) {
        // Kind 5 gives 12.792419 divided by density, kind 6 gives 1 divided by density, and every
        // other kind gives 72 divided by density. For example, kind 0 at density 2 gives 36.
        final int kind = this.kind;
        if (kind == 5) {
            final HashMap cache = PaintCache.cache;
            return 12.792419f / layoutInput.getDensity();
        }
        if (kind != 6) {
            final HashMap cache = PaintCache.cache;
            return 72.0f / layoutInput.getDensity();
        }
        final HashMap cache = PaintCache.cache;
        return 1.0f / layoutInput.getDensity();
    }

    @Override
    public void onTick(final long n) {
    }

    @Override
    public void setRetrieverSource(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor)o;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public boolean isSupported(final ErrorInfo errorInfo) {
        return false;
    }

    /**
     * Chooses a parser by the number n: below 86 uses ImageShaderParser with flag 1, 86 to 90 uses
     * flag 0, 91, 92 and 93 each have their own class, and 94 or more uses ImageShaderParser94.
     * Each one gets this object as its factory.
     */
    public BaseStyle createVersionedTask(final long n, final PacketReader input) {
        if (n < 86L) {
            return new ImageShaderParser(n, input, this, 1);
        }
        if (n < 91L) {
            return new ImageShaderParser(n, input, this, 0);
        }
        if (n < 92L) {
            return new ImageShaderParser91(n, input, this);
        }
        if (n < 93L) {
            return new ImageShaderParser92(n, input, this);
        }
        if (n < 94L) {
            return new ImageShaderParser93(n, input, this);
        }
        return new ImageShaderParser94(n, input, this);
    }

    public boolean supportsSpannable(final Spannable spannable) {
        return false;
    }

    @Override
    public SubtitleParser createParser(final ErrorInfo errorInfo) {
        // isSupported always returns false for this factory, so callers that check it first never
        // get here.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public SettingsResult parseSettings(final TimeProvider timeProvider, final JSONObject jsonObject) throws JSONException {
        // Every optional key falls back to the default given next to it; only "features" is
        // required, and getJSONObject throws JSONException if it is missing.
        final int optInt = jsonObject.optInt("settings_version", 0);
        final int optInt2 = jsonObject.optInt("cache_duration", 3600);
        final double optDouble = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        final double optDouble2 = jsonObject.optDouble("on_demand_backoff_base", 1.2);
        final int optInt3 = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        WorkTagFactory workTagFactory;
        // A missing "session" object is replaced by an empty one, so the event limit falls back to
        // 8.
        if (jsonObject.has("session")) {
            workTagFactory = new WorkTagFactory(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        }
        else {
            workTagFactory = new WorkTagFactory(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        final JSONObject jsonObject2 = jsonObject.getJSONObject("features");
        final boolean optBoolean = jsonObject2.optBoolean("collect_reports", true);
        final boolean optBoolean2 = jsonObject2.optBoolean("collect_anrs", false);
        final boolean optBoolean3 = jsonObject2.optBoolean("collect_build_ids", false);
        final ReportFlags session = new ReportFlags(optBoolean, optBoolean2, optBoolean3);
        long n;
        // expires_at is used as given when present. Otherwise the expiry is now plus
        // cache_duration seconds, so the default 3600 gives now plus 3,600,000 ms. The long
        // multiplication avoids int overflow.
        if (jsonObject.has("expires_at")) {
            n = jsonObject.optLong("expires_at");
        }
        else {
            // timeProvider is only dereferenced; the current time comes from
            // System.currentTimeMillis().
            timeProvider.getClass();
            n = optInt2 * 1000L + System.currentTimeMillis();
        }
        return new SettingsResult(n, workTagFactory, session, optDouble, optDouble2, optInt3);
    }

    @Override
    public int getPriority(final ErrorInfo errorInfo) {
        return 1;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees that control ends there.
        throw (T)thrown;
    }
}
