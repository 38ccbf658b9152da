/*
 * Runs when a context becomes available for an activity, doing one of three setups chosen by kind:
 * AppCompat delegate setup, or injection through BaseActivity or WakeWordActivityBase. The owner
 * must be an instance of the class its kind casts to, or the cast fails.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ContextInjector implements ContextInitializer {
    public final int kind;
    public final AppCompatActivity owner;

    public ContextInjector(AppCompatActivity activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final void initialize(Context context) {
        switch (this.kind) {
            case 0:
                AppCompatActivity activity = this.owner;
                AppCompatDelegate delegate = activity.getDelegate();
                // Installs the delegate as the layout inflater factory when none is set yet
                delegate.installViewFactory();
                // The restored state is read under the key AppCompat saves it with, and is null
                // when nothing was saved.
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            // Kinds 1 to 5 do the same thing; any value outside 0 to 5 reaches the default branch.
            case 1:
                ((BaseActivity) this.owner).inject();
                return;
            case 2:
                ((BaseActivity) this.owner).inject();
                return;
            case 3:
                ((BaseActivity) this.owner).inject();
                return;
            case 4:
                ((BaseActivity) this.owner).inject();
                return;
            case 5:
                ((BaseActivity) this.owner).inject();
                return;
            default:
                ((WakeWordActivityBase) this.owner).inject();
                return;
        }
    }
}
