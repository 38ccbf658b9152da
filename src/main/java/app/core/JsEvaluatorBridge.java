/*
 * Adapter whose methods each cast the held object to a different type, so the holder's runtime
 * type decides which method is usable. evaluate forwards to a remote script evaluator and always
 * returns null. canRetry reads client state.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.HashMap;

public final class JsEvaluatorBridge implements CustomEvaluator {

    public final Object holder;

    @Override
    public Object evaluate(HashMap trigger, String addendum) {
        try {
            ((ScriptEvaluator) ((ServiceProxy) this.holder).service).evaluate(trigger, addendum);
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and swallowed; the caller still gets null.
            ComposeHelpers.warn("Error calling customEvaluator proxy:".concat(String.valueOf(e.getMessage())));
        }
        return null;
    }

    public boolean canRetry() {
        ClientOps ops = (ClientOps) this.holder;
        // True only when the identifier is empty and the session info reports level 3 as loggable.
        if (TextUtils.isEmpty(ops.identifier)) {
            SessionInfo sessionInfo = ops.sessionInfo;
            ClientOps.checkInitialized(sessionInfo);
            if (sessionInfo.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public JsEvaluatorBridge(Object obj) {
        this.holder = obj;
    }

}
