// Stand-in for Microsoft Clarity's web-view injector (com.microsoft.clarity, which no registry here serves):
// its listeners, told of a failed message from a web view's channel (CallbackAdapter case 12) and handed the web
// view's events (CoroutineLambda's last case); raw, as both read it. CoroutineLambda case 10 reads the rest: the
// allowed hosts, the masking config, the script the web view evaluates and the start call's template (its
// placeholder replaced by the arguments), and the message port kept per web view.
package app.core;

import android.webkit.WebMessagePort;
import android.webkit.WebView;

import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.DynamicConfig;
import com.microsoft.clarity.models.observers.WebViewStatus;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebViewHost {
    public final ArrayList listeners = new ArrayList();
    public final ClarityConfig settings;
    public final DynamicConfig config;
    public final String script;
    public final String template;
    public final String placeholder;
    public final HashMap<Integer, WebMessagePort> portMap = new HashMap<>();
    public boolean disposed;

    public WebViewHost(ClarityConfig settings, DynamicConfig config, String script, String template, String placeholder) {
        this.settings = settings;
        this.config = config;
        this.script = script;
        this.template = template;
        this.placeholder = placeholder;
    }

    /** A web view that is not shown on screen. */
    public boolean isHidden(WebView webView) {
        return !webView.isShown();
    }

    /** Records the web view's injection status on its ref. */
    public static void updateStatus(WebViewHost host, WebViewRef ref, WebViewStatus status) {
        ref.status = status;
    }
}
