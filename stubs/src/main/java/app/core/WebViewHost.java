// Stand-in for Microsoft Clarity's web-view injector (com.microsoft.clarity, which no registry here serves):
// its listeners, told of a failed message from a web view's channel (CallbackAdapter case 12) and, as
// event sinks, handed the web view's events (CoroutineLambda's last case); raw, as both read it. Its
// script, which WebViewScriptRunner evaluates in a web view, is empty: the stand-in records nothing.
package app.core;

import java.util.ArrayList;

public final class WebViewHost {
    public final ArrayList listeners = new ArrayList();
    public final String script = "";
}
