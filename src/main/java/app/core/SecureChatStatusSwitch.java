/*
 * Maps each SecureChatStatus ordinal to a fixed case number, so that ACTIVE is 1, SUCCESS is 2,
 * FAILED is 3 and UNKNOWN is 4. A switch can then branch on these numbers.
 */
package app.core;

import com.ixnevia.zigap.model.card.SecureChatStatus;

public abstract class SecureChatStatusSwitch {
    public static final int[] $SwitchMap$com$ixnevia$zigap$model$card$SecureChatStatus;

    static {
        int[] ordinals = new int[SecureChatStatus.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // only for that entry. That ordinal then stays 0, which no case uses.
        try {
            ordinals[SecureChatStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SecureChatStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SecureChatStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SecureChatStatus.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnevia$zigap$model$card$SecureChatStatus = ordinals;
    }
}
