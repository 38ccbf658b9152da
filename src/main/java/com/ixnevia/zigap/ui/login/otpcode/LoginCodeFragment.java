/*
 * Drives the login code screen: it shows the phone number, accepts a five-digit code typed by the
 * user or taken from an SMS consent result, submits or resends it through coroutines on the
 * ErrorContext view model, and blocks input after too many wrong codes. Lockout state
 * (attemptCount, lockoutEndMillis) lives in the view model, so onViewCreated and onResume rebuild
 * the disabled UI from it, and lockoutTimer only counts down the time left. onCreateView must run
 * first because every UI method reads binding. onResume registers the SMS receiver, and onStop
 * unregisters it.
 */
package com.ixnevia.zigap.ui.login.otpcode;

import app.core.FieldTextWatcher;
import app.core.ActivityResult;
import app.core.ActivityResultCallbackWrapper;
import app.core.AppUtils;
import app.core.BaseFragment;
import app.core.ClientOptions;
import app.core.CollectionsKt;
import app.core.ErrorContext;
import app.core.Feature2;
import app.core.FirebaseHolder;
import app.core.FragmentLambda;
import app.core.FragmentLoginCodeBinding;
import app.core.FusedLocationClient;
import app.core.KClassRef;
import app.core.LocationApiOptions;
import app.core.LocationSettingsBuilder;
import app.core.LoginCodeCollector;
import app.core.LoginCodeCompanion;
import app.core.LoginSubmitCoroutine;
import app.core.LooperProvider;
import app.core.LooperRegistry;
import app.core.NoOpScope;
import app.core.NotificationChannelHelper;
import app.core.OtpCountDownTimer;
import app.core.Pair3;
import app.core.PermissionChecker;
import app.core.RegexMatchResult;
import app.core.ReflectionFactory;
import app.core.RequestPermissionContract;
import androidx.viewbinding.ViewBindings;
import app.core.SendOtpCoroutine;
import app.core.SmsVerificationReceiver;
import app.core.ToastHelper;
import app.core.TypeMarker;
import app.core.UiHelpers;
import app.core.UpdateProfileCompanion;
import app.core.ValueHolder3;
import app.core.ViewModelLazy;
import app.core.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;

import dagger.hilt.android.AndroidEntryPoint;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;
import io.sentry.android.core.r;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@AndroidEntryPoint
public final class LoginCodeFragment extends BaseFragment {

    /**
     * Holds the ErrorContext view model, which getViewModel() reads through getValue() on every
     * call. The view model, not this fragment, holds the phone number, attempt count and lockout
     * end time.
     */
    private final ValueHolder3 viewModelDelegate;
    /**
     * Assigned in onCreateView. Each reader checks it and throws
     * UninitializedPropertyAccessException if it is still unset, so no UI method may run before
     * the view is created.
     */
    public FragmentLoginCodeBinding binding;

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is created; registering later, for example in a click handler, throws.
     */
    public final ActivityResultLauncher smsConsentLauncher;

    /**
     * Registered for the SMS-retrieved broadcast in onResume and unregistered in onStop.
     */
    private final SmsVerificationReceiver smsVerificationReceiver;

    /**
     * Pairs registration with unregistration: onResume skips registering while this is set, and
     * onStop clears it only after a successful unregister.
     */
    private boolean isReceiverRegistered;

    /**
     * Resend countdown, built once in the constructor and reused across view recreations. It is
     * started by bindResend and by each resend click, and cancelled in onDestroyView.
     */
    private CountDownTimer cTimer;

    /**
     * Null until the first lockout. startUiLockout cancels the old timer before replacing it, so
     * at most one lockout countdown runs. onStop cancels it while the view model keeps the end
     * time.
     */
    private CountDownTimer lockoutTimer;
    public static final int $stable = 8;

    /**
     * Used only to word the remaining-attempts message; the lockout itself fires when attemptCount
     * reaches the view model's maxAttempts. After one wrong code, the message receives 3 - 1 = 2.
     */
    private static final int MAX_WRONG_ATTEMPTS = 3;

    /**
     * Length of the UI countdown on a fresh lockout. The stored end time uses the view model's
     * lockoutDurationMillis instead, and onResume recomputes the countdown from that stored time.
     */
    private static final long LOCKOUT_DURATION_MS = 30000L;

