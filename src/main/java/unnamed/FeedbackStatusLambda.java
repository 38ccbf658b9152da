/*
 * Handles a press on a like or dislike control as a toggle: based on liked, it writes the new
 * selection into statusState and then reports a status to onStatus. Even kinds from 0 to 14 work
 * with DisLike, while odd kinds and every value outside that range, negatives included, work with
 * Like. In both, a true liked means the press clears: statusState gets null and onStatus gets
 * Default. Otherwise both get the same Like or DisLike value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.p01;

import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.FeedbackStatus;

public final class FeedbackStatusLambda extends Lambda implements Function0 {

    /**
     * Branch selector; for example kind 4 works with DisLike and kind 7 with Like, while kind 16
     * goes to the default and works with Like even though it is even.
     */
    public final int kind;

    /**
     * Decides between clearing and selecting; it is read once per invoke and never changes, so
     * every invoke of one instance takes the same path.
     */
    public final boolean liked;

    /**
     * Receives Default when clearing and Like or DisLike when selecting; it is called after
     * statusState is written, so it can read the new value.
     */
    public final Function1 onStatus;

    /**
     * Holds the selection shown by the control; invoke writes null to it, never Default, when
     * clearing, and writes the chosen Like or DisLike otherwise.
     */
    public final p01 statusState;

    /**
     * Arguments come as liked, onStatus, statusState, kind; all four are stored without checks.
     */
    public FeedbackStatusLambda(boolean liked, Function1 onStatus, p01 statusState, int kind) {
        super(0);
        this.kind = kind;
        this.liked = liked;
        this.onStatus = onStatus;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Worked example for kind 0 with liked true: next is Default and selected is null,
                // so statusState is cleared and onStatus receives Default.
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                // With liked false the same kind gives DisLike for both values, so the state and
                // the callback agree.
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                // Writing the state first means any reader triggered by the callback already sees
                // the updated selection.
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Kind 1 mirrors kind 0 with Like: liked false stores Like and reports Like, liked
                // true stores null and reports Default.
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 2: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 3: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 4: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 5: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 6: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 7: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 8: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 9: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 10: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 11: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 12: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 13: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            case 14: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.DisLike;
                FeedbackStatus selected = active ? null : FeedbackStatus.DisLike;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
            // Reached for kind 15 and every value outside 0 to 14; it always works with Like.
            default: {
                boolean active = liked;
                FeedbackStatus next = active ? FeedbackStatus.Default : FeedbackStatus.Like;
                FeedbackStatus selected = active ? null : FeedbackStatus.Like;
                statusState.setValue(selected);
                onStatus.invoke(next);
                return UnitValue.INSTANCE;
            }
        }
    }
}
