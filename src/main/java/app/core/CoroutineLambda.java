/*
 * Packs up to four captured objects and an opcode into one zero-argument callback, and invoke()
 * picks the action by opcode. The actions are: rendering or updating with captured arguments,
 * focus and keyboard signalling for a text field, starting a fragment transition, resetting keyed
 * state, driving a bottom sheet, toggling and deleting favorites, and stepping through a list. The
 * rest check, inject and wire a Clarity script into a WebView, or forward its messages to
 * listeners. The four fields are typed Object and cast inside each branch, so a capture of the
 * wrong type fails only when that branch runs, with ClassCastException. Most branches return
 * UnitValue.INSTANCE; opcode 1 returns TRUE and opcode 9 returns whatever startCoroutine returns.
 */
package app.core;

import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.DialogProperties;
import androidx.fragment.app.FragmentTransitionImpl;

import com.microsoft.clarity.models.DynamicConfig;
import com.microsoft.clarity.models.LogLevel;
import com.microsoft.clarity.models.MaskingMode;
import com.microsoft.clarity.models.observers.SerializedWebViewEvent;
import com.microsoft.clarity.models.observers.WebViewStatus;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

import j$.util.Objects;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;

/**
 * Any opcode outside 0 to 10 falls to the default branch, which forwards a WebView message.
 */
public final class CoroutineLambda extends Lambda implements Callback0 {
    public final int opcode;
    /**
     * Which slot holds what depends on the opcode, and the typed constructors do not fill the
     * slots in parameter order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Opcode 7: the list goes to third and the callback to second, matching the casts in case 7.
     */
    public CoroutineLambda(FocusManager typography, List dots, Callback0 callback, Counter counter) {
        super(0);
        this.opcode = 7;
        this.first = typography;
        this.third = dots;
        this.second = callback;
        this.fourth = counter;
    }

    /**
     * Opcode 4: the scope lands in third, the saved state in fourth and the completion callback in
     * second.
     */
    public CoroutineLambda(SheetState sourceFlow, CoroutineScope2 coroutineScope2, SavedState savedState, Callback0 callback) {
        super(0);
        this.opcode = 4;
        this.first = sourceFlow;
        this.third = coroutineScope2;
        this.fourth = savedState;
        this.second = callback;
    }

    /**
     * Opcode 8: the callback passed first is stored in second and invoked after both deletions;
     * the two states go to first and fourth.
     */
    public CoroutineLambda(CoroutineLambda coroutineLambda, MutableState mutableState, SavedMusicViewModel savedMusicViewModel, MutableState mutableState2) {
        super(0);
        this.opcode = 8;
        this.second = coroutineLambda;
        this.first = mutableState;
        this.third = savedMusicViewModel;
        this.fourth = mutableState2;
    }

