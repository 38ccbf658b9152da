// Stand-ins for Microsoft Clarity's web-view capture pieces (com.microsoft.clarity, which no registry here
// serves) that CoroutineLambda's cases 10 and 11 name: the tracked web view, the script states, the callbacks
// of the script's evaluation and of its message port, and the listener that records the web view's events.
package app.core

import android.webkit.ValueCallback
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import com.microsoft.clarity.models.observers.WebViewStatus
import com.microsoft.clarity.models.telemetry.ErrorType
import java.lang.ref.WeakReference

/** A tracked web view: the view (weakly), the session and sequence its events carry, and its status. */
class WebViewRef(webView: WebView, @JvmField val sessionId: String, @JvmField val sequence: Long) {
    @JvmField val webViewRef = WeakReference(webView)
    @JvmField var status: WebViewStatus? = null
}

/** The script's states as the page reports them (Undefined, Inactive, WaitingChannel, Active, Skipped). */
object ClarityJsStates {
    @JvmField val values = intArrayOf(1, 2, 3, 4, 5)
}

/** Once the script is in the page, evaluates its start call. */
class ScriptResultCallback(private val webView: WebView, private val startCall: String) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        webView.evaluateJavascript(startCall, null)
    }
}

/** A message on the web view's port goes to the host's listeners (CoroutineLambda's last case). */
class PortMessageCallback(
    private val ref: WebViewRef,
    private val host: WebViewHost,
    private val webView: WebView
) : WebMessagePort.WebMessageCallback() {
    override fun onMessage(port: WebMessagePort?, message: WebMessage?) {
        CoroutineLambda(host, message, ref, webView, 11).invoke()
    }
}

/** The message that hands the page its end of the channel. */
object WebMessageEncoder {
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun encode(ports: Array<WebMessagePort>): WebMessage = WebMessage("", ports)
}

/** A host listener: records the web view's events in its session and logs the channel's failures. */
class WebViewEventListener(@JvmField val session: CaptureSession) : ErrorListener {
    override fun onError(exception: Exception, errorType: ErrorType) {
        CaptureSession.report(session, exception, errorType)
    }
}
