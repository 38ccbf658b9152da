package app.core;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Runs once the activity context is available. Kind 0 sets up the compat delegate, and the other
 * kinds call the matching base's inject.
 */
public final class ContextInjector implements ContextInitializer {
    public final int kind;
    public final CompatActivityBase owner;

    public ContextInjector(CompatActivityBase activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final void initialize(Context context) {
        switch (this.kind) {
            case 0:
                CompatActivityBase activity = this.owner;
                CompatDelegate delegate = activity.getDelegate();
                CompatDelegateImpl delegateImpl = (CompatDelegateImpl) delegate;
                // Installs the delegate as the layout inflater factory when none is set yet
                LayoutInflater inflater = LayoutInflater.from(delegateImpl.context);
                if (inflater.getFactory() == null) {
                    inflater.setFactory2(delegateImpl);
                } else {
                    boolean z = inflater.getFactory2() instanceof CompatDelegateImpl;
                }
                // Order matters: install the factory, consume the restored appcompat state, then
                // create the delegate.
                activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.create();
                return;
            case 1:
                ((HiltActivityBase) this.owner).inject();
                return;
            case 2:
                ((InjectableActivityBase) this.owner).inject();
                return;
            case 3:
                ((DaggerActivityBase) this.owner).inject();
                return;
            case 4:
                ((ScopedActivityBase) this.owner).inject();
                return;
            case 5:
                ((InjectedActivityBase) this.owner).inject();
                return;
            // The default covers every kind above 5 and negative values. The cast fails unless the
            // owner has that base type.
            default:
                ((WakeWordActivityBase) this.owner).inject();
                return;
        }
    }
}
