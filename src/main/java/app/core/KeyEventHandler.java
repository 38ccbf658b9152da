/*
 * Key event node that passes key up and key down events, wrapped in KeyEventWrapper, to optional
 * handler functions.
 */
package app.core;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler extends AbstractNodeBase implements KeyEventListener {
    public Function1 keyDownHandler;
    public Function1 keyUpHandler;

    @Override
    public final boolean handleKeyUp(KeyEvent keyEvent) {
        Function1 function1 = this.keyUpHandler;
        // With no handler set, the event is reported as not consumed. Otherwise the handler's
        // Boolean result decides.
        return function1 != null && ((Boolean) function1.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }

    @Override
    public final boolean handleKeyDown(KeyEvent keyEvent) {
        Function1 function1 = this.keyDownHandler;
        return function1 != null && ((Boolean) function1.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
}
