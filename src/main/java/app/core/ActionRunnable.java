/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * kind and an untyped target, and run() switches on kind, casts target to the type that branch
 * expects and acts on it, mostly by forwarding a single call. Kind 13 is the one branch that uses
 * the private helper, which saves a string deque to SharedPreferences. Callers must pair each kind
 * with a target of the right type, since a mismatch only surfaces as ClassCastException when run()
 * executes.
 */
package app.core;

import app.core.Bq1;
import app.core.Mu1;
import app.core.Ou1;
import app.core.cw0;
import app.core.lP0;
import app.core.pt;
import app.core.sI0;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.text.Layout;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetInternals;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.models.telemetry.ErrorType;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.services.MusicService;
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment;
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch of run(); values 0 to 28 have their own case and every other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts it to,
     * or run() throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Saves the whole deque as one string under the key held in field c, with the separator taken
     * from field d.
     */
    private final void flushToPrefs() {
        pt this0 = (pt) this.target;
        // Holds the deque's monitor for the whole write, so code that also synchronizes on this
        // deque cannot change its entries while the string is being built.
        synchronized ((ArrayDeque) this0.e) {
            SharedPreferences.Editor editor = ((SharedPreferences) this0.b).edit();
            String str = (String) this0.c;
            StringBuilder sb = new StringBuilder();
            // every entry is followed by the separator
            for (String entry : (ArrayDeque<String>) this0.e) {
                sb.append(entry);
                sb.append((String) this0.d);
            }
            // commit() writes synchronously, and its boolean result is discarded.
            editor.putString(str, sb.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ControllerBuilder) this.target).refresh();
                return;
            case 1: {
                CallbackHolder this0 = (CallbackHolder) this.target;
                // Unbinds only while a connection is held and nulls it afterwards, so a second run
                // does not unbind again; the cache is cleared either way.
                ServiceConnector connector = this0.connector;
                if (connector != null) {
                    this0.context.unbindService(connector);
                    this0.connector = null;
                }
                this0.cache.items.clear();
                return;
            }
            case 2: {
                MusicService this0 = (MusicService) this.target;
                // Only waits until no other thread holds the service lock, then releases it
                // without doing anything else.
                synchronized (this0.lock) {
                    return;
                }
            }
            case 3: {
                DrawerHolder this1 = (DrawerHolder) this.target;
                // With no listener nothing happens; otherwise the click is reported with true as
                // its third argument.
                Listener listener = (Listener) this1.listener;
                if (listener != null) {
                    listener.onItemClick((ItemData) this1.item, (View) this1.view, true);
                    return;
                }
                return;
            }
            case 4: {
                NotificationDetailFragment notificationDetailFragment = (NotificationDetailFragment) this.target;
                NotificationDetailFragment fragment = notificationDetailFragment;
                cw0.w(fragment, "this$0");
                // Marks speech as stopped and puts the volume icon back; with a null binding it
                // calls cw0.n0 and throws instead.
                fragment.isTtsPlaying = false;
                NotificationDetailBinding it = fragment.binding;
                if (it != null) {
                    it.volumeButton.setImageResource(R.drawable.ic_volume);
                    return;
                } else {
                    cw0.n0("binding");
                    throw null;
                }
            }
            case 5:
                ((CounterHolder) this.target).count--;
                return;
            case 6:
                ((PopupAnchor) this.target).dismiss();
                return;
            case 7:
                ((PlayerView) this.target).invalidate();
                return;
            // ON_PAUSE fires only when no activity is resumed. ON_STOP needs none started as well,
            // and a pause sent first, so in a single run a stop is never sent without a pause.
            case 8: {
                ProcessLifecycleOwner this0 = (ProcessLifecycleOwner) this.target;
                cw0.w(this0, "this$0");
                this0.dispatchPauseIfNeeded$lifecycle_process_release();
                this0.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            }
            case 9:
                ((Poller) this.target).poll();
                return;
            case 10: {
                // Does no work itself: it posts a new PostRunnable of kind 9 for the delegate
                // resolver onto that resolver's own executor.
                DelegateResolver delegateResolver = ((Ou1) this.target).k;
                Mu1 executor = delegateResolver.executor;
                PostRunnable postRunnable = new PostRunnable(9, delegateResolver);
                ((TaskQueue) executor).post(postRunnable);
                return;
            }
            case 11:
                PlayerControl.release((PlayerControl) this.target);
                return;
            case 12: {
                unnamed.AudioRecorder this0 = (unnamed.AudioRecorder) this.target;
                this0.handlePending();
                return;
            }
            case 13:
                flushToPrefs();
                return;
            // isExecuting is cleared first so another settle step can be scheduled. Stepping
            // continues while the drag helper is still settling. Otherwise the state is set only
            // while the sheet is settling (2).
            case 14: {
                BottomSheetManager manager = (BottomSheetManager) this.target;
                manager.isExecuting = false;
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) manager.behavior;
                ViewDragHelper dragHelper = SideSheetInternals.dragHelper(sheetBehavior);
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    manager.continueSettling(manager.state);
                    return;
                } else if (sheetBehavior.getState() == 2) {
                    SideSheetInternals.setStateInternal(sheetBehavior, manager.state);
                    return;
                } else {
                    return;
                }
            }
            case 15: {
                View it2 = (View) this.target;
                ((InputMethodManager) it2.getContext().getSystemService("input_method")).showSoftInput(it2, 0);
                return;
            }
            case 16: {
                VideoSurfaceHolder this0 = (VideoSurfaceHolder) this.target;
                // Every listener's player drops the surface before the texture and the surface are
                // released, so no player is left holding a released surface; both fields are then
                // nulled, so a repeated run skips every step.
                Surface surface = this0.surface;
                if (surface != null) {
                    for (SurfaceCallback surfaceCallback : (CopyOnWriteArrayList<SurfaceCallback>) this0.listeners) {
                        surfaceCallback.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = this0.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                this0.surfaceTexture = null;
                this0.surface = null;
                return;
            }
            case 17: {
                LottieAnimationView $dots = (LottieAnimationView) this.target;
                cw0.w($dots, "$dots");
                // Stops the animation and resets it to its start, then hides it by making it
                // transparent and setting visibility 8 (View.GONE).
                $dots.cancelAnimation();
                $dots.setProgress(0.0f);
                $dots.setAlpha(0.0f);
                $dots.setVisibility(8);
                return;
            }
            case 18:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 19: {
                KeyboardRequest $this_with = (KeyboardRequest) this.target;
                // Clears the pending marker and drains the whole request list in one pass; the
                // list is emptied afterwards whatever it held.
                $this_with.pending = null;
                MutableVectorList requests = $this_with.requests;
                int size = requests.size;
                // restart: whether the input connection is started or stopped; shouldShow: keyboard visibility
                Boolean restart = null;
                Boolean shouldShow = null;
                if (size > 0) {
                    Object[] elements = requests.content;
                    int i = 0;
                    do {
                        KeyboardAction action = (KeyboardAction) elements[i];
                        // Later requests overwrite earlier ones. Ordinals 0 and 1 set both flags
                        // (TRUE or FALSE), while ordinals 2 and 3 set only shouldShow, to whether
                        // the action is ShowKeyboard, and are skipped whenever cw0.h matches
                        // restart with FALSE. For example, ordinal 1 followed by a ShowKeyboard
                        // request leaves both flags FALSE.
                        switch (action.ordinal()) {
                            case 0:
                                restart = Boolean.TRUE;
                                shouldShow = restart;
                                break;
                            case 1:
                                restart = Boolean.FALSE;
                                shouldShow = restart;
                                break;
                            case 2:
                            case 3:
                                if (!cw0.h(restart, Boolean.FALSE)) {
                                    shouldShow = Boolean.valueOf(action == KeyboardAction.ShowKeyboard);
                                }
                                break;
                        }
                        i++;
                    } while (i < size);
                }
                requests.clear();
                boolean restartImmediately = cw0.h(restart, Boolean.TRUE);
                LoadMoreBinding binding = $this_with.binding;
                // When restart is TRUE, the input is restarted before the keyboard is shown or
                // hidden.
                if (restartImmediately) {
                    ((InputMethodManager) ((ValueHolder3) binding.inputMethod).getValue()).restartInput((View) binding.view);
                }
                if (shouldShow != null) {
                    if (shouldShow.booleanValue()) {
                        ((SoftwareKeyboardControllerCompat) binding.shareHolder).show();
                    } else {
                        ((SoftwareKeyboardControllerCompat) binding.shareHolder).hide();
                    }
                }
                // When restart is FALSE, the restart comes after the show or hide step instead.
                if (cw0.h(restart, Boolean.FALSE)) {
                    ((InputMethodManager) ((ValueHolder3) binding.inputMethod).getValue()).restartInput((View) binding.view);
                    return;
                }
                return;
            }
            case 20: {
                GradientTextHolder gradientTextHolder = (GradientTextHolder) this.target;
                GradientTextHolder this$0 = gradientTextHolder;
                cw0.w(this$0, "this$0");
                TextView it3 = this$0.textView;
                // The gradient runs horizontally from 0 to the measured width of the current text
                // and vertically to the text size, between two fixed colours, and is clamped
                // beyond its ends. Because it is measured here, it fits only the text present when
                // this runs.
                LinearGradient shader = new LinearGradient(0.0f, 0.0f, it3.getPaint().measureText(it3.getText().toString()), it3.getTextSize(), new int[]{Color.parseColor("#C07AFF"), Color.parseColor("#A14EFF")}, (float[]) null, Shader.TileMode.CLAMP);
                it3.getPaint().setShader(shader);
                return;
            }
            case 21:
                VoiceHistoryFragment.hideKeyboard((VoiceHistoryFragment) this.target);
                return;
            case 22: {
                VoiceTextInputFragment voiceTextInputFragment = (VoiceTextInputFragment) this.target;
                VoiceTextInputFragment fragment2 = voiceTextInputFragment;
                cw0.w(fragment2, "this$0");
                // The layout is null before the text view has been laid out, and in that case
                // nothing scrolls.
                Layout layout = fragment2.getBinding().inputText.getLayout();
                if (layout != null) {
                    int line = layout.getLineForOffset(fragment2.getBinding().inputText.getSelectionStart());
                    int y = layout.getLineTop(line);
                    NestedScrollView $this$run$iv = fragment2.getBinding().scrollView;
                    // The target is the top of the caret's line in scroll-view content
                    // coordinates: its top inside the text plus the container's top. The deltas
                    // move the scroll position to that y and x back to 0; for example, line top
                    // 120, container top 40 and scrollY 100 scroll down by 60.
                    int childY = y + fragment2.getBinding().contentContainer.getTop();
                    $this$run$iv.smoothScrollBy(0 - $this$run$iv.getScrollX(), childY - $this$run$iv.getScrollY());
                    return;
                }
                return;
            }
            case 23: {
                PendingIntentTask task = (PendingIntentTask) this.target;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(task.intent.getAction());
                sb.append(" finishing.");
                io.sentry.android.core.r.t("FirebaseMessaging", sb.toString());
                // Builds a message naming the intent action, hands it with the tag to
                // io.sentry.android.core.r.t, then finishes the task's completion with null.
                task.completion.finish(null);
                return;
            }
            case 24: {
                TaskHolder $this_requestTrials = (TaskHolder) this.target;
                // Runs nothing here: it enqueues an lP0 of kind 29 wrapping the holder onto the
                // holder's dispatcher.
                lP0 callback = new lP0(29, $this_requestTrials);
                ((WorkQueue) $this_requestTrials.dispatcher).enqueue(callback);
                return;
            }
            case 25: {
                TracingDataLayer layer = (TracingDataLayer) this.target;
                TracingDataLayer this$02 = layer;
                cw0.w(this$02, "this$0");
                while (true) {
                    Bq1 objectRef = new Bq1();
                    Bq1 errorForEvent$iv = new Bq1();
                    errorForEvent$iv.a = ErrorType.EventProcessing;
                    sI0.d(new DispatchFunction2(this$02, errorForEvent$iv, objectRef, 0), new ProcessingCallback(this$02, errorForEvent$iv, objectRef, 28), null, 10);
                }
            }
            case 26:
                com.adivery.sdk.i1.a((com.adivery.sdk.i1) this.target);
                return;
            case 27:
                com.adivery.sdk.n.a((Application) this.target);
                return;
            case 28:
                com.adivery.sdk.n0.a((com.adivery.sdk.n0) this.target);
                return;
            default:
                com.adivery.sdk.p1.f((com.adivery.sdk.p1) this.target);
                return;
        }
    }
}
