/*
 * Binds a string to a one-argument callback as a no-argument action; all five branches, and so
 * every kind, pass the same text to the callback once and return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

public final class StringActionLambda extends Lambda implements Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public final String text;

    /**
     * Unlike the chat and episode wrappers, kind comes first here, then text, then callback.
     */
    public StringActionLambda(int kind, String text, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 

                callback.invoke(text);
                return UnitValue.INSTANCE;
            case 1: 

                callback.invoke(text);
                return UnitValue.INSTANCE;
            case 2: 

                callback.invoke(text);
                return UnitValue.INSTANCE;
            case 3: 

                callback.invoke(text);
                return UnitValue.INSTANCE;
            default: 

                callback.invoke(text);
                return UnitValue.INSTANCE;
        }
    }
}
