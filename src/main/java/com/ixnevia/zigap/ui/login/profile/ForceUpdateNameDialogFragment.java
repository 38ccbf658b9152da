/*
 * Shows a nearly full-width dialog that reports itself as not cancelable, collects a full name and
 * sends it to two view models. The constructor sets up ProfileSettingsViewModel and MainViewModel
 * as lazy delegates that are resolved on first read. onCreateView inflates the layout, checks its
 * required children, builds the binding, and removes the window's title and background; onStart
 * then sets the width. onViewCreated must run after onCreateView, because the helpers it calls
 * read binding: they attach a text watcher, set the confirm button's click listener and start
 * ForceNameUpdateCoroutine. Confirming sends the trimmed text both as a profile save and as an
 * onboarding save.
 */
package com.ixnevia.zigap.ui.login.profile;

import app.core.LifecycleScopes;
import app.core.PermissionChecker;
import app.core.ProfileSettingsViewModel;
import app.core.AppUtils;
import app.core.BaseDialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import core.LazyValue;
import app.core.StringUtils;
import app.core.ViewModelStoreSupplier;
import app.core.MusicPlayerUtils;
import core.ClassReflection;
import app.core.ForceUpdateNameCompanion;
import app.core.ForceNameUpdateCoroutine;
import core.NameTextWatcher;
import app.core.ViewModelLazy;
import core.ViewFinder;
import app.core.ViewModelStoreLambda;
import app.core.ChargeViewModelProvider;
import app.core.DialogForceUpdateNameBinding;
import core.ViewClickListener;
import app.core.LazyThreadSafetyMode;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest;
import com.ixnevia.zigap.model.profile.SaveProfileRequest;
import com.ixnevia.zigap.ui.main.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.DelegatingLambda;

@AndroidEntryPoint
public final class ForceUpdateNameDialogFragment extends BaseDialogFragment {

    public static final String TAG = "ForceUpdateNameDialog";

    public static final ForceUpdateNameCompanion Companion = new ForceUpdateNameCompanion();

    /**
     * Read only through getViewModel(), so the ProfileSettingsViewModel is not resolved until the
     * first call there.
     */
    private final LazyValue viewModelDelegate;

    private final LazyValue mainViewModelDelegate;

    public ForceUpdateNameDialogFragment() {
        ViewModelStoreSupplier ownerProducer = new ViewModelStoreSupplier(this, 28);
        // The single owner value is passed to all three ViewModelLazy callbacks, so the store, the
        // factory and the extras all come from the same owner.
        LazyValue owner = MusicPlayerUtils.createSpec(
            LazyThreadSafetyMode.NONE,
            new DelegatingLambda(ownerProducer, 16)
        );
        this.viewModelDelegate = new ViewModelLazy(
            ClassReflection.kotlinClassOf(ProfileSettingsViewModel.class),
            new ViewModelStoreLambda(owner, 10),
            new ChargeViewModelProvider(this, owner, 6),
            new ViewModelStoreLambda(owner, 11)
        );

        // Built the same way as the profile delegate, but with its own owner and MainViewModel as
        // the class, so each of the two view models is resolved through its own lazy chain.
        ViewModelStoreSupplier mainOwnerProducer = new ViewModelStoreSupplier(this, 29);
        LazyValue mainOwner = MusicPlayerUtils.createSpec(
            LazyThreadSafetyMode.NONE,
            new DelegatingLambda(mainOwnerProducer, 17)
        );
        this.mainViewModelDelegate = new ViewModelLazy(
            ClassReflection.kotlinClassOf(MainViewModel.class),
            new ViewModelStoreLambda(mainOwner, 12),
            new ChargeViewModelProvider(this, mainOwner, 5),
            new ViewModelStoreLambda(mainOwner, 13)
        );
    }

    /**
     * Assigned in onCreateView only after all three required children are found. The input and
     * listener setup read it, so it stays null until onCreateView returns successfully.
     */
    public DialogForceUpdateNameBinding binding;