    /**
     * Used for every other opcode; arguments are stored in order, so callers must place them as
     * the chosen branch casts them.
     */
    public CoroutineLambda(Object first, Object second, Object third, Object fourth, int opcode) {
        super(0);
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                ((Renderer) this.first).render((Callback0) this.second, (DialogProperties) this.third, (LayoutDirection) this.fourth);
                return UnitValue.INSTANCE;
            case 1:
                // When the field has no focus, focus is requested but the work continues, and TRUE
                // is returned either way.
                if (!((Guard) this.first).isReady()) {
                    FocusRequester reporter = (FocusRequester) this.second;
                    reporter.requestFocus();
                }
                InsetsState insetsState = (InsetsState) this.third;
                // A unit is offered to the channel only when the keyboard type is neither 7
                // (Password) nor 8 (NumberPassword).
                if (!Flags.hasFlag(insetsState.type, 7) && !Flags.hasFlag(insetsState.type, 8)) {
                    TextInputSession textInputSession = (TextInputSession) this.fourth;
                    Channel3 channel = textInputSession.getChannel();
                    // A missing channel is skipped silently; the return value stays TRUE.
                    if (channel != null) {
                        ((Channel3) channel).offer(UnitValue.INSTANCE);
                    }
                }
                return Boolean.TRUE;
            case 2:
                androidx.fragment.app.g effect = (androidx.fragment.app.g) this.first;
                FragmentTransitionImpl transitionController = effect.f;
                ViewGroup viewGroup = (ViewGroup) this.second;
                // The controller's result for the container in second and the object in third is
                // stored on the effect before it is tested. A null result therefore stays stored
                // and then throws IllegalStateException naming both.
                if ((effect.q = transitionController.controlDelayedTransition(viewGroup, this.third)) == null) {
                    String message = "Unable to start transition " + this.third + " for container " + viewGroup + ".";
                    throw new IllegalStateException(message.toString());
                }
                // The task built from the effect and the container is handed out through the
                // holder in fourth rather than run here.
                RunnableTask deferredAction = new RunnableTask(effect, 16, viewGroup);
                ((GenderHolder) this.fourth).value = deferredAction;
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(effect.d);
                    Objects.toString(effect.e);
                }
                return UnitValue.INSTANCE;
            case 3:
                KeyedState keyedState = (KeyedState) this.second;
                // The key and value in first and third replace the state's pair only when either
                // one differs. In that case a new KeyedFlow is built from the source in fourth,
                // the state value is set to true, isLoaded is cleared and isPending is set.
                // Example: a stored pair (a, 1) with captures (a, 2) resets everything; captures
                // (a, 1) leave the state untouched.
                if (!RuntimeChecks.areEqual(this.first, keyedState.key) || !RuntimeChecks.areEqual(this.third, keyedState.value)) {
                    keyedState.key = this.first;
                    Object newValue = this.third;
                    keyedState.value = newValue;
                    keyedState.flow = new KeyedFlow((FlowSource) this.fourth, keyedState.scope, keyedState.key, newValue, null);
                    keyedState.state.stateValue.setValue(Boolean.TRUE);
                    keyedState.isLoaded = false;
                    keyedState.isPending = true;
                }
                return UnitValue.INSTANCE;
            case 4:
                SheetState sourceFlow = (SheetState) this.first;
                SheetValue sheetPosition = sourceFlow.getCurrentValue();
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.third;
                // From an expanded sheet that also has a partially expanded state, two coroutines
                // are launched side by side on the same scope and the callback in second is not
                // used. Any other position launches one coroutine and calls that callback through
                // CallbackAdapter3 when the job completes.
                if (sheetPosition == SheetValue.Expanded && sourceFlow.getHasPartiallyExpandedState()) {
                    AppUtils.startCoroutine(coroutineScope, null, null, new LoadTask((SavedState) this.fourth, null), 3);
                    AppUtils.startCoroutine(coroutineScope, null, null, new SuspendCallContinuation(sourceFlow, null), 3);
                    return UnitValue.INSTANCE;
                }
                AppUtils.startCoroutine(coroutineScope, null, null, new PendingActionRunner(sourceFlow, null), 3).invokeOnCompletion(new CallbackAdapter3((Callback0) this.second, 2));
                return UnitValue.INSTANCE;
            case 5:
                ((Controller) this.first).update((Callback0) this.second, (ContentState) this.third, (LayoutDirection) this.fourth);
                return UnitValue.INSTANCE;
            case 6:
                MusicPlayerViewModel musicPlayerViewModel = (MusicPlayerViewModel) this.first;
                Function1 callback = (Function1) this.third;
                Function1 callback2 = (Function1) this.fourth;
                musicPlayerViewModel.toggleFavorite((MusicTrack) this.second, callback, callback2);
                return UnitValue.INSTANCE;
            case 7:
                FocusManager typographyHolder = (FocusManager) this.first;
                typographyHolder.clearFocus(false);
                Counter counter = (Counter) this.fourth;
                // Focus is cleared first; the counter then advances while it is below the list's
                // last index, and at or past that index the callback runs instead. Example: with 3
                // items, current 1 becomes 2, and current 2 invokes the callback. An empty list
                // gives a last index of -1, so a current of 0 goes straight to the callback.
                if (counter.current() < ((List) this.third).size() - 1) {
                    counter.setCurrent(counter.current() + 1);
                } else {
                    ((Callback0) this.second).invoke();
                }
                return UnitValue.INSTANCE;
            case 8:
                // The two states are handled independently. A non-null track is removed from the
                // local list and deleted as a favorite with flag false, and a non-null episode
                // likewise with flag true. The callback in second runs after both, even when both
                // states are null.
                MutableState mutableState = (MutableState) this.first;
                SavedMusicViewModel savedMusicViewModel = (SavedMusicViewModel) this.third;
                MusicTrack musicTrack = (MusicTrack) mutableState.getValue();
                if (musicTrack != null) {
                    savedMusicViewModel.removeMusicFromLocalList(musicTrack.getId());
                    savedMusicViewModel.deleteFavorite(musicTrack.getId(), false);
                }
                MutableState mutableState2 = (MutableState) this.fourth;
                EpisodeDetail episodeDetail = (EpisodeDetail) mutableState2.getValue();
                if (episodeDetail != null) {
                    savedMusicViewModel.removeEpisodeFromLocalList(episodeDetail.getId());
                    savedMusicViewModel.deleteFavorite(episodeDetail.getId(), true);
                }
                ((Callback0) this.second).invoke();
                return UnitValue.INSTANCE;
            // Both states are cleared before the coroutine starts.
            case 9:
                ((MutableState) this.second).setValue(null);
                ((MutableState) this.third).setValue(null);
                return AppUtils.startCoroutine((CoroutineScope2) this.first, null, null, new SuspendSourceWaiter((DelayedActionRunner) this.fourth, null), 3);
            case 10:
                WebView webView = (WebView) this.first;
                // Without a URL nothing is checked or injected; the branch falls through to the
                // log and return at the bottom.
                if (webView.getUrl() != null) {
                    WebViewHost webViewHost = (WebViewHost) this.second;
                    List allowedDomains = webViewHost.settings.getAllowedDomains();
                    String url = webView.getUrl();
                    RuntimeChecks.checkNotNull(url);
                    // A URL that fails to parse is only logged and leaves url2 null, which skips
                    // the domain check and goes straight on to the script-state lookup.
                    URL url2 = null;
                    try {
                        url2 = new URL(url);
                    } catch (Exception e) {
                        TaskLogger.error("Failed to parse URL " + url + " because of " + e + ".");
                    }
                    WebViewRef webViewRef = (WebViewRef) this.third;
                    if (url2 != null) {
                        String host = url2.getHost();
                        String protocol = url2.getProtocol();
                        // The page is rejected only if every exception fails: a listed host, a "*"
                        // entry, the file protocol, or the host appassets.androidplatform.net or
                        // localhost. Example: an https page whose host is absent from an allowed
                        // list without "*" is marked NotAllowed and returns before any script
                        // work.
                        if (!allowedDomains.contains(host) && !allowedDomains.contains("*") && !RuntimeChecks.areEqual(protocol, "file") && !RuntimeChecks.areEqual(host, "appassets.androidplatform.net") && !RuntimeChecks.areEqual(host, "localhost")) {
                            WebViewHost.updateStatus(webViewHost, webViewRef, WebViewStatus.NotAllowed);
                            TaskLogger.info("WebView domain is not allowed.");
                            return UnitValue.INSTANCE;
                        }
                    }
                    // Find the script state whose ordinal matches the evaluated result
                    int[] states = new int[5];
                    // The loop reads a local copy of five entries; each entry minus one is
                    // compared with the number parsed from the result in fourth.
                    System.arraycopy(ClarityJsStates.values, 0, states, 0, 5);
                    for (int index = 0; index < 5; index++) {
                        int state = states[index];
                        if (state == 0) {
                            throw null;
                        }
                        int i2 = state - 1;
                        String result = (String) this.fourth;
                        RuntimeChecks.checkNotNullExpressionValue(result, "result");
                        // Integer.parseInt throws NumberFormatException when the text taken from
                        // the result is not a plain integer, so a malformed result ends this call
                        // with that exception.
                        if (i2 == Integer.parseInt(StringUtils.takeUntil(result, '\"'))) {
                            if (state == 0) {
                                throw null;
                            }
                            // Matched values follow the names logged below: 0 is Undefined and
                            // triggers injection, 2 is WaitingChannel and opens a message channel,
                            // 3 is Active, 4 is Skipped, and 1 (Inactive) only logs.
                            if (i2 == 0) {
                                TaskLogger.info("Injecting Clarity.");
                                // The arguments take the form
                                // id,drawingId,"mask","unmask",visible. Both selector sets are
                                // quote-escaped JSON arrays, and visible is the negation of
                                // isHidden.
                                StringBuilder sb = new StringBuilder();
                                sb.append(webView.getId());
                                sb.append(',');
                                sb.append(webView.getUniqueDrawingId());
                                sb.append(",\"");
                                DynamicConfig dynamicConfig = webViewHost.config;
                                Set webMaskSelectors = dynamicConfig.getWebMaskSelectors();
                                String maskJson = new JSONArray(webMaskSelectors).toString();
                                RuntimeChecks.checkNotNullExpressionValue(maskJson, "JSONArray(set).toString()");
                                sb.append(FlowUtils.escapeQuotes(maskJson));
                                sb.append("\",\"");
                                // "body" is added to the unmask selectors only when the masking
                                // mode is Relaxed, "body" is not already there and the view is not
                                // hidden; any other combination sends the configured set as is.
                                // Example: Relaxed mode, unmask set {".a"} and a visible view send
                                // both .a and body.
                                if (dynamicConfig.getMaskingMode() != MaskingMode.Relaxed || dynamicConfig.getWebUnmaskSelectors().contains("body") || webViewHost.isHidden(webView)) {
                                    Set webUnmaskSelectors = dynamicConfig.getWebUnmaskSelectors();
                                    String unmaskJson = new JSONArray(webUnmaskSelectors).toString();
                                    RuntimeChecks.checkNotNullExpressionValue(unmaskJson, "JSONArray(set).toString()");
                                    sb.append(FlowUtils.escapeQuotes(unmaskJson));
                                } else {
                                    String unmaskJson = new JSONArray(SetsKt.plus(dynamicConfig.getWebUnmaskSelectors(), "body")).toString();
                                    RuntimeChecks.checkNotNullExpressionValue(unmaskJson, "JSONArray(set).toString()");
                                    sb.append(FlowUtils.escapeQuotes(unmaskJson));
                                }
                                sb.append("\",");
                                sb.append(!webViewHost.isHidden(webView));
                                String arguments = sb.toString();
                                String template = webViewHost.template;
                                String placeholder = webViewHost.placeholder;
                                // The formatted text goes to ScriptResultCallback, while
                                // evaluateJavascript runs the host's script; the status is set to
                                // Loading before that script starts.
                                String format = NumberParser.format(template, placeholder, arguments);
                                WebViewHost.updateStatus(webViewHost, webViewRef, WebViewStatus.Loading);
                                ScriptResultCallback scriptCallback = new ScriptResultCallback(webView, format);
                                webView.evaluateJavascript(webViewHost.script, scriptCallback);
                                return UnitValue.INSTANCE;
                            } else if (i2 == 2) {
                                TaskLogger.info("Sending channel port.");
                                // If the reference held by webViewRef yields null, the branch
                                // returns without creating a channel.
                                WebView webView2 = (WebView) webViewRef.webViewRef.get();
                                if (webView2 == null) {
                                    return UnitValue.INSTANCE;
                                }
                                // Ports are keyed by the view's hashCode. A port left from an
                                // earlier pass under the same key is closed before the new one
                                // replaces it in portMap at the end.
                                WebMessagePort oldPort = (WebMessagePort) webViewHost.portMap.get(webView2.hashCode());
                                if (oldPort != null) {
                                    oldPort.close();
                                }
                                WebMessagePort[] ports = webView2.createWebMessageChannel();
                                RuntimeChecks.checkNotNullExpressionValue(ports, "webView.createWebMessageChannel()");
                                // The first port stays here with the message callback; the second
                                // is transferred to the page inside a posted message whose target
                                // origin "*" matches any origin.
                                WebMessagePort localPort = ports[0];
                                WebMessagePort remotePort = ports[1];
                                localPort.setWebMessageCallback(new PortMessageCallback(webViewRef, webViewHost, webView2));
                                WebMessageEncoder.prepare();
                                WebMessage portMessage = WebMessageEncoder.encode(new WebMessagePort[]{remotePort});
                                webView2.postWebMessage(portMessage, Uri.parse("*"));
                                webViewHost.portMap.put(webView2.hashCode(), localPort);
                                return UnitValue.INSTANCE;
                            } else if (i2 == 3) {
                                TaskLogger.info("Clarity is active.");
                            } else if (i2 == 4) {
                                WebViewHost.updateStatus(webViewHost, webViewRef, WebViewStatus.Skipped);
                                TaskLogger.info("Injection skipped as Web script exists");
                            } else {
                                LogLevel logLevel = TaskLogger.logLevel;
                                TaskLogger.info("ClarityJs state " + (state == 1 ? "Undefined" : state == 2 ? "Inactive" : state == 3 ? "WaitingChannel" : state == 4 ? "Active" : state == 5 ? "Skipped" : "null") + '.');
                            }
                            return UnitValue.INSTANCE;
                        }
                    }
                    // Reached when no entry of the array matches the parsed number.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                TaskLogger.info("WebView url is null.");
                return UnitValue.INSTANCE;
            default:
                WebViewHost webViewHost2 = (WebViewHost) this.first;
                // Messages are dropped once the host is disposed, or when the message or its data
                // is null. Otherwise one event is built from the data, the session id and sequence
                // from webViewRef, and the view's hashCode. That same event object is appended to
                // the session events of each listener in list order.
                if (!webViewHost2.disposed) {
                    WebMessage webMessage = (WebMessage) this.second;
                    String data = webMessage != null ? webMessage.getData() : null;
                    if (data != null) {
                        SerializedWebViewEvent webViewEventCreate = SerializedWebViewEvent.Companion.create(data, ((WebViewRef) this.third).sessionId, ((WebViewRef) this.third).sequence, ((WebView) this.fourth).hashCode());
                        for (WebViewEventListener eventSink : (ArrayList<WebViewEventListener>) webViewHost2.listeners) {
                            eventSink.getClass();
                            RuntimeChecks.checkNotNullParameter(webViewEventCreate, "events");
                            eventSink.session.events.add(webViewEventCreate);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
