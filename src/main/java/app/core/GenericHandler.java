/*
 * Bundles many small callbacks into one class whose int kind picks the behaviour inside each
 * interface method: value mapping, sRGB transfer, JSON reading of crash and rollout records,
 * window insets, lifecycle null checks and component registration. The same kind can mean
 * different things in different methods, and every switch has a default branch, so kinds not
 * listed there, including 0 and 1 of the two shared instances, fall through to it. The JSON
 * readers share one pattern: read named fields, skip unknown ones, then build the record or throw
 * an error naming the absent required fields. A kind-18 reader creates a kind-20 instance to read
 * each stack frame, and that instance lands in the generic default reader. The AdTrace callbacks
 * and register ignore kind.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.abt.component.AbtRegistrar;
import com.ixnevia.zigap.ui.main.chat.ChatFragment;

import io.adtrace.sdk.AdTraceAttribution;
import io.adtrace.sdk.AdTraceEventFailure;
import io.adtrace.sdk.AdTraceEventSuccess;
import io.adtrace.sdk.AdTraceSessionFailure;
import io.adtrace.sdk.AdTraceSessionSuccess;
import io.adtrace.sdk.OnAttributionChangedListener;
import io.adtrace.sdk.OnDeeplinkResponseListener;
import io.adtrace.sdk.OnEventTrackingFailedListener;
import io.adtrace.sdk.OnEventTrackingSucceededListener;
import io.adtrace.sdk.OnSessionTrackingFailedListener;
import io.adtrace.sdk.OnSessionTrackingSucceededListener;

import j$.util.Objects;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class GenericHandler implements ValueMapper, OnAttributionChangedListener, OnEventTrackingSucceededListener, OnEventTrackingFailedListener, OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener, OnDeeplinkResponseListener, SingleArgCallback, JsonObjectReader, TransferFunction, InsetsListener, EventConsumer, TaskHandler {
    /**
     * Shared instances; kinds 0 and 1 match no case label, so they take the default branch in
     * every method.
     */
    public static final GenericHandler primary = new GenericHandler(0);
    public static final GenericHandler secondary = new GenericHandler(1);
    /**
     * Selects the branch in each switch and is fixed at construction.
     */
    public final int kind;

    public GenericHandler(int i) {
        this.kind = i;
    }

    /**
     * Passes i along with the array to the decoder and wraps both of its failure types in
     * ImageDecodeException. The decode-failure message reports both the array length and i, so a
     * mismatch such as data.length = 100 against input length = 120 shows in the message.
     */
    public static Bitmap decodeImage(int i, byte[] bArr) throws ImageDecodeException {
        try {
            Bitmap bitmapB = AnimatedContentComposable.decode(bArr, i, null, -1);
            return bitmapB;
        } catch (BitmapDecodeFailure e) {
            throw new ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + bArr.length + ", input length = " + i + ")", e);
        } catch (IOException e2) {
            // I/O failures are wrapped without the length details.
            throw new ImageDecodeException(e2);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 10 names the bound service's class, kind 21 reads a timestamp, and every other kind
        // serializes a ProtoBytes to UTF-8 JSON bytes; an argument of the wrong type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 10:
                return ((ServiceBinder) obj).getService().getClass().getSimpleName();
            case 21: {
                // The result is boxed as a Long, and any value other than the marker passes
                // through unchanged.
                long value = ((TimestampValue) obj).value;
                // Long.MIN_VALUE + 1 marks an unset time
                return value == -9223372036854775807L ? 0L : value;
            }
            default: {
                ProtoBytes protoBytes = (ProtoBytes) obj;
                ByteEncoder.INSTANCE.getClass();
                // The JSON text is encoded as UTF-8, so a non-ASCII character takes more than one
                // byte.
                return JsonTypeAdapters2.serializer.toJson(protoBytes).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public double transfer(double value) {
        // Both branches work on the magnitude and restore the sign with copySign, so negative
        // inputs mirror positive ones: transfer(-x) equals -transfer(x).
        switch (this.kind) {
            case 13: {
                // sRGB encoding: linear to non-linear
                double magnitude = value < 0.0 ? -value : value;
                double divisor;
                // At or above the threshold the power curve applies: pow(m, 1/2.4) minus the
                // offset, then divided by the scale. Below it the magnitude is only divided by the
                // linear slope constant, so 0.002 gives 0.002 / 0.0773994, about 0.0258.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
                    divisor = 0.9478672985781991;
                } else {
                    divisor = 0.07739938080495357;
                }
                return Math.copySign(magnitude / divisor, value);
            }
            default: {
                // sRGB decoding: non-linear to linear
                double magnitude = value < 0.0 ? -value : value;
                // Example: -0.5 has magnitude 0.5, which is at least 0.04045, so pow(0.94787 × 0.5
                // + 0.05213, 2.4) = pow(0.5261, 2.4), about 0.214, and -0.214 is returned.
                // Magnitudes below the threshold are only multiplied by the slope constant.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) : magnitude * 0.07739938080495357, value);
            }
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Kinds 15 to 19 each parse one JSON object into a record, and any other kind reads a
        // generic value. Unknown field names are skipped, and a field that repeats keeps its last
        // value.
        switch (this.kind) {
            case 15: {
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            // Each field is null-checked as soon as it is read, so a bad value
                            // fails before the end of the object is reached.
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // All three strings are required. If any is missing, the checks below append the
                // name of each absent field in the order arch, libraryName, buildId; missing arch
                // and buildId gives the suffix " arch buildId".
                if (arch != null && libraryName != null && buildId != null) {
                    return new NativeLibraryInfo(arch, libraryName, buildId);
                }
                StringBuilder sb = new StringBuilder();
                if (arch == null) {
                    sb.append(" arch");
                }
                if (libraryName == null) {
                    sb.append(" libraryName");
                }
                if (buildId == null) {
                    sb.append(" buildId");
                }
                throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", sb));
            }
            case 16: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "filename":
                            filename = jsonReader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP, and malformed Base64 makes decode throw
                            // IllegalArgumentException.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Both filename and contents are required; an empty contents array still counts as
                // present.
                if (filename != null && contents != null) {
                    return new ContentsFile(filename, contents);
                }
                StringBuilder sb = new StringBuilder();
                if (filename == null) {
                    sb.append(" filename");
                }
                if (contents == null) {
                    sb.append(" contents");
                }
                throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", sb));
            }
            case 17: {
                // Top-level fields are gathered in the builder and checked by build(), so this
                // branch itself only rejects a missing part of the nested rolloutVariant.
                RolloutAssignmentBuilder rolloutAssignmentBuilder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            rolloutAssignmentBuilder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            rolloutAssignmentBuilder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was given, because 0
                            // is a valid long and cannot mark absence.
                            rolloutAssignmentBuilder.setFlags |= 1;
                            break;
                        case "rolloutVariant": {
                            // The nested variant object is parsed in place and has its own
                            // required fields, rolloutId and variantId.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                switch (jsonReader.nextName()) {
                                    case "variantId":
                                        variantId = jsonReader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    case "rolloutId":
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            jsonReader.endObject();
                            // A missing variant field fails here at once, before the rest of the
                            // outer object is read.
                            if (rolloutId == null || variantId == null) {
                                StringBuilder sb = new StringBuilder();
                                if (rolloutId == null) {
                                    sb.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    sb.append(" variantId");
                                }
                                throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", sb));
                            }
                            rolloutAssignmentBuilder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                            break;
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            rolloutAssignmentBuilder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return rolloutAssignmentBuilder.build();
            }
            case 18: {
                jsonReader.beginObject();
                List list = null;
                String name = null;
                int flags = 0;
                int importance = 0;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "frames":
                            // Each frame is read by a kind-20 handler, which takes the default
                            // branch of read and so returns a generic value.
                            list = JsonTypeAdapters2.readList(jsonReader, new GenericHandler(20));
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            // Bit 1 of flags marks importance as read, because 0 is a valid
                            // importance.
                            flags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // flags == 1 means importance was present, and name and frames must also be
                // present. Missing fields are listed in the order name, importance, frames.
                if (flags == 1 && name != null && list != null) {
                    return new StackFrameInfo(name, importance, list);
                }
                StringBuilder sb2 = new StringBuilder();
                if (name == null) {
                    sb2.append(" name");
                }
                if ((flags & 1) == 0) {
                    sb2.append(" importance");
                }
                if (list == null) {
                    sb2.append(" frames");
                }
                throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", sb2));
            }
            case 19: {
                jsonReader.beginObject();
                String name = null;
                String uuid = null;
                long baseAddress = 0L;
                long size = 0L;
                int flags = 0;
                while (jsonReader.hasNext()) {
                    switch (jsonReader.nextName()) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            flags |= 2;
                            break;
                        case "uuid": {
                            // uuid is optional and stays null when absent. When present, its
                            // Base64 text is decoded and the bytes become a String in
                            // ProtoBytes.CHARSET.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                            uuid = new String(bytes, ProtoBytes.CHARSET);
                            break;
                        }
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            flags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Bit 1 marks baseAddress and bit 2 marks size, so flags == 3 means both were
                // read. A record with only baseAddress and name has flags 1 and fails with the
                // suffix " size".
                if (flags == 3 && name != null) {
                    return new BinaryImageInfo(baseAddress, size, name, uuid);
                }
                StringBuilder sb3 = new StringBuilder();
                if ((flags & 1) == 0) {
                    sb3.append(" baseAddress");
                }
                if ((flags & 2) == 0) {
                    sb3.append(" size");
                }
                if (name == null) {
                    sb3.append(" name");
                }
                throw new IllegalStateException(ErrorMessages.concat("Missing required properties:", sb3));
            }
            default:
                // The default branch also serves kind 20, the per-frame reader used by kind 18.
                return JsonTypeAdapters2.readValue(jsonReader);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat viewInsets) {
        // Kind 11 applies the chat screen's insets, and every other kind uses the preview variant.
        switch (this.kind) {
            case 11:
                return ChatFragment.applyWindowInsets(view, viewInsets);
            default:
                return ChatFragment.applyPreviewWindowInsets(view, viewInsets);
        }
    }

    @Override // io.adtrace.sdk.OnDeeplinkResponseListener
    public boolean launchReceivedDeeplink(Uri uri) {
        // Returns true for every uri; the uri is only turned into a string, and that string is not
        // used.
        Objects.toString(uri);
        return true;
    }

    @Override // io.adtrace.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdTraceAttribution adTraceAttribution) {
        // This callback and the tracking callbacks below each only turn their argument into a
        // string and discard it.
        Objects.toString(adTraceAttribution);
    }

    @Override // io.adtrace.sdk.OnEventTrackingFailedListener
    public void onFinishedEventTrackingFailed(AdTraceEventFailure adTraceEventFailure) {
        Objects.toString(adTraceEventFailure);
    }

    @Override // io.adtrace.sdk.OnEventTrackingSucceededListener
    public void onFinishedEventTrackingSucceeded(AdTraceEventSuccess adTraceEventSuccess) {
        Objects.toString(adTraceEventSuccess);
    }

    @Override // io.adtrace.sdk.OnSessionTrackingFailedListener
    public void onFinishedSessionTrackingFailed(AdTraceSessionFailure adTraceSessionFailure) {
        Objects.toString(adTraceSessionFailure);
    }

    @Override // io.adtrace.sdk.OnSessionTrackingSucceededListener
    public void onFinishedSessionTrackingSucceeded(AdTraceSessionSuccess adTraceSessionSuccess) {
        Objects.toString(adTraceSessionSuccess);
    }

    @Override
    public void invoke(Object obj) {
        // The cast happens before the switch, so a non-LifecycleEvent argument throws
        // ClassCastException for every kind. Every branch then throws NullPointerException on null
        // and does nothing more.
        LifecycleEvent lifecycleEvent = (LifecycleEvent) obj;
        switch (this.kind) {
            case 24:
                Objects.requireNonNull(lifecycleEvent);
                break;
            case 25:
                Objects.requireNonNull(lifecycleEvent);
                break;
            case 26:
                Objects.requireNonNull(lifecycleEvent);
                break;
            case 27:
                Objects.requireNonNull(lifecycleEvent);
                break;
            case 28:
                Objects.requireNonNull(lifecycleEvent);
                break;
            default:
                Objects.requireNonNull(lifecycleEvent);
                break;
        }
    }

    @Override
    public Object register(ComponentLookup componentLookup) {
        // Ignores kind: it takes the first entry of AbtRegistrar's component list and returns
        // whatever that entry's factory creates from the given lookup.
        return new AbtRegistrar().getComponents().get(0).getFactory().create(componentLookup);
    }

    /**
     * Both arguments are ignored and the instance gets kind 27, which every method treats the same
     * as its default branch.
     */
    public GenericHandler(ComponentContext componentContext, Exception exc) {
        this.kind = 27;
    }
}
