/*
 * Maps each ContactAction ordinal to a case number: EDIT is 1, DELETE is 2 and every other
 * constant is 0. A constant missing at run time is skipped through the NoSuchFieldError catch.
 */
package app.core;

import com.ixnevia.zigap.model.contact.ContactAction;

public abstract class ContactActionMap {
    public static final int[] $SwitchMap$com$ixnevia$zigap$model$contact$ContactAction;

    static {
        int[] is = new int[ContactAction.values().length];
        try {
            is[ContactAction.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContactAction.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnevia$zigap$model$contact$ContactAction = is;
    }
}