    /**
     * Multiplies by display density and truncates toward zero. At density 2.75, 48 dp gives 132
     * px; at 1.33 it gives 63.84, which becomes 63.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModelDelegate.getValue();
    }

    /**
     * Always reports false. Outside-touch dismissal is turned off separately in onViewCreated.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching it to the container. The root is later cast to CardView, so
        // the layout's root element must be a CardView or the cast throws.
        View view = inflater.inflate(R.layout.dialog_force_update_name, container, false);
        // Tracks which required child view is being looked up, for the error message
        int missingId = R.id.btnConfirm;
        MaterialButton btnConfirm = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnConfirm);
        if (btnConfirm != null) {
            missingId = R.id.etFullName;
            EditText etFullName = (EditText) ViewFinder.findChildViewById(view, R.id.etFullName);
            if (etFullName != null) {
                missingId = R.id.tvTitle;
                // tvTitle is only checked for presence; it is not stored in the binding.
                if ((TextView) ViewFinder.findChildViewById(view, R.id.tvTitle) != null) {
                    binding = new DialogForceUpdateNameBinding((CardView) view, btnConfirm, etFullName);

                    Dialog dialog = getDialog();
                    if (dialog != null && dialog.getWindow() != null) {
                        // A transparent window background means only the CardView's own drawing
                        // shows behind the content.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    Dialog dialogFeature = getDialog();
                    if (dialogFeature != null && dialogFeature.getWindow() != null) {
                        dialogFeature.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    }

                    return binding.rootView;
                }
            }
        }
        // Reached when any lookup fails. missingId then holds the first absent view; for example,
        // a layout without etFullName throws with that resource's name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 48 dp, and height wraps the content. Example: a 1080 px
        // screen at density 3 gives 1080 - 144 = 936 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int margin48Px = dpToPx(48);
        int dialogWidth = screenWidth - margin48Px;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialogCancel = getDialog();
        if (dialogCancel != null) {
            dialogCancel.setCanceledOnTouchOutside(false);
        }

        // The first two of these read binding directly, so they depend on onCreateView having
        // completed.
        setupInputValidation();
        setupListeners();
        observeViewModel();
    }


    private void setupInputValidation() {
        // The color is resolved once from R.color.re_design_background and handed to the watcher
        // together with this fragment.
        int errorColor = PermissionChecker.colorOf(this.requireContext(), R.color.re_design_background);

        binding.etFullName.addTextChangedListener(new NameTextWatcher(this, errorColor));
    }


    private void setupListeners() {
        // The listener receives this fragment. Every tap that reaches confirmName sends both save
        // requests again.
        binding.btnConfirm.setOnClickListener(new ViewClickListener(10, this));
    }

    // Entry point used by the confirm button's click listener
    public static void onConfirmClick(ForceUpdateNameDialogFragment fragment, View view) {
        confirmName(fragment, view);
    }

    /**
     * Reads the current text, passes it through StringUtils.trim, and sends the result twice: as a
     * SaveProfileRequest to the profile view model, and as an OnboardingProfileRequest converted
     * by LifecycleScopes.toBody to the main view model. No emptiness or length check happens here.
     */
    private static final void confirmName(ForceUpdateNameDialogFragment this$0, View view) {
        String rawName = StringUtils.trim((CharSequence) this$0.binding.etFullName.getText().toString()).toString();

        // Only the first field carries a value; the other two are null.
        this$0.getViewModel().saveProfile(new SaveProfileRequest(rawName, null, null));

        // The name goes in the second slot and 1 in the seventh; every other slot is null.
        OnboardingProfileRequest onboardingRequest = new OnboardingProfileRequest(
            null, rawName, null, null, null, null, 1, null
        );
        this$0.getMainViewModel().saveOnboardingProfile(LifecycleScopes.toBody(onboardingRequest));
    }

    /**
     * The first call creates the ProfileSettingsViewModel through the lazy delegate; later calls
     * return the same value from it.
     */
    public final ProfileSettingsViewModel getViewModel() {
        return (ProfileSettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Uses the fragment's own lifecycle scope rather than the view lifecycle's.
     */
    private void observeViewModel() {
        // Each call launches a new coroutine in LifecycleOwnerKt.getLifecycleScope(this), so calling this
        // twice would start two collectors.
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ForceNameUpdateCoroutine(this, null), 3);
    }
}
