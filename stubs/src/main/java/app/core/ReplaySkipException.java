// Stand-in for Microsoft Clarity's exception that skips a session's recording (Clarity is not served).
package app.core;

public class ReplaySkipException extends Exception {
    public ReplaySkipException(String message) {
        super(message);
    }
}
