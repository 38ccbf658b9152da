/*
 * Reacts once to the current value of a shared UI state. invoke copies the coroutine through g and
 * runs k synchronously. On a SuccessState, k shows a fixed toast, asks the fragment's view model
 * to reload the profile, and records in OnboardingPrefs which fields the pending requests filled,
 * keyed by the stored phone. It then dismisses the fragment. On an ErrorState it only shows a
 * fixed toast, and any other state does nothing.
 */
package app.core;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment;

import java.util.Iterator;
import java.util.List;

public final class OnboardingResultCollector extends mQ1 implements SuspendFunction2 {
    public final ComposeView view;
    public final OnboardingBottomSheetFragment fragment;
    public final ValueHolder2 state;

    public OnboardingResultCollector(ComposeView view, OnboardingBottomSheetFragment fragment, ValueHolder2 valueHolder2, Continuation2 continuation2) {
        super(2, continuation2);
        this.view = view;
        this.fragment = fragment;
        this.state = valueHolder2;
    }

    @Override
    public final Continuation2 g(Continuation2 completion, Object value) {
        return new OnboardingResultCollector(this.view, this.fragment, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 p1 = (CoroutineScope2) obj;
        OnboardingResultCollector collector = (OnboardingResultCollector) g((Continuation2) obj2, p1);
        UnitValue unit = UnitValue.INSTANCE;
        collector.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        Object COROUTINE_SUSPENDED = fO.COROUTINE_SUSPENDED;
        sI0.u($result);

        // The state is read once when k runs, so later changes need another run of this coroutine.
        UiState uiState = (UiState) state.getValue();

        if (uiState instanceof SuccessState) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(view.getContext(),
                    "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.",
                    0).show();
            OnboardingBottomSheetFragment fragment = this.fragment;

            fragment.getViewModel().getProfile();

            List<OnboardingProfileRequest> list = fragment.pendingRequests;
            // With no pending requests no flags are written, but the fragment is still dismissed.
            if (list != null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = view.getContext().getSharedPreferences("OnboardingPrefs", 0);
                String userPhone = AppPreferences.getString("PHONE", "");
                // An empty phone is not null, so it yields keys such as field_gender_filled_ with
                // nothing after them. "default" is used only for a null key.
                String key = userPhone;
                SharedPreferences.Editor edit = prefs.edit();
                Iterator<OnboardingProfileRequest> iterator2 = list.iterator();
                // Flags are only ever set to true. A field counts as filled if any request in the
                // list has it non-null, and flags set earlier are never cleared here.
                while (iterator2.hasNext()) {
                    OnboardingProfileRequest request = (OnboardingProfileRequest) iterator2.next();
                    if (request.getGender() != null) {
                        edit.putBoolean("field_gender_filled_" + (key != null ? key : "default"), true);
                    }
                    if (request.getBirthDate() != null) {
                        edit.putBoolean("field_birth_filled_" + (key != null ? key : "default"), true);
                    }
                    if (request.getJobs() != null) {
                        edit.putBoolean("field_jobs_filled_" + (key != null ? key : "default"), true);
                    }
                    if (request.getState() != null) {
                        edit.putBoolean("field_state_filled_" + (key != null ? key : "default"), true);
                    }
                }
                // All puts go out in one apply, which updates memory at once and writes to disk
                // asynchronously.
                edit.apply();
            }
            fragment.dismiss();
        } else if (uiState instanceof ErrorState) {
            Toast.makeText(view.getContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631.",
                    0).show();
        }
        return UnitValue.INSTANCE;
    }
}
