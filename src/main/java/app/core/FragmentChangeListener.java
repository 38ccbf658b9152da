/*
 * Routes four kinds of change callback to one y instance, with $switch_field choosing the value
 * type: Configuration, Integer, WindowModeChange or PictureModeChange. Every variant does nothing
 * unless manager.N() returns true, and each forwarded call includes a false argument.
 */
package app.core;

import android.content.res.Configuration;

import androidx.fragment.app.y;

public final class FragmentChangeListener
    implements ValueConsumer {
    public final int $switch_field;

    public final y $receiver;

    public FragmentChangeListener(
        y manager, int i) {
        this.$switch_field = i;
        this.$receiver = manager;
    }

    @Override

    public final void accept(Object obj) {
        switch ($switch_field) {
            case 0: {
                Configuration configuration = (Configuration)obj;
                y manager = this.$receiver;
                if (manager.N()) {
                    manager.i(false, configuration);
                    return;
                }
                return;
            }
            case 1: {
                Integer num = (Integer)obj;
                y manager = this.$receiver;
                // Only the value 80 is forwarded; any other Integer is ignored.
                if (manager.N() && num.intValue() == 80) {
                    manager.m(false);
                    return;
                }
                return;
            }
            case 2: {
                WindowModeChange windowModeChange = (WindowModeChange)obj;
                y manager = this.$receiver;
                if (manager.N()) {
                    // Only the event's active flag is passed on.
                    manager.n(windowModeChange.active, false);
                    return;
                }
                return;
            }
            default: {
                PictureModeChange pictureModeChange = (PictureModeChange)obj;
                y manager = this.$receiver;
                if (manager.N()) {
                    manager.s(pictureModeChange.active, false);
                    return;
                }
                return;
            }
        }
    }
}
