/*
 * Wraps twenty numbered zero-argument actions and a default in one Function0. id picks the branch
 * in invoke, and target is the object that branch acts on. Each branch casts target to its own
 * type, so an instance works only when id and target match; a mismatch surfaces as a
 * ClassCastException from invoke. Branches return a value, null, a Boolean or Unit.INSTANCE. Any
 * throwable raised inside, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.inputmethod.BaseInputConnection;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.TextInputServiceAndroid;

import coil.decode.DecodeResult;
import coil.request.Options;
import coil.size.Scale;
import coil.size.Size;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import com.microsoft.clarity.models.LogLevel;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import okio.BufferedSource;

public final class SwitchTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0..19 go to the default branch.
     */
    public final int id;
    /**
     * Object the chosen branch casts and acts on; the type it must have depends on id.
     */
    public final Object target;

    public SwitchTask(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                // Starts the settings screen's record-audio permission request and returns Unit.
                case 0:
                    ((SettingFragment) this.target).audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return Unit.INSTANCE;
                case 1: {
                    ShaderState shaderState = (ShaderState) this.target;
                    // A shader is built only for a usable size: the packed value must differ from
                    // the sentinel constant and PackedSize.isEmpty must be false. Otherwise the
                    // branch returns null.
                    if (((PackedSize) shaderState.size.getValue()).packedValue != 9205357640488583168L && !PackedSize.isEmpty(((PackedSize) shaderState.size.getValue()).packedValue)) {
                        long packedSize = ((PackedSize) shaderState.size.getValue()).packedValue;
                        return shaderState.brush.createShader(packedSize);
                    }
                    return null;
                }
                case 2:
                    return ((ValueSource) this.target).get();
                case 3: {
                    // produceFile runs first. Its absolute path is then claimed in the shared
                    // activeFiles set under activeFilesLock, so the check and the add happen as
                    // one step across threads. A path already present throws IllegalStateException
                    // instead of returning the file; nothing in this branch removes paths.
                    File file = (File) ((ResumeHandler) this.target).produceFile.invoke();
                    final String absolutePath = file.getAbsolutePath();
                    synchronized (ResumeHandler.activeFilesLock) {
                        final Set set = ResumeHandler.activeFiles;
                        if (!set.contains(absolutePath)) {
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                            set.add(absolutePath);
                            return file;
                        } else {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                    }
                }
                case 4: {
                    do {
                        // Sends pending change notifications, then repeats while drainChanges
                        // returns true, so changes drained during a pass are sent by the next one.
                        SnapshotObserver observer = (SnapshotObserver) this.target;
                        synchronized (observer.scopeMaps) {
                            // A call that finds the flag already set skips to the drain check. The
                            // flag is reset in finally, so a throwing onChanged does not leave it
                            // set.
                            if (!observer.sendingNotifications) {
                                observer.sendingNotifications = true;
                                try {
                                    MutableVector scopeMaps = observer.scopeMaps;
                                    int size = scopeMaps.getSize();
                                    if (size > 0) {
                                        Object[] content = scopeMaps.getContent();
                                        int mapIndex = 0;
                                        do {
                                            // For each ScopeMap, every element of its invalidated
                                            // set goes to onChanged, and the set is cleared after
                                            // the scan.
                                            ScopeMap scopeMap = (ScopeMap) content[mapIndex];
                                            MutableScatterSet invalidated = scopeMap.invalidated;
                                            Object[] elements = invalidated.elements;
                                            long[] metadata = invalidated.metadata;
                                            // Elements are found through the set's metadata words,
                                            // eight one-byte slots per word. The last word of the
                                            // array is not visited, and an array shorter than two
                                            // words is skipped entirely.
                                            int lastGroup = metadata.length - 2;
                                            if (lastGroup >= 0) {
                                                int group = 0;
                                                while (true) {
                                                    long word = metadata[group];
                                                    // Skip groups that hold no occupied slot
                                                    if ((~(word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                                        // Full groups scan 8 slots and the last group scans
                                                        // 7. With lastGroup 1, group 0 gives ~(−1) = 0,
                                                        // shifted to 0, so 8 slots. Group 1 gives ~0 = −1,
                                                        // and −1 >>> 31 = 1, so 7 slots, after which the
                                                        // loop exits.
                                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                        for (int slot = 0; slot < slotCount; slot++) {
                                                            // A slot whose low byte is below 128 holds an
                                                            // element at index group·8 + slot; group 2, slot 3
                                                            // gives 19. Shifting the word by 8 brings the next
                                                            // slot's byte down.
                                                            if ((255 & word) < 128) {
                                                                int elementIndex = (group << 3) + slot;
                                                                Object element = elements[elementIndex];
                                                                scopeMap.onChanged.invoke(element);
                                                            }
                                                            word >>= 8;
                                                        }
                                                        if (slotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (group == lastGroup) {
                                                        break;
                                                    }
                                                    group++;
                                                }
                                            }
                                            invalidated.clear();
                                            mapIndex++;
                                        } while (mapIndex < size);
                                    }
                                } finally {
                                    observer.sendingNotifications = false;
                                }
                            }
                        }
                    } while (SnapshotObserver.drainChanges((SnapshotObserver) this.target));
                    return Unit.INSTANCE;
                }
                case 5:
                    // If the reusable count differs from the child count, every node state is
                    // forced to recompose (SubcomposeLayoutState keeps its node states to itself).
                    ((SubcomposeLayoutState) this.target).forceRecomposeChildren$ui_release();
                    return Unit.INSTANCE;
                case 6: {
                    SvgDecodeTask decodeTask = (SvgDecodeTask) this.target;
                    // The source is closed on both paths. After a parse failure it is handed the
                    // throwable and the failure is rethrown; after success it is handed null.
                    BufferedSource source = decodeTask.imageSource.source();
                    SVG svg;
                    try {
                        svg = SVG.getFromInputStream(source.inputStream());
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            AppUtils.closeSafely(source, th);
                        }
                    }
                    AppUtils.closeSafely(source, null);
                    // AndroidSVG's document size, view box and renderer are its own: they are read,
                    // set and run through its public calls (an empty document throws there).
                    RectF viewBoxRect = svg.getDocumentViewBox();
                    float width;
                    float height;
                    // Intrinsic size comes from the view box when useViewBoundsAsIntrinsicSize is
                    // set and a view box exists, otherwise from the document width and height. The
                    // code treats a size that is not positive as unknown.
                    if (decodeTask.useViewBoundsAsIntrinsicSize && viewBoxRect != null) {
                        width = viewBoxRect.width();
                        height = viewBoxRect.height();
                    } else {
                        width = svg.getDocumentWidth();
                        height = svg.getDocumentHeight();
                    }
                    Options options = decodeTask.options;
                    Scale scale = options.getScale();
                    Size rangePair = Size.ORIGINAL;
                    Size rangePair2 = options.getSize();
                    // Target size: with Size.ORIGINAL it is the intrinsic size, each side falling
                    // back to 512 when not positive. Otherwise it is the requested dimensions
                    // converted to pixels with the scale.
                    ValuePair pair = Intrinsics.areEqual(rangePair2, rangePair) ? new ValuePair(Float.valueOf(width > 0.0f ? width : 512.0f), Float.valueOf(height > 0.0f ? height : 512.0f)) : new ValuePair(Preconditions2.toPx(rangePair2.getWidth(), scale), Preconditions2.toPx(rangePair2.getHeight(), scale));
                    float floatValue = ((Number) pair.first).floatValue();
                    float floatValue2 = ((Number) pair.second).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a positive intrinsic size the drawing keeps its aspect ratio. Ordinal 0
                    // takes the larger ratio so the bitmap covers the target, ordinal 1 takes the
                    // smaller so it fits inside, and any other ordinal throws. For intrinsic
                    // 100×50 and target 400×400 the ratios are 4 and 8, giving 800×400 or 400×200,
                    // truncated to int.
                    if (width > 0.0f && height > 0.0f) {
                        float widthScale = floatValue / width;
                        float heightScale = floatValue2 / height;
                        int ordinal = options.getScale().ordinal();
                        float multiplier;
                        if (ordinal == 0) {
                            multiplier = Math.max(widthScale, heightScale);
                        } else if (ordinal == 1) {
                            multiplier = Math.min(widthScale, heightScale);
                        } else {
                            throw new IllegalStateExceptionWrapper(11, (byte) 0);
                        }
                        bitmapWidth = (int) (multiplier * width);
                        bitmapHeight = (int) (multiplier * height);
                    } else {
                        // Without a usable intrinsic size the target size is used directly,
                        // rounded to whole pixels.
                        bitmapWidth = ConstraintHelper.roundToInt(floatValue);
                        bitmapHeight = ConstraintHelper.roundToInt(floatValue2);
                    }
                    // A document without a view box gets one from its intrinsic size, so that with
                    // width and height set to 100% the renderer can scale the drawing onto the
                    // whole bitmap.
                    if (viewBoxRect == null && width > 0.0f && height > 0.0f) {
                        svg.setDocumentViewBox(0.0f, 0.0f, width, height);
                    }
                    svg.setDocumentWidth("100%");
                    svg.setDocumentHeight("100%");
                    Bitmap.Config config = options.getConfig();
                    // A missing config, or HARDWARE on API 26 and above, becomes ARGB_8888,
                    // because a software Canvas cannot draw into a hardware bitmap.
                    if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
                    // An optional stylesheet from the request parameters is applied while
                    // rendering; without one, no render options are passed.
                    String css = (String) options.getParameters().value("coil#css");
                    Canvas canvas = new Canvas(createBitmap);
                    // Lengths in absolute units are resolved at AndroidSVG's 96 dpi.
                    svg.renderToCanvas(canvas, css == null ? null : new RenderOptions().css(css));
                    return new DecodeResult(new BitmapDrawable(options.getContext().getResources(), createBitmap), true);
                }
                case 7: {
                    AnnotatedTextNode textNode = (AnnotatedTextNode) this.target;
                    // Drops the substitution text, then invalidates the node's semantics,
                    // measurement and draw in that order; the branch returns true.
                    textNode.textSubstitution = null;
                    PermissionChecker.invalidateSemantics(textNode);
                    Check.invalidateMeasurement(textNode);
                    LinkifyUtil.invalidateDraw(textNode);
                    return Boolean.TRUE;
                }
                case 8: {
                    ChatMessageViewHolder2 holder = (ChatMessageViewHolder2) this.target;
                    // Plugins are added in this order before build. HeadingSizePlugin and
                    // TextSizeConfig both use the bot text view's text size as it is when this
                    // branch runs.
                    MarkwonBuilder builder = MarkdownTextRenderer.builder(holder.context);
                    ChatBubbleBinding binding = holder.binding;
                    builder.usePlugin(new HeadingSizePlugin(binding.botText.getTextSize()));
                    builder.usePlugin(new ContextPlugin(holder.context));
                    builder.usePlugin(PipelineConfigurator.create());
                    TextSizeConfig textSizeConfig = new TextSizeConfig(binding.botText.getTextSize());
                    MarkwonConfigBuilder markwonConfigBuilder = new MarkwonConfigBuilder(textSizeConfig);
                    // enabled is set before the config builder is handed to DrawablesPlugin
                    // through Callback2.
                    markwonConfigBuilder.enabled = true;
                    builder.usePlugin(new DrawablesPlugin(new Callback2(markwonConfigBuilder)));
                    builder.usePlugin(new AddEntryAction(7));
                    return builder.build();
                }
                case 9:
                    // Opens a basic input connection on the service's view, not as a full editor.
                    return new BaseInputConnection(((TextInputServiceAndroid) this.target).getView(), false);
                case 10: {
                    ValuePair valuePair = (ValuePair) this.target;
                    // Packs first and second into a single long value.
                    return new PackedLong(ComposeUiUtils.pack(valuePair.first, valuePair.second));
                }
                case 11: {
                    PlainTextNode textNode = (PlainTextNode) this.target;
                    // Same steps as case 7, applied to a PlainTextNode.
                    textNode.textSubstitution = null;
                    PermissionChecker.invalidateSemantics(textNode);
                    Check.invalidateMeasurement(textNode);
                    LinkifyUtil.invalidateDraw(textNode);
                    return Boolean.TRUE;
                }
                case 12: {
                    IndexState indexState = (IndexState) this.target;
                    int index = indexState.index;
                    Counter counter = indexState.counter;
                    // The counter advances only when it equals this index, so a repeated call for
                    // the same index has no further effect. For example, index 3 with counter 3
                    // moves it to 4, and a second call finds 4 ≠ 3.
                    if (index == counter.getIntValue()) {
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Runs the function stored in value, which must hold a Function0.
                    GenderHolder genderHolder = (GenderHolder) this.target;
                    ((Function0) genderHolder.value).invoke();
                    return Unit.INSTANCE;
                }
                case 14: {
                    VoiceResultFragment voiceResultFragment = (VoiceResultFragment) this.target;
                    // Starting the player is skipped when mediaPlayer is null, but the playing
                    // flag, pause icon and progress updater are set either way.
                    MediaPlayer mediaPlayer = voiceResultFragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    voiceResultFragment.isAudioPlaying = true;
                    voiceResultFragment.getBinding().playButton.setImageResource(R.drawable.ic_pause);
                    voiceResultFragment.startProgressUpdater();
                    return Unit.INSTANCE;
                }
                case 15:
                    ((WakeWordBottomSheetFragment) this.target).requestAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
                    return Unit.INSTANCE;
                case 16: {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    // Takes the next task from taskQueue, logs the size left after removal, and
                    // runs the task on the calling thread; its return value is discarded.
                    Function0 function0 = (Function0) taskRunner.taskQueue.take();
                    LogLevel logLevel = TaskLogger.logLevel;
                    StringBuilder sb = new StringBuilder("Task queue size: ");
                    sb.append(taskRunner.taskQueue.size());
                    sb.append(".");
                    TaskLogger.debug(sb.toString());
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                case 17:
                    return ((io.sentry.android.replay.capture.h) this.target).h_2;
                case 18: {
                    ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.target;
                    // A null target gets a new single-thread scheduled executor; any other target
                    // is returned as is.
                    return scheduledExecutorService == null ? Executors.newSingleThreadScheduledExecutor(new io.sentry.x(4)) : scheduledExecutorService;
                }
                case 19: {
                    VideoEncoderState encoderState = (VideoEncoderState) this.target;
                    io.sentry.android.replay.video.a_2 bitRateConfig = (io.sentry.android.replay.video.a_2) encoderState.muxerConfig;
                    io.sentry.x1 sentryOptions = (io.sentry.x1) encoderState.options;
                    io.sentry.android.replay.video.a_2 formatConfig = (io.sentry.android.replay.video.a_2) encoderState.muxerConfig;
                    int bitRate = bitRateConfig.e;
                    try {
                        // Starts from the configured bit rate and clamps it into the codec's
                        // reported range when the range excludes it. For example, 10,000,000
                        // against a range ending at 5,000,000 becomes 5,000,000. A failure while
                        // querying codec info is logged at debug level and the unclamped rate is
                        // kept.
                        MediaCodecInfo.VideoCapabilities videoCapabilities = ((MediaCodec) encoderState.mediaCodec).getCodecInfo().getCapabilitiesForType(formatConfig.f).getVideoCapabilities();
                        if (!videoCapabilities.getBitrateRange().contains(Integer.valueOf(bitRate))) {
                            sentryOptions.getLogger().p(io.sentry.j1.DEBUG, "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one");
                            Object clamp = videoCapabilities.getBitrateRange().clamp(Integer.valueOf(bitRate));
                            Intrinsics.checkNotNullExpressionValue(clamp, "videoCapabilities.bitrateRange.clamp(bitRate)");
                            bitRate = ((Number) clamp).intValue();
                        }
                    } catch (Throwable th2) {
                        sentryOptions.getLogger().i(io.sentry.j1.DEBUG, "Could not retrieve MediaCodec info", th2);
                    }
                    MediaFormat createVideoFormat = MediaFormat.createVideoFormat(formatConfig.f, formatConfig.b, formatConfig.c);
                    Intrinsics.checkNotNullExpressionValue(createVideoFormat, "createVideoFormat(\n     \u2026recordingHeight\n        )");
                    // The format carries the possibly clamped bit rate and the configured frame
                    // rate; the color format and i-frame interval are fixed values.
                    createVideoFormat.setInteger("color-format", 2130708361);
                    createVideoFormat.setInteger("bitrate", bitRate);
                    createVideoFormat.setFloat("frame-rate", formatConfig.d);
                    createVideoFormat.setInteger("i-frame-interval", -1);
                    return createVideoFormat;
                }
                default:
                    // Every id outside 0..19, negatives included, lands here, so target must then
                    // be of the type cast below.
                    return Integer.valueOf(((io.sentry.android.sqlite.b) this.target).a_4.getCount());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
