/*
 * Packs twenty-two one-argument callbacks into one Function1. The variant fixed at construction
 * picks a branch of invoke, and info holds the object that branch acts on, cast to the type it
 * expects. The branches cover saving voice settings, filling Compose graphics layers, recording
 * state reads, clamping scroll offsets, updating text input, reporting errors, and setting Sentry
 * replay and HTTP data. Variants 0 to 20 have their own cases, and any other value, negative ones
 * included, runs the default branch. If the variant and info types don't match, the first call
 * throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleOwnerKt;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService;
import com.ixnevia.zigap.model.ticket.TicketItem;
import com.ixnevia.zigap.model.usersetting.UserSetting;
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

import io.sentry.android.replay.OnRootViewsChangedListener;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.capture.CaptureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class CallbackAdapter extends Lambda implements Function1 {
    /**
     * Picks the branch of invoke and never changes after construction.
     */
    public final int variant;
    /**
     * Receiver for the chosen branch; its runtime type must match the cast in that branch.
     */
    public final Object info;

    public CallbackAdapter(int i, Object obj) {
        // Arity 1, since every branch takes exactly one argument.
        super(1);
        this.variant = i;
        this.info = obj;
    }

    // Records a read of the value in the observer's current scope unless observation is paused.
    private final Object recordValue(Object value) {
        StateObserver observer = (StateObserver) this.info;
        // While observation is paused, the read is dropped entirely and the lock is never taken.
        if (!observer.paused) {
            synchronized (observer.lock) {
                ScopeMap scopeMap = observer.currentScopeMap;
                // Throws unless a scope map and a current scope are active, so reads must happen
                // inside an observed block.
                Intrinsics.checkNotNull(scopeMap);
                Object scope = scopeMap.currentScope;
                Intrinsics.checkNotNull(scope);
                int token = scopeMap.currentToken;
                ObjectIntMap reads = scopeMap.currentReads;
                // The read map for the current scope is created on its first read and registered
                // in scopeReads, so later reads in the same scope reuse it.
                if (reads == null) {
                    reads = new ObjectIntMap();
                    scopeMap.currentReads = reads;
                    scopeMap.scopeReads.put(scope, reads);
                }
                // Records the read under the scope's current token, in the scope's own read map.
                scopeMap.recordRead(value, token, scope, reads);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Casts p to the type its variant expects. Variants 5, 8, 16 and 18 return a text slice, the
     * consumed scroll delta, a factory and the input list; every other branch returns Unit.
     */
    @Override
    public final Object invoke(Object p) {
        switch (this.variant) {
            case 0:
                // Rejects a null gender before anything is stored or shown.
                Intrinsics.checkNotNullParameter((String) p, "voiceGender");
                SettingFragment settingFragment = (SettingFragment) this.info;
                settingFragment.gender = (String) p;
                FragmentSettingBinding fragmentSettingBinding = settingFragment.binding;
                // Outside the view's lifetime binding is unset, so the call throws instead of
                // updating the label.
                if (fragmentSettingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String voiceLabel = settingFragment.getVoiceLabel(settingFragment.gender);
                fragmentSettingBinding.textVoiceGender.setText(voiceLabel);
                // The shared user setting is updated only when one is loaded; the save request
                // below goes out either way.
                UserSetting userSetting = AppState.userSetting;
                if (userSetting != null) {
                    userSetting.setTtsVoiceGender((String) p);
                }
                Float f;
                // Speed is the first entry of values, or 1.0 when values is empty. For example,
                // values [1.5, 2.0] sends 1.5.
                settingFragment.getViewModel().saveVoiceSetting(new BodyVoiceSetting((String) p, Float.valueOf((f = (Float) CollectionUtils.firstOrNull(settingFragment.values)) != null ? f.floatValue() : 1.0f), Boolean.valueOf(settingFragment.memory)));
                LifecycleOwner viewLifecycleOwner = settingFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Runs the save block in the view lifecycle's scope, so it is tied to the
                // fragment's view.
                AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new VoiceSettingSaveBlock(settingFragment, null), 3);
                return UnitValue.INSTANCE;
            case 1:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) p;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) this.info;
                // Elevation (scaled by the scope's density), shape, clip and the two shadow colours:
                // the element's own layer block sets them, its fields being private to the library.
                shadowGraphicsLayerElement.create().getLayerBlock().invoke(layerScope);
                return UnitValue.INSTANCE;
            case 2:
                GraphicsLayerScope layerScope2 = (GraphicsLayerScope) p;
                SimpleGraphicsLayerModifier simpleGraphicsLayerModifier = (SimpleGraphicsLayerModifier) this.info;
                // The modifier's fields are read afresh on each call, so re-running the block
                // after the modifier changes applies the new values.
                layerScope2.setScaleX(simpleGraphicsLayerModifier.scaleX);
                layerScope2.setScaleY(simpleGraphicsLayerModifier.scaleY);
                layerScope2.setAlpha(simpleGraphicsLayerModifier.alpha);
                // Compose's layer scope writes a property, and flags it in its changed fields, only
                // when it differs, so unchanged values add no dirty bits.
                layerScope2.setTranslationX(simpleGraphicsLayerModifier.translationX);
                layerScope2.setTranslationY(simpleGraphicsLayerModifier.translationY);
                layerScope2.setShadowElevation(simpleGraphicsLayerModifier.shadowElevation);
                layerScope2.setRotationX(simpleGraphicsLayerModifier.rotationX);
                layerScope2.setRotationY(simpleGraphicsLayerModifier.rotationY);
                layerScope2.setRotationZ(simpleGraphicsLayerModifier.rotationZ);
                layerScope2.setCameraDistance(simpleGraphicsLayerModifier.cameraDistance);
                // Transform origin, render effect, shadow colours and compositing strategy go
                // through GraphicsLayerValues helpers instead of scope setters.
                GraphicsLayerValues.setTransformOrigin(layerScope2, simpleGraphicsLayerModifier.transformOrigin);
                layerScope2.setShape(simpleGraphicsLayerModifier.shape);
                layerScope2.setClip(simpleGraphicsLayerModifier.clip);
                GraphicsLayerValues.setRenderEffect(layerScope2, simpleGraphicsLayerModifier.renderEffect);
                GraphicsLayerValues.setAmbientShadowColor(layerScope2, simpleGraphicsLayerModifier.ambientShadowColor);
                GraphicsLayerValues.setSpotShadowColor(layerScope2, simpleGraphicsLayerModifier.spotShadowColor);
                GraphicsLayerValues.setCompositingStrategy(layerScope2, simpleGraphicsLayerModifier.compositingStrategy);
                return UnitValue.INSTANCE;
            case 3:
                Throwable th = (Throwable) p;
                // A null throwable leaves the state alone; otherwise the state holds the wrapped
                // failure.
                if (th != null) {
                    ((Coroutine) this.info).state.setValue(new ThrowableWrapper(th));
                }
                // The file's path leaves the shared activeFiles set under its static lock whether
                // or not the job failed.
                Object lock = Coroutine.activeFilesLock;
                Coroutine coroutine = (Coroutine) this.info;
                synchronized (lock) {
                    Coroutine.activeFiles.remove(coroutine.getFile().getAbsolutePath());
                }
                return UnitValue.INSTANCE;
            case 4:
                return recordValue(p);
            case 5:
                // Returns the part of info that the range selects, through StringUtils.substring.
                IntRange range = (IntRange) p;
                Intrinsics.checkNotNullParameter(range, "it");
                return StringUtils.substring((CharSequence) this.info, range);
            case 6:
                Throwable th2 = (Throwable) p;
                // The pointer handler whose awaited event is cancelled with th2 is Compose's, private
                // in the library: its node's reset cancels the handler and what it awaits.
                ((SuspendingPointerInputModifierNode) this.info).resetPointerInputHandler();
                return UnitValue.INSTANCE;
            case 7:
                // The matrix's value array is rewritten in place with the transform to screen;
                // detached coordinates leave the matrix unchanged.
                float[] values = ((Matrix) p).getValues();
                LayoutCoordinates coordinates = (LayoutCoordinates) this.info;
                if (coordinates.isAttached()) {
                    GraphicsLayerValues.transformToScreen(coordinates, values);
                }
                return UnitValue.INSTANCE;
            case 8:
                // Clamps the scroll so offset stays within [0, maxOffset] and returns the amount
                // actually applied. With offset 40 and max 100, a delta of 80 becomes 60 and the
                // offset becomes 100; a delta of -50 becomes -40 and the offset becomes 0.
                float floatValue = ((Number) p).floatValue();
                ScrollOffsetState scrollOffsetState = (ScrollOffsetState) this.info;
                float newOffset = scrollOffsetState.offset.getValue() + floatValue;
                FloatProperty maxOffset = scrollOffsetState.maxOffset;
                float max = maxOffset.getValue();
                FloatProperty offset = scrollOffsetState.offset;
                if (newOffset > max) {
                    floatValue = maxOffset.getValue() - offset.getValue();
                } else if (newOffset < 0.0f) {
                    floatValue = -offset.getValue();
                }
                offset.setValue(offset.getValue() + floatValue);
                return Float.valueOf(floatValue);
            case 9:
                TicketItem ticketItem = (TicketItem) p;
                Intrinsics.checkNotNullParameter(ticketItem, "ticketItem");
                Function1 function1 = ((VoiceChatViewHolder2) this.info).adapter.onTicketClick;
                // onTicketClick is optional; with none set, the tap is ignored.
                if (function1 != null) {
                    function1.invoke(ticketItem);
                }
                return UnitValue.INSTANCE;
            case 10:
                CharSequence charSequence = (CharSequence) p;
                Intrinsics.checkNotNullParameter(charSequence, "spannedText");
                VoiceTextInputFragment voiceTextInputFragment = (VoiceTextInputFragment) this.info;
                // Sets the text first, then moves the cursor to its end; a null getText result
                // puts the cursor at 0.
                voiceTextInputFragment.getBinding().inputEditText.setText(charSequence);
                EditText editText = voiceTextInputFragment.getBinding().inputEditText;
                CharSequence text = voiceTextInputFragment.getBinding().inputEditText.getText();
                editText.setSelection(text != null ? text.length() : 0);
                return UnitValue.INSTANCE;
            case 11:
                String str2 = (String) p;
                // Rejects null audio before it reaches the service.
                Intrinsics.checkNotNullParameter(str2, "base64Audio");
                // The audio goes out on the wake-word repository's scope, and is dropped when no
                // repository is set: the service's searchByVoice.
                ((WakeWordForegroundService) this.info).searchByVoice(str2);
                return UnitValue.INSTANCE;
            case 12:
                Exception exc = (Exception) p;
                Intrinsics.checkNotNullParameter(exc, "it");
                ErrorType errorType = ErrorType.WebViewChannelMessageProcessing;
                // Every registered listener receives the exception tagged as a WebView channel
                // processing error; with no listeners nothing is reported. listeners must be an
                // ArrayList or the cast throws.
                Iterator it = ((ArrayList) ((WebViewHost) this.info).listeners).iterator();
                while (it.hasNext()) {
                    ((ErrorListener) it.next()).onError(exc, errorType);
                }
                return UnitValue.INSTANCE;
            case 13:
                Exception exc2 = (Exception) p;
                Intrinsics.checkNotNullParameter(exc2, "it");
                EventTaskRunner taskRunner = (EventTaskRunner) this.info;
                // Reported with the runner's own report context attached.
                taskRunner.errorReporter.reportError(exc2, ErrorType.EventProcessingTaskExecution, taskRunner.getReportContext());
                return UnitValue.INSTANCE;
            case 14:
                Exception exc3 = (Exception) p;
                // The exception is handed unchanged to the pair's onCallClicked function.
                Intrinsics.checkNotNullParameter(exc3, "it");
                ((CallbackPair) this.info).onCallClicked.invoke(exc3);
                return UnitValue.INSTANCE;
            case 15:
                Exception exc4 = (Exception) p;
                // Reported as a metrics worker error with no extra context.
                Intrinsics.checkNotNullParameter(exc4, "it");
                ((TelemetryErrorReporter) this.info).reportError(exc4, ErrorType.ReportMetricsWorker, null);
                return UnitValue.INSTANCE;
            case 16:
                // Ignores the creation arguments and returns the same factory held by the
                // callback's target on every call.
                CreationArgs args = (CreationArgs) p;
                Intrinsics.checkNotNullParameter(args, "it");
                InitializerFactory factory = (InitializerFactory) ((ActivityResultCallback) this.info).target;
                Intrinsics.checkNotNullParameter(factory, "$this_asFactory");
                return factory;
            case 17:
                Date date = (Date) p;
                Intrinsics.checkNotNullParameter(date, "newTimestamp");
                // The replay integration's capture strategy (private in it): a segment sent, the next
                // one starts at the new timestamp.
                CaptureStrategy strategy = (CaptureStrategy) this.info;
                // Advances the segment count by one before setting its timestamp. For example,
                // segment 4 becomes 5 and starts at date.
                strategy.setCurrentSegment(strategy.getCurrentSegment() + 1);
                strategy.setSegmentTimestamp(date);
                return UnitValue.INSTANCE;
            case 18:
                ArrayList arrayList = (ArrayList) p;
                Intrinsics.checkNotNullParameter(arrayList, "mViews");
                // The root views spy's own list is private; what its adds do, each view added told to
                // every listener, is done here, and the window manager keeps the list it has.
                for (Object view : arrayList) {
                    // Listeners are looked up again for each view, and every view is reported as
                    // added, never as removed.
                    for (OnRootViewsChangedListener listener : ((RootViewsSpy) this.info).getListeners()) {
                        listener.onRootViewsChanged((View) view, true);
                    }
                }
                return arrayList;
            case 19:
                io.sentry.T t = (io.sentry.T) p;
                Intrinsics.checkNotNullParameter(t, "it");
                // The response code is passed to p under the key http.response.status_code. b is
                // called with the value fromHttpStatusCode gives only when w() returns null.
                okhttp3.Response apiResponse = (okhttp3.Response) this.info;
                t.p(apiResponse.code(), "http.response.status_code");
                if (t.w() == null) {
                    t.b(io.sentry.M1.fromHttpStatusCode(apiResponse.code()));
                }
                return UnitValue.INSTANCE;
            // The Number is widened to a Long body size on the Sentry request.
            case 20:
                ((io.sentry.protocol.Request) this.info).setBodySize(Long.valueOf(((Number) p).longValue()));
                return UnitValue.INSTANCE;
            // Same as case 20, but for the Sentry response; any variant outside 0 to 20 lands
            // here.
            default:
                ((io.sentry.protocol.Response) this.info).setBodySize(Long.valueOf(((Number) p).longValue()));
                return UnitValue.INSTANCE;
        }
    }
}