    public static final LoginCodeCompanion Companion = new LoginCodeCompanion();

    public LoginCodeFragment() {
        KClassRef fqName = ReflectionFactory.getOrCreateKotlinClass(ErrorContext.class);
        FragmentLambda fragmentLambda = new FragmentLambda(this, 11);
        FragmentLambda fragmentLambda2 = new FragmentLambda(this, 12);
        FragmentLambda fragmentLambda3 = new FragmentLambda(this, 13);
        this.viewModelDelegate = new ViewModelLazy(fqName, fragmentLambda, fragmentLambda3, fragmentLambda2);
        ActivityResultLauncher register = registerForActivityResult(new RequestPermissionContract(4),
                new ActivityResultCallbackWrapper(29, this));
        Intrinsics.checkNotNullExpressionValue(register, "registerForActivityResult(...)");
        this.smsConsentLauncher = register;
        this.smsVerificationReceiver = new SmsVerificationReceiver(this);

        // The resend timer exists before any view does, but it is only started once bindResend
        // runs.
        this.cTimer = new OtpCountDownTimer(this);
    }

    /**
     * Runs before bindView on each new view, so a lockout that is still active shows at once. The
     * remaining time stays 0 unless isLockedOut() is true. For example, a lockoutEndMillis 12 000
     * ms ahead of now starts the UI lockout for 12 000 ms, while a past end time gives a
     * non-positive value and nothing happens.
     */
    private final void checkInitialLockoutState() {
        ErrorContext viewModel = getViewModel();
        long currentTimeMillis = 0;

        if (viewModel.isLockedOut()) {
            currentTimeMillis = viewModel.lockoutEndMillis - System.currentTimeMillis();
        }
        if (currentTimeMillis > 0) {
            startUiLockout(currentTimeMillis);
        }
    }

