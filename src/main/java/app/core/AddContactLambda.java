/*
 * A zero-argument callback bound to an AddContactFragment, with the kind field picking the action:
 * kind 0 removes the fragment and returns Unit, and any other kind builds a PhotoPicker for the
 * fragment and its host activity.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.ui.contacts.AddContactFragment;
import kotlin.jvm.internal.Lambda;

public final class AddContactLambda extends Lambda implements NoArgFunction {
    public final AddContactFragment fragment;
    public final int kind;

    public AddContactLambda(AddContactFragment addContactFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = addContactFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every nonzero kind, such as 1 or 7, takes the
        // PhotoPicker branch.
        switch (this.kind) {
            case 0:
                this.fragment.removeFragment();
                return UnitValue.INSTANCE;
            default:
                AddContactFragment addContactFragment = this.fragment;
                NullChecks.checkNotNullParameter(addContactFragment, "<this>");
                // requireActivity throws if the fragment is not attached, so this branch must run
                // while it is attached.
                FragmentActivity activityRequireActivity = addContactFragment.requireActivity();
                NullChecks.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
                return new PhotoPicker(addContactFragment, activityRequireActivity);
        }
    }
}
