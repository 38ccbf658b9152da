// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves.
// Session recording is not rebuilt; this holds only what the app's code calls.
package com.microsoft.clarity.models.observers;

/** A message a web view's script posted, tagged with the session, sequence and view it came from. */
public class SerializedWebViewEvent {
    public static final Companion Companion = new Companion();

    public final String data;
    public final String sessionId;
    public final long sequence;
    public final int webViewHashCode;

    public SerializedWebViewEvent(String data, String sessionId, long sequence, int webViewHashCode) {
        this.data = data;
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.webViewHashCode = webViewHashCode;
    }

    public static final class Companion {
        public SerializedWebViewEvent create(String data, String sessionId, long sequence, int webViewHashCode) {
            return new SerializedWebViewEvent(data, sessionId, sequence, webViewHashCode);
        }
    }
}