    /**
     * Returns the first five consecutive digits in an SMS text. It returns null for null or empty
     * input, or when no run of five digits exists.
     */
    private final String extractOtp(String str) {
        if (str != null && str.length() != 0) {
            // Persian and Arabic-Indic digits are mapped to ASCII digits
            ArrayList mutableList = new ArrayList(str.length());
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                char c = charAt;
                // Java's \d matches only ASCII 0-9 unless Unicode character classes are enabled,
                // so without this mapping a code written in local digits would never match below.
                // Other characters pass through unchanged.
                if (charAt == 1776 || charAt == 1632) {
                    c = '0';
                } else if (charAt == 1777 || charAt == 1633) {
                    c = '1';
                } else if (charAt == 1778 || charAt == 1634) {
                    c = '2';
                } else if (charAt == 1779 || charAt == 1635) {
                    c = '3';
                } else if (charAt == 1780 || charAt == 1636) {
                    c = '4';
                } else if (charAt == 1781 || charAt == 1637) {
                    c = '5';
                } else if (charAt == 1782 || charAt == 1638) {
                    c = '6';
                } else if (charAt == 1783 || charAt == 1639) {
                    c = '7';
                } else if (charAt == 1784 || charAt == 1640) {
                    c = '8';
                } else if (charAt == 1785 || charAt == 1641) {
                    c = '9';
                }
                mutableList.add(Character.valueOf(c));
            }
            String joinToString$default = CollectionsKt.joinToString(mutableList, "", null, null, null, 62);
            // The pattern is not anchored, so a longer run is cut to its first five digits: "code
            // ۱۲۳۴۵۶" maps to "code 123456" and yields "12345", while four digits alone yield
            // null.
            Pattern compile = Pattern.compile("(\\d{5})");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Matcher matcher = compile.matcher(joinToString$default);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            // A null match result means there is no five-digit run, and control falls through to
            // return null.
            RegexMatchResult findMatch = PermissionChecker.findMatch(matcher, 0, joinToString$default);
            if (findMatch != null) {
                return findMatch.group();
            }
        }
        return null;
    }

    /**
     * Requests a new code for the stored phone number. The coroutine runs in the view model's
     * scope, so it is not tied to this view. checkNotNullParameter throws if phoneNumber is still
     * null.
     */
    private final void getOtpCode() {
        ErrorContext viewModel = getViewModel();
        String str = getViewModel().phoneNumber;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, null, new SendOtpCoroutine(viewModel, str, null), 3);
    }

    public final ErrorContext getViewModel() {
        return (ErrorContext) this.viewModelDelegate.getValue();
    }

    /**
     * Handles one rejected code: it clears the entered code, counts the attempt in the view model,
     * and then either starts the lockout or shows how many tries remain. It returns early when the
     * fragment is not attached, in which case the attempt is not counted.
     */
    public final void handleWrongOtpAttempt() {
        long j;
        if (!isAdded()) {
            return;
        }
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding.pinView.setText("");
        ErrorContext viewModel = getViewModel();
        int i = viewModel.attemptCount + 1;
        viewModel.attemptCount = i;
        // If maxAttempts is 3, the first two wrong codes show 2 and then 1 remaining. The third
        // sets lockoutEndMillis to now plus lockoutDurationMillis and locks the UI for
        // LOCKOUT_DURATION_MS.
        if (i >= viewModel.maxAttempts) {
            viewModel.lockoutEndMillis = System.currentTimeMillis() + viewModel.lockoutDurationMillis;
            j = LOCKOUT_DURATION_MS;
            startUiLockout(j);
            return;
        }
        String string = getString(R.string.txt_wrong_otp_attempts, Integer.valueOf(MAX_WRONG_ATTEMPTS - getViewModel().attemptCount));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FragmentLoginCodeBinding fragmentLoginCodeBinding2 = this.binding;
        if (fragmentLoginCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding2.txtLockoutError.setText(string);
        FragmentLoginCodeBinding fragmentLoginCodeBinding3 = this.binding;
        if (fragmentLoginCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding3.txtLockoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the activity's container with the profile screen. The guard short-circuits before
     * requireActivity(), which throws when detached, and skips a finishing activity. No
     * addToBackStack is called, so Back from the profile screen does not return here.
     */
    public final void openProfileFragment() {
        if (!isAdded() || requireActivity().isFinishing()) {
            return;
        }
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        UpdateProfileCompanion companion = UpdateProfileFragment.Companion;
        NoOpScope noOpScope = NoOpScope.INSTANCE;
        companion.getClass();
        transaction.replace(R.id.container, new UpdateProfileFragment(noOpScope), null);
        transaction.commit();
    }

    /**
     * Any failure while building or executing the request is printed and swallowed, so the screen
     * still works with manual entry.
     */
    private final void smsListener() {
        try {
            // Starts the SMS user consent listener
            Context requireContext = requireContext();
            LooperProvider defaultLooper = LooperRegistry.DEFAULT_LOOPER;
            LocationApiOptions locationApiOptions = LocationApiOptions.DEFAULT;
            ClientOptions clientOptions = FusedLocationClient.DEFAULT_OPTIONS;
            FusedLocationClient fusedLocationClient = new FusedLocationClient(requireContext, null, clientOptions, defaultLooper, locationApiOptions);
            LocationSettingsBuilder builder = new LocationSettingsBuilder();
            builder.alwaysShow = true;
            builder.resultCallback = new TypeMarker(fusedLocationClient);
            builder.features = new Feature2[]{UiHelpers.userConsentType};
            builder.requestCode = 1568;
            fusedLocationClient.execute(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back arrow forwards to the activity's onBackPressed(), so it behaves like the system
     * Back key.
     */
    private final void bindBackPress() {
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View.OnClickListener clickListener = view -> handleBackClick(this, view);
        fragmentLoginCodeBinding.btnBack.setOnClickListener(clickListener);
    }

    public static void handleBackClick(LoginCodeFragment loginCodeFragment, View parsedAttributeSet) {
        Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
        loginCodeFragment.requireActivity().onBackPressed();
    }

    /**
     * Shows the phone number held by the view model, the same number getOtpCode sends a code to.
     */
    private final void bindDescription() {
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String str = getViewModel().phoneNumber;
        fragmentLoginCodeBinding.txtDesc2.setText(str);
    }

    /**
     * The watcher is attached to the pinView of the current binding. A recreated view gets a new
     * pinView, so watchers do not pile up across recreations.
     */
    private final void bindInputCod() {
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding != null) {
            FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(4, this);
            fragmentLoginCodeBinding.pinView.addTextChangedListener(fieldTextWatcher);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private final void bindLogin() {
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding != null) {
            View.OnClickListener clickListener = view -> handleLoginClick(this, view);
            fragmentLoginCodeBinding.loginOtp.setOnClickListener(clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Submit handler. It is ignored during a lockout even if the button is enabled. Otherwise it
     * hides the lockout error and logs the login event to AdTrace and, when initialized, to
     * Firebase Analytics. It then submits the text of pinView through the view model's submit
     * coroutine.
     */
    public static void handleLoginClick(LoginCodeFragment loginCodeFragment, View parsedAttributeSet) {
        Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
        if (loginCodeFragment.getViewModel().isLockedOut()) {
            return;
        }
        FragmentLoginCodeBinding fragmentLoginCodeBinding = loginCodeFragment.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding.txtLockoutError.setVisibility(View.GONE);
        AdTrace.trackEvent(new AdTraceEvent("hqel0l"));
        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("login", null);
        }
        ErrorContext viewModel = loginCodeFragment.getViewModel();
        FragmentLoginCodeBinding fragmentLoginCodeBinding2 = loginCodeFragment.binding;
        if (fragmentLoginCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is sent as entered; its length is not checked here.
        String valueOf = String.valueOf(fragmentLoginCodeBinding2.pinView.getText());
        viewModel.getClass();
        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginSubmitCoroutine(viewModel, valueOf, null), 3);
    }

    /**
     * Starts the resend countdown as soon as the view is bound, then wires the resend link.
     */
    private final void bindResend() {
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CountDownTimer countDownTimer = this.cTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        View.OnClickListener clickListener = view -> handleResendClick(this, view);
        fragmentLoginCodeBinding.txtResendOtp.setOnClickListener(clickListener);
    }

    /**
     * Resend handler. It is ignored during a lockout. Otherwise it logs the event, shows
     * txtResendOtpNumber, restarts the resend countdown and asks the view model for a new code.
     */
    public static void handleResendClick(LoginCodeFragment loginCodeFragment, View parsedAttributeSet) {
        Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
        if (loginCodeFragment.getViewModel().isLockedOut()) {
            return;
        }
        // The parameter array is empty, so the loop adds no callback parameters and the event is
        // sent bare.
        Pair3[] pairs = new Pair3[0];
        AdTraceEvent event = new AdTraceEvent("6d2j8a");
        for (Pair3 pair : pairs) {
            event.addCallbackParameter((String) pair.first, (String) pair.second);
        }
        AdTrace.trackEvent(event);
        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("send_otp_code_again", null);
        }
        FragmentLoginCodeBinding fragmentLoginCodeBinding = loginCodeFragment.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Making txtResendOtpNumber visible also decides what endUiLockout does: after a lockout,
        // resend stays disabled while this view is not GONE.
        fragmentLoginCodeBinding.txtResendOtpNumber.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = loginCodeFragment.cTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        loginCodeFragment.getOtpCode();
    }

    /**
     * Each step reads binding, so this must run after onCreateView. Through bindResend, the resend
     * countdown starts every time a view is bound.
     */
    private final void bindView() {
        bindDescription();
        bindLogin();
        bindResend();
        bindInputCod();
        smsListener();
        bindBackPress();
    }

    /**
     * Clears the lockout both in the view model, where attemptCount and lockoutEndMillis go back
     * to 0, and in the UI. The code field is emptied and re-enabled, but the login button is left
     * disabled and gray until something else enables it. The resend link is re-enabled only when
     * no resend countdown is showing.
     */
    public final void endUiLockout() {
        if (!isAdded()) {
            return;
        }
        ErrorContext viewModel = getViewModel();
        viewModel.attemptCount = 0;
        viewModel.lockoutEndMillis = 0L;
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding.pinView.setEnabled(true);
        FragmentLoginCodeBinding fragmentLoginCodeBinding2 = this.binding;
        if (fragmentLoginCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding2.pinView.setFocusable(true);
        FragmentLoginCodeBinding fragmentLoginCodeBinding3 = this.binding;
        if ( fragmentLoginCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding3.pinView.setFocusableInTouchMode(true);
        FragmentLoginCodeBinding fragmentLoginCodeBinding4 = this.binding;
        if ( fragmentLoginCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding4.pinView.setAlpha(1.0f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding5 = this.binding;
        if ( fragmentLoginCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding5.pinView.setText("");
        FragmentLoginCodeBinding fragmentLoginCodeBinding6 = this.binding;
        if ( fragmentLoginCodeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding6.txtLockoutError.setVisibility(View.GONE);
        FragmentLoginCodeBinding fragmentLoginCodeBinding7 = this.binding;
        if ( fragmentLoginCodeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding7.loginOtp.setEnabled(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding8 = this.binding;
        if ( fragmentLoginCodeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding8.loginOtp.setBackgroundResource(R.drawable.bg_gray_button);
        FragmentLoginCodeBinding fragmentLoginCodeBinding9 = this.binding;
        if ( fragmentLoginCodeBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding9.loginOtp.setAlpha(1.0f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding10 = this.binding;
        if ( fragmentLoginCodeBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding10.txtResendOtp.setAlpha(1.0f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding11 = this.binding;
        if ( fragmentLoginCodeBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (fragmentLoginCodeBinding11.txtResendOtpNumber.getVisibility() == View.GONE) {
            FragmentLoginCodeBinding fragmentLoginCodeBinding12 = this.binding;
            if ( fragmentLoginCodeBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentLoginCodeBinding12.txtResendOtp.setEnabled(true);
        }
    }

    /**
     * Handles the SMS consent activity result. Only result code -1 (Activity.RESULT_OK) with data
     * is used. The message text from the Play services EXTRA_SMS_MESSAGE extra goes through
     * extractOtp, and a found code fills pinView unless a lockout is active. It only fills the
     * field and does not submit; every other path returns silently.
     */
    public static void onSmsConsentResult(LoginCodeFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.resultCode == -1) {
            Intent intent = result.data;
            if (intent != null) {
                String stringExtra = intent != null ? intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
                String extractOtp = this$0.extractOtp(stringExtra);
                if (extractOtp != null) {
                    if (!this$0.getViewModel().isLockedOut()) {
                        FragmentLoginCodeBinding fragmentLoginCodeBinding = this$0.binding;
                        if (fragmentLoginCodeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentLoginCodeBinding.pinView.setText(extractOtp);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Locks the UI for j milliseconds. The code field, login button and resend link are disabled
     * and dimmed to half opacity, the lockout error is shown, and a new lockout countdown starts.
     * Any previous countdown is cancelled first, so calls from both onViewCreated and onResume
     * leave only one timer. Does nothing when the fragment is not attached.
     */
    private final void startUiLockout(long j) {
        if (!isAdded()) {
            return;
        }
        FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
        if (fragmentLoginCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding.pinView.setEnabled(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding2 = this.binding;
        if (fragmentLoginCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding2.pinView.setFocusable(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding3 = this.binding;
        if (fragmentLoginCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding3.pinView.setFocusableInTouchMode(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding4 = this.binding;
        if (fragmentLoginCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding4.pinView.setAlpha(0.5f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding5 = this.binding;
        if (fragmentLoginCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding5.loginOtp.setEnabled(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding6 = this.binding;
        if (fragmentLoginCodeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding6.loginOtp.setBackgroundResource(R.drawable.bg_gray_button);
        FragmentLoginCodeBinding fragmentLoginCodeBinding7 = this.binding;
        if (fragmentLoginCodeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding7.loginOtp.setAlpha(0.5f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding8 = this.binding;
        if (fragmentLoginCodeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding8.txtResendOtp.setEnabled(false);
        FragmentLoginCodeBinding fragmentLoginCodeBinding9 = this.binding;
        if (fragmentLoginCodeBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding9.txtResendOtp.setAlpha(0.5f);
        FragmentLoginCodeBinding fragmentLoginCodeBinding10 = this.binding;
        if (fragmentLoginCodeBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentLoginCodeBinding10.txtLockoutError.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = this.lockoutTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.lockoutTimer = new OtpCountDownTimer(j, this);
        this.lockoutTimer.start();
    }

    /**
     * Inflates the layout without a parent and binds it by hand. Every listed child must exist. i
     * always holds the id currently being looked up, so a missing view produces a
     * NullPointerException naming that id's resource. Several views are looked up only to check
     * that they are present and are not kept in the binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_login_code, null, false);
        int i = R.id.btn_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (appCompatImageView != null) {
            i = R.id.linear_bottom;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_bottom);
            if (linearLayout != null) {
                i = R.id.login_otp;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.login_otp);
                if (materialButton != null) {
                    i = R.id.pinView2;
                    PinView pinView = (PinView) ViewBindings.findChildViewById(view, R.id.pinView2);
                    if (pinView != null) {
                        i = R.id.toolbar;
                        ConstraintLayout linearLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (linearLayout2 != null) {
                            i = R.id.txt_desc2;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_desc2);
                            if (textView != null) {
                                i = R.id.txt_desc3;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_desc3);
                                if (textView2 != null) {
                                    i = R.id.txt_desc_otp;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_desc_otp);
                                    if (textView3 != null) {
                                        i = R.id.txt_lockout_error;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_lockout_error);
                                        if (textView4 != null) {
                                            i = R.id.txt_resend_otp;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_resend_otp);
                                            if (textView5 != null) {
                                                i = R.id.txt_resend_otp_number;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_resend_otp_number);
                                                if (textView6 != null) {
                                                    i = R.id.txt_title_otp;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title_otp);
                                                    if (textView7 != null) {
                                                        i = R.id.txt_toolbar_verify;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.txt_toolbar_verify);
                                                        if (appCompatTextView != null) {
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            this.binding = new FragmentLoginCodeBinding(constraintLayout, appCompatImageView, materialButton, pinView, textView, textView4, textView5, textView6);
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                            ToastHelper.applyInsets(constraintLayout);
                                                            FragmentLoginCodeBinding fragmentLoginCodeBinding = this.binding;
                                                            if (fragmentLoginCodeBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ConstraintLayout root = fragmentLoginCodeBinding.rootView;
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still names the missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-syncs the lockout with the clock, since onStop cancels the countdown while the view model
     * keeps the end time. If the lockout ran for 30 000 ms and the user returns 10 000 ms later,
     * the remaining time is 20 000 ms and the lockout restarts for that long. Returning after the
     * end time gives a non-positive value, and endUiLockout resets everything.
     */
    @Override
    public void onResume() {
        super.onResume();
        ErrorContext lockoutViewModel = getViewModel();
        if (lockoutViewModel.lockoutEndMillis != 0L) {
            long remaining = lockoutViewModel.lockoutEndMillis - System.currentTimeMillis();
            if (remaining > 0) {
                startUiLockout(remaining);
            } else {
                endUiLockout();
            }
        }
        // Registration is skipped while the flag is set, so repeated onResume calls without an
        // onStop in between do not register twice.
        if (this.isReceiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter
                ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Android 13 (API 33) and later use a different registration helper from older versions.
        if (Build.VERSION.SDK_INT >= 33) {
            NotificationChannelHelper.registerReceiver(requireContext(), this.smsVerificationReceiver,
                    intentFilter);
        } else {
            PermissionChecker.registerReceiverCompat(requireContext(), this.smsVerificationReceiver,
                    intentFilter, 2);
        }
        this.isReceiverRegistered = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is cleared only after a successful unregister. An IllegalArgumentException
        // thrown for a receiver that is not registered is caught and passed to r.d, and the flag
        // is left as it was.
        if (this.isReceiverRegistered) {
            try {
                requireContext().unregisterReceiver(this.smsVerificationReceiver);
                this.isReceiverRegistered = false;
            } catch (IllegalArgumentException e) {
                r.d("LoginCodeFragment", "Receiver not registered or already unregistered.", e);
            }
        }
        // Cancelling here stops ticks while the fragment is not visible; onResume restarts the
        // countdown from the stored end time.
        CountDownTimer countDownTimer = this.lockoutTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stops the resend countdown along with the view. If a new view is created, bindResend
     * restarts the same timer object.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CountDownTimer countDownTimer = this.cTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Runs after onCreateView has set binding. The lockout check comes first, so a running lockout
     * shows before handlers are wired. The collector coroutine is then launched in the fragment's
     * lifecycle scope rather than the view's, and finally all views are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        checkInitialLockoutState();
        AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoginCodeCollector(this, null), 3);
        bindView();
    }
}
