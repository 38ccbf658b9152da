/*
 * Continuation handed back into host.handleChatEvent. invokeSuspend stores the resumed value, sets
 * the sign bit of labelState and calls handleChatEvent again with null and this object, returning
 * whatever it returns. The other public fields are not touched here.
 */
package app.core;

import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment;

public final class WakeWordContactLoader extends ContinuationBase {
    public WakeWordEventHandler wakeWordRepository;
    public WakeWordBottomSheetFragment fragment;
    public Contact contact;
    public int labelState;
    public Object pendingResult;
    public Object resumeValue;
    public final WakeWordEventHandler host;

    public WakeWordContactLoader(WakeWordEventHandler host, Continuation2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // labelState unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return this.host.handleChatEvent(null, this);
    }
}
