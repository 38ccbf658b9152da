/*
 * Runnable that evaluates the owner's script field in the given WebView and discards the result,
 * since no callback is passed. Both switch branches do the same work, so mode does not change the
 * behaviour.
 */
package app.core;

import android.webkit.WebView;

public final class WebViewScriptRunner implements Runnable {
    public final int mode;
    public final WebView webView;
    public final WebViewHost owner;

    public WebViewScriptRunner(WebView obj, WebViewHost obj2, int mode) {
        this.mode = mode;
        webView = obj;
        owner = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                WebView view = this.webView;
                NullChecks.checkParameter(view, "$it");
                WebViewHost host = this.owner;
                NullChecks.checkParameter(host, "this$0");
                // WebView requires evaluateJavascript to run on its UI thread, so this Runnable
                // has to be run there.
                view.evaluateJavascript(host.script, null);
                return;
            }
            default: {
                WebView view = this.webView;
                NullChecks.checkParameter(view, "$it");
                WebViewHost host = this.owner;
                NullChecks.checkParameter(host, "this$0");
                view.evaluateJavascript(host.script, null);
                return;
            }
        }
    }
}
