/*
 * Bundles many small interface implementations into one class, and where behavior differs it is
 * picked by the int variant fixed at construction. The static fields are shared preset instances.
 * It collects running processes that share the app's uid into ProcessDetails records and finds the
 * current process among them, or builds a record from the platform process name when it is not
 * listed. Other members percent-encode and decode strings as bytes, build AudioTrack and
 * AudioAttributes per platform version, turn a Firebase-qualified executor into a coroutine
 * dispatcher, parse locale tags, and supply layout, text-range and drag helpers for Compose. Most
 * methods keep no state and ignore the variant; provide and toString are the two that switch on
 * it.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.unit.LayoutDirection;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageInfoAccess;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;
import kotlinx.coroutines.ExecutorsKt;
import okhttp3.ResponseBody;

public final class AppProcessHelper implements Factory, ConscryptHostnameVerifier, Measurer, Cache, Provider, Formatter, Delegate, Codec {
    /**
     * Preset instances made once in the static initializer, each carrying the number in its name
     * as its variant; among them only variantSix behaves differently, in provide.
     */
    public static final AppProcessHelper variantEight;
    public static final AppProcessHelper variantEleven;
    public static final AppProcessHelper variantFive;
    public static final AppProcessHelper variantFour;
    public static final AppProcessHelper variantFourteen;
    public static final AppProcessHelper variantNine;
    public static final AppProcessHelper variantNineteen;
    public static final AppProcessHelper variantOne;
    public static final AppProcessHelper variantSeven;
    public static final AppProcessHelper variantSeventeen;
    public static final AppProcessHelper variantSix;
    public static final AppProcessHelper variantTen;
    public static final AppProcessHelper variantThree;
    public static final AppProcessHelper variantThirteen;
    public static final AppProcessHelper variantTwelve;
    public static final AppProcessHelper variantTwo;
    public static final byte[] HEX_DIGITS;
    public static final IndexedAction typeSevenHelper;
    /**
     * Read by provide and toString to pick a branch; the presets hold values from 1 to 19 and the
     * two-argument constructor sets 29.
     */
    public final int variant;

    static {
        // Indexed by a 4-bit value (0..15), giving one output digit per nibble in toBytes.
        HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        variantOne = new AppProcessHelper(1);
        variantTwo = new AppProcessHelper(2);
        variantThree = new AppProcessHelper(3);
        variantFour = new AppProcessHelper(4);
        variantFive = new AppProcessHelper(5);
        variantSix = new AppProcessHelper(6);
        variantSeven = new AppProcessHelper(7);
        variantEight = new AppProcessHelper(8);
        variantNine = new AppProcessHelper(9);
        variantTen = new AppProcessHelper(10);
        variantEleven = new AppProcessHelper(11);
        variantTwelve = new AppProcessHelper(12);
        variantThirteen = new AppProcessHelper(13);
        variantFourteen = new AppProcessHelper(14);
        variantSeventeen = new AppProcessHelper(17);
        typeSevenHelper = new IndexedAction(7);
        variantNineteen = new AppProcessHelper(19);
    }

    public AppProcessHelper(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * The shared horizontal padding fills both the first and third slots, the vertical padding the
     * second, and the fourth is 0.
     */
    public static ColorScheme2 defaultPaddingValues() {
        float horizontal = LayoutUtils.horizontalPadding;
        return new ColorScheme2(horizontal, LayoutUtils.verticalPadding, horizontal, 0);
    }

    /**
     * Bit 4 of mask forces importance to 0, so the mask 12 used by currentProcessInfo always gives
     * importance 0. defaultProcess is always false here, and initFlags ends with bits 1, 2 and 4
     * set before build, the same bits findSameUidProcesses sets.
     */
    public static ProcessDetails createProcessInfo(AppProcessHelper appProcessHelper, String processName, int pid, int importance, int mask) {
        if ((mask & 4) != 0) {
            importance = 0;
        }

        // Throws NullPointerException for a null helper; the helper is otherwise unused.
        appProcessHelper.getClass();
        ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
        builder.processName = processName;
        builder.pid = pid;
        byte flags = (byte) (builder.initFlags | 1);
        builder.importance = importance;
        builder.defaultProcess = false;
        builder.initFlags = (byte) ((byte) (flags | 2) | 4);
        return builder.build();
    }

    /**
     * Asks ActivityManager for running app processes, keeps those whose uid equals this app's uid,
     * and maps each to a ProcessDetails. defaultProcess is true only for entries whose name equals
     * the application's declared process name. A missing activity service or a null process list
     * gives an empty result.
     */
    public static ArrayList findSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }

        if (manager != null) {
            processes = manager.getRunningAppProcesses();
        }

        // A null list becomes the empty list, so both loops below run zero times.
        ArrayList allProcesses = CollectionUtils.toMutableList((java.util.Collection) (processes == null ? EmptyList.INSTANCE : processes));
        ArrayList sameUid = new ArrayList();
        for (Object item : allProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) item).uid == uid) {
                sameUid.add(item);
            }
        }

        ArrayList result = new ArrayList(IterablesKt.sizeOrDefault(sameUid, 10));
        for (Object item : sameUid) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) item;
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String name = info.processName;
            // One unnamed process entry aborts the whole call instead of being skipped.
            if (name == null) {
                throw new NullPointerException("Null processName");
            }

            builder.processName = name;
            builder.pid = info.pid;
            // Same flag sequence as createProcessInfo, split around the field writes.
            byte flags = (byte) (builder.initFlags | 1);
            builder.importance = info.importance;
            builder.initFlags = (byte) (flags | 2);
            builder.defaultProcess = Intrinsics.areEqual(name, processName);
            builder.initFlags |= 4;
            result.add(builder.build());
        }

        return result;
    }

    /**
     * Each call builds a new ByteBuffer-backed ByteArrayLoader from the given factory.
     */
    @Override
    public final ModelLoader createHandle(MultiModelLoaderFactory service) {
        return new ByteArrayLoader.ByteBufferFactory().build(service);
    }

    /**
     * When the flag is set, fixed attributes are built: content type movie (3), the hardware A/V
     * sync flag (16) and media usage (1). Otherwise the platform attributes are taken from
     * audioConfig's converted form.
     */
    public static AudioAttributes buildAudioAttributes(AudioConfig audioConfig, boolean useMonoChannel) {
        if (useMonoChannel) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }

        return audioConfig.toAudioAttributes().getAudioAttributesV21().audioAttributes;
    }

    @Override
    public final int spacingFor(DensityScope scope, int spacing) {
        // Returns the requested spacing unchanged; the density scope is not used.
        return spacing;
    }

    @Override
    public final LocaleList createLocaleList() {
        // A one-entry list holding the JVM default locale as it is at call time.
        return new LocaleList(LifecycleScopes.listOf(new androidx.compose.ui.text.intl.Locale(Locale.getDefault())));
    }

    @Override
    public final byte[] copyBytes(int offset, int length, byte[] source) {
        // Throws if length is negative or if offset plus length runs past source; no bytes are
        // shared with source.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final float getSpacing() {
        return 0f;
    }

    @Override
    public final Object getMessageInfo(Class clazz) {
        // Only GeneratedMessageLite subclasses pass. Any other class throws
        // IllegalArgumentException, and any failure while building the info is rethrown as
        // RuntimeException naming the class.
        if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
        }

        try {
            return MessageInfoAccess.buildMessageInfo(clazz.asSubclass(GeneratedMessageLite.class));
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
        }
    }

    @Override
    public final Modifier getModifier() {
        return ModifierCompanion.INSTANCE;
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself
    @Override
    public final byte[] toBytes(Serializable value) {
        // Scans for the first byte that needs escaping; if none does, the UTF-8 bytes are returned
        // as they are, with no second array.
        byte[] bytes = ((String) value).getBytes(Charsets.UTF_8);
        int index = 0;
        while (index < bytes.length) {
            byte current = bytes[index];
            // Bytes pass through only in 32..125 excluding 37, so 126 and every byte of a
            // multi-byte UTF-8 character (negative as a Java byte) is escaped.
            if (current >= 32 && current < 126 && current != 37) {
                index++;
                continue;
            }

            // Worst-case size: the scanned prefix stays one byte each and every remaining byte may
            // take three. For example, 10 bytes with the first escape at index 4 gives 4 + 6 * 3 =
            // 22.
            byte[] encoded = new byte[(bytes.length - index) * 3 + index];
            if (index != 0) {
                System.arraycopy(bytes, 0, encoded, 0, index);
            }

            int out = index;
            for (; index < bytes.length; index++) {
                byte next = bytes[index];
                if (next >= 32 && next < 126 && next != 37) {
                    encoded[out] = next;
                    out++;
                } else {
                    encoded[out] = 37;
                    byte[] hexDigits = AppProcessHelper.HEX_DIGITS;
                    // The shift and the & 15 take the high nibble and drop sign extension. For
                    // example, byte -61 gives table indexes 12 and 3.
                    encoded[out + 1] = hexDigits[next >> 4 & 15];
                    encoded[out + 2] = hexDigits[next & 15];
                    out += 3;
                }
            }

            // Trims to the bytes actually written. The break ends the outer scan because the inner
            // loop has already consumed the rest.
            bytes = Arrays.copyOf(encoded, out);
            break;
        }

        return bytes;
    }

    @Override
    public final void reset(Lifecycle2 lifecycle2) {
        lifecycle2.reset();
    }

    @Override
    public final long computeOffset(long offset, int nestedScrollSource, LambdaDispatcher dispatcher) {
        // The dispatcher's target must be a DraggableNode, or the cast throws.
        DraggableNode node = (DraggableNode) dispatcher.target;
        // The drag uses the node's own fling behavior and drag count, and performDrag's result is
        // returned in OffsetUtils' packed form.
        long dragged = DraggableNode.performDrag(node, node.flingBehavior, offset, node.dragCount);
        return new OffsetUtils(dragged).packedValue;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCreate(Lifecycle2 lifecycle2) {
    }

    @Override
    public final Object toResponseBody(Object body) {
        // Only casts; any other argument type throws ClassCastException.
        return (ResponseBody) body;
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void arrange(DensityScope scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Left-to-right layouts go through arrangeLtr with totalSize and false. Right-to-left
        // layouts use arrangeRtl, which is not given totalSize, with true.
        if (layoutDirection == LayoutDirection.Ltr) {
            AlignmentVertical.arrangeLtr(totalSize, sizes, outPositions, false);
        } else {
            AlignmentVertical.arrangeRtl(sizes, outPositions, true);
        }
    }

    @Override
    public final long getCacheKey(TextLayoutResult canvas, int offset) {
        String text = canvas.getLayoutInput().getText().getText();
        // Packs the start and end of the line that contains offset into one TextRange value, found
        // by scanning the laid-out plain text.
        return TextRangeKt.TextRange(UiHelpers.findLineStart(offset, text), UiHelpers.findLineEnd(offset, text));
    }

    @Override
    public final Object runSuspend(long offset, OffsetSumLambda lambda, Continuation2 continuation) {
        // A fresh continuation object is built for each call so that the offset written below
        // belongs to this run only.
        OffsetSumLambda next = new OffsetSumLambda(lambda.source, continuation);
        next.offset = offset;
        UnitValue unit = UnitValue.INSTANCE;
        Object result = next.invokeSuspend(unit);
        // If the body suspends, the suspension marker is passed up so the caller suspends too;
        // otherwise the result is Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return unit;
    }

    @Override
    public final Object provide(ComponentContainer container) {
        // Variant 6 resolves the executor qualified by MarkerAnnotation. Every other variant uses
        // the Background one.
        switch (this.variant) {
            case 6: {
                Object executorObject = container.get(new Qualified(MarkerAnnotation.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executorObject, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) executorObject;
                // Either branch wraps the resolved executor as a coroutine dispatcher; a missing
                // executor fails the non-null check first.
                return ExecutorsKt.from(executor);
            }
            default: {
                Object executorObject = container.get(new Qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executorObject, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) executorObject;
                return ExecutorsKt.from(executor);
            }
        }
    }

    @Override
    public final boolean isMessageType(Class clazz) {
        return GeneratedMessageLite.class.isAssignableFrom(clazz);
    }

    // Decodes "%XX" escapes; malformed escapes are kept as literal bytes
    @Override
    public final Object parseStatusCode(byte[] bytes) {
        // The first loop only looks for a reason to decode: a byte outside 32..125, or a 37 with
        // at least two bytes after it. If none is found, the bytes become a String directly.
        int index = 0;
        String decoded;
        while (index < bytes.length) {
            byte current = bytes[index];
            // A 37 in one of the last two positions cannot start an escape, so it counts as plain.
            if (current >= 32 && current < 126 && (current != 37 || index + 2 >= bytes.length)) {
                index++;
                continue;
            }

            // The output never exceeds the input length, because each escape shrinks three bytes
            // to one.
            ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
            int position = 0;
            while (position < bytes.length) {
                if (bytes[position] == 37 && position + 2 < bytes.length) {
                    try {
                        // The two characters after 37 are read as base 16, so "7E" gives 126 and
                        // is stored as one byte. Non-hex characters make parseInt throw, and then
                        // 37 is copied as is and the next bytes are examined again.
                        buffer.put((byte) Integer.parseInt(new String(bytes, position + 1, 2, Charsets.US_ASCII), 16));
                        position += 3;
                        continue;
                    } catch (NumberFormatException e) {
                    }
                }

                buffer.put(bytes[position]);
                position++;
            }

            // Only the written part of the buffer is decoded, as UTF-8, so escaped multi-byte
            // sequences become single characters again.
            decoded = new String(buffer.array(), 0, buffer.position(), Charsets.UTF_8);
            return decoded;
        }

        // The hibyte constructor with 0 maps each byte straight to the char of the same value;
        // every byte here lies in 32..125, so the result matches a UTF-8 decode.
        decoded = new String(bytes, 0);
        return decoded;
    }

    @Override
    public final String toString() {
        // Variant 23 reports a fixed label; any other variant uses Object's default text.
        switch (this.variant) {
            case 23: {
                return "Arrangement#End";
            }
        }

        return super.toString();
    }

    /**
     * From API 23 it uses AudioTrack.Builder in stream mode, with metricsBox.flags as the buffer
     * size and the given session id, and adds offloaded playback from API 29 when
     * metricsBox.enabled is set. Older versions use the constructor with mode 1 (stream). The
     * format is built from endIndex, count and startIndex in that order, and metricsBox.visible
     * selects the fixed attributes.
     */
    public final AudioTrack createAudioTrack(MetricsBox metricsBox, AudioConfig audioConfig, int sessionId) {
        int sdkInt = BuildVersion.SDK_INT;
        boolean visible = metricsBox.visible;
        int startIndex = metricsBox.startIndex;
        int count = metricsBox.count;
        int endIndex = metricsBox.endIndex;
        if (sdkInt >= 23) {
            AudioFormat audioFormat = BuildVersion.buildFormat(endIndex, count, startIndex);
            AudioAttributes audioAttributes = AppProcessHelper.buildAudioAttributes(audioConfig, visible);
            AudioTrack.Builder builder = new AudioTrack.Builder()
                    .setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(metricsBox.flags).setSessionId(sessionId);
            if (sdkInt >= 29) {
                builder.setOffloadedPlayback(metricsBox.enabled);
            }

            return builder.build();
        }

        return new AudioTrack(AppProcessHelper.buildAudioAttributes(audioConfig, visible),
                BuildVersion.buildFormat(endIndex, count, startIndex), metricsBox.flags, 1, sessionId);
    }

    @Override
    public final boolean verify(X509Certificate[] chain, String host, SSLSession session) {
        // Passes host and session to the platform default HttpsURLConnection verifier and returns
        // its answer; chain is not read.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }

    @Override
    public final Locale parseLocale(String languageTag) {
        // An ill-formed tag does not throw here. It gives the undetermined locale, found by its
        // "und" tag, and then the tag text is passed on in a message. The locale is returned in
        // both cases.
        Locale locale = Locale.forLanguageTag(languageTag);
        if (Intrinsics.areEqual(locale.toLanguageTag(), "und")) {
            io.sentry.android.core.r.c("Locale", "The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore \'_\' is not a valid subtags delimiter and must be replaced with \'-\'.");
        }

        return locale;
    }

    /**
     * Searches the same-uid list for this process's pid. When it is absent, a record is built from
     * the platform name: myProcessName on API 33 and up, Application.getProcessName on 28 and up
     * with null mapped to "", and "" below 28.
     */
    public final ProcessKey currentProcessInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        Iterator iterator = AppProcessHelper.findSameUidProcesses(context).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            // Stops at the first match, so if two entries share a pid the earlier one wins.
            found = iterator.next();
        } while (((ProcessDetails) (ProcessKey) found).pid != myPid);

        ProcessKey processKey = (ProcessKey) found;
        if (processKey == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            if (sdkInt >= 33) {
                processName = android.os.Process.myProcessName();
                Intrinsics.checkNotNullExpressionValue(processName, "{\n      Process.myProcessName()\n    }");
            } else if (sdkInt >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }

            // Mask 12 includes bit 4, so the fallback record has importance 0.
            processKey = AppProcessHelper.createProcessInfo(this, processName, myPid, 0, 12);
        }

        return processKey;
    }

    public final void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger = Logger.INSTANCE;
        // Sends the message to the shared Logger with the fixed extra arguments 0 and 6.
        Logger.log(Logger.INSTANCE, message, 0, 6);
    }

    /**
     * Sets variant 29 and throws NullPointerException if either argument is null.
     */
    public AppProcessHelper(ArgHolder minHeight, ArgHolder minWidth) {
        super();
        this.variant = 29;
        minHeight.getClass();
        minWidth.getClass();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
    }
}
