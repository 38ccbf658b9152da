/*
 * Maps each FeedbackStatus ordinal to a small case number: DisLike to 1, Like to 2, and any other
 * constant to 0.
 */
package app.core;

import com.ixnevia.zigap.model.chat.FeedbackStatus;

public abstract class FeedbackStatusSwitchMap {
    public static final int[] $SwitchMap$com$ixnevia$zigap$model$chat$FeedbackStatus;

    static {
        int[] is = new int[FeedbackStatus.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            is[FeedbackStatus.DisLike.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeedbackStatus.Like.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnevia$zigap$model$chat$FeedbackStatus = is;
    }
}
