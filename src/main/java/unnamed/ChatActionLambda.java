/*
 * Wraps a one-argument callback and a chat as a no-argument action; invoking it calls the callback
 * once and returns the Unit value. Kind 6 is the only kind with its own behavior: it passes the
 * chat's text instead of the chat itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;

public final class ChatActionLambda extends Lambda implements Function0 {

    public final Function1 callback;

    public final Chat chat;

    public ChatActionLambda(Function1 callback, Chat chat, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.chat = chat;
    }

    /**
     * Selects the branch in invoke and never changes after construction; kinds 0 to 5, 7 to 10,
     * and any other value, negatives included, all pass the chat unchanged.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 1: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 2: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 3: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 4: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 5: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 6: {

        // String.valueOf makes the argument a String, so a callback built for kind 6 must accept
        // text rather than a Chat.
        String text = String.valueOf(chat.getText());
                callback.invoke(text);
                return UnitValue.INSTANCE;
            }
            case 7: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 8: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 9: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            case 10: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
            default: 

                callback.invoke(chat);
                return UnitValue.INSTANCE;
        }
    }
}
