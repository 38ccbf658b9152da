package app.core;

import android.content.Context;
import kotlin.Unit;

/** The empty player's launched effect, keyed on Unit; it holds the screen's context and has nothing to load. */
public final class PlayerContextEffect implements SuspendFunction2 {
    private final Context context;

    public PlayerContextEffect(Context context, Object continuation) {
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
