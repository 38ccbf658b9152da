/*
 * One-argument lambda tied to a dialog owner. Mode 0 acts as a disposable effect: it shows the
 * dialog and returns a DeferredAction built around it as the disposal. Any other mode handles a
 * back event and invokes the owner's dismiss action only while its back callback is enabled.
 */
package app.core;

import android.app.Dialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DialogActionHandler extends Lambda implements Function1 {
    public final int mode;
    public final DialogOwner owner;

    public DialogActionHandler(DialogOwner dialogOwner, int i) {
        super(1);
        this.mode = i;
        this.owner = dialogOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        final DialogOwner dialogOwner = this.owner;
        switch (i) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // The owner is itself a Dialog, so it is shown directly.
                Dialog dialog = dialogOwner;
                dialog.show();
                return new DeferredAction(1, dialog);
            default:
                BackCallback backCallback = (BackCallback) obj;
                if (dialogOwner.backCallback.enabled) {
                    dialogOwner.dismissAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
