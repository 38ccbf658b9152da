/*
 * Holds every argument of one a_2.k call so that the call can be repeated. Invoking it with a
 * composer and a changed value re-runs a_2.k with the captured chat, content, view model, flags
 * and callbacks. It also passes the given composer, adjusted changed flags and the captured
 * defaults mask, then returns Unit. Whatever $kind holds, both switch branches make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import app.core.ComposeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;

public final class ChatContent extends Lambda implements Function2 {
    /**
     * Chooses the switch branch; the constructor takes it as its last argument.
     */
    public final int $kind;
    public final Chat $chat;
    public final Function2 $content;
    public final MainViewModel $viewModel;
    public final boolean $showInput;
    public final boolean $showHistory;
    public final Function1 $onSend;
    public final Function1 $onRetry;
    public final Function1 $onScroll;
    public final Function1 $onDismiss;
    public final Function1 $onOpen;
    /**
     * The changed flags of the original call, which are adjusted before reuse, while $$default is
     * passed on as it was.
     */
    public final int $$changed;
    public final int $$default;

    public ChatContent(Chat chat, Function2 content, MainViewModel viewModel, boolean showInput, boolean showHistory,
            Function1 onSend, Function1 onRetry, Function1 onScroll, Function1 onDismiss, Function1 onOpen,
            int changed, int defaults, int kind) {
        super(2);
        this.$kind = kind;
        this.$chat = chat;
        this.$content = content;
        this.$viewModel = viewModel;
        this.$showInput = showInput;
        this.$showHistory = showHistory;
        this.$onSend = onSend;
        this.$onRetry = onRetry;
        this.$onScroll = onScroll;
        this.$onDismiss = onDismiss;
        this.$onOpen = onOpen;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                ((Number) changedArg).intValue();
                // ORs in 1 before normalising through updateChangedFlags, so stored flags of 6
                // enter as 7.
                int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 onDismiss = this.$onDismiss;
                Function1 onOpen = this.$onOpen;
                io.sentry.config.a_2.k(this.$chat, this.$content, this.$viewModel, this.$showInput,
                        this.$showHistory, this.$onSend, this.$onRetry, this.$onScroll, onDismiss, onOpen, composer,
                        updatedFlags, this.$$default);
                return UnitValue.INSTANCE;
            }
            default: {
                ((Number) changedArg).intValue();
                int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
                Function1 onDismiss = this.$onDismiss;
                Function1 onOpen = this.$onOpen;
                io.sentry.config.a_2.k(this.$chat, this.$content, this.$viewModel, this.$showInput,
                        this.$showHistory, this.$onSend, this.$onRetry, this.$onScroll, onDismiss, onOpen, composer,
                        updatedFlags, this.$$default);
                return UnitValue.INSTANCE;
            }
        }
    }
}
