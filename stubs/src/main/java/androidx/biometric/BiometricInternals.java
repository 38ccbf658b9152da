/*
 * Static pass-throughs that let code outside androidx.biometric reach package-private members of
 * BiometricFragment, BiometricViewModel, AuthenticatorUtils and KeyguardUtils, each making one
 * call on its argument and returning any result. The two factory methods keep their target only
 * through a WeakReference, so the runnable they return, or the observer's onDestroy, does nothing
 * once the fragment or view model has been collected.
 */
package androidx.biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import java.util.concurrent.Executor;

/**
 * Not a stand-in: a door into the served androidx.biometric 1.1.0. The app's
 * PasswordDashboardFragment inlines BiometricPrompt.authenticate under app.core names
 * (BiometricFragment's viewModel and handler, AuthenticatorChecks, KeyguardUtils, ...); those are
 * the library's package-private members, which only a class of this package can reach.
 * app/core/BiometricNames.kt joins the fragment's names to them through this class.
 */
public final class BiometricInternals {
    private BiometricInternals() {
    }

    public static BiometricViewModel viewModel(BiometricFragment fragment) {
        return fragment.mViewModel;
    }

    public static Handler handler(BiometricFragment fragment) {
        return fragment.mHandler;
    }

    public static boolean managesDeviceCredentialButton(BiometricFragment fragment) {
        return fragment.isManagingDeviceCredentialButton();
    }

    public static void launchDeviceCredentialConfirmation(BiometricFragment fragment) {
        fragment.onDeviceCredentialButtonPressed();
    }

    public static void showPromptForAuthentication(BiometricFragment fragment) {
        fragment.showPromptForAuthentication();
    }

    /** What the fragment's (private) ShowPromptForAuthenticationRunnable does. */
    public static Runnable showPromptRunnable(BiometricFragment fragment) {
        WeakReference<BiometricFragment> reference = new WeakReference<>(fragment);
        return () -> {
            BiometricFragment shown = reference.get();
            if (shown != null) shown.showPromptForAuthentication();
        };
    }

    /** What BiometricPrompt's (private) ResetCallbackObserver does: the client's callback goes with it. */
    public static LifecycleObserver resetCallbackObserver(BiometricViewModel viewModel) {
        WeakReference<BiometricViewModel> reference = new WeakReference<>(viewModel);
        return new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                BiometricViewModel model = reference.get();
                if (model != null) model.resetClientCallback();
            }
        };
    }

    public static Executor clientExecutor(BiometricViewModel viewModel) {
        return viewModel.getClientExecutor();
    }

    public static void setClientExecutor(BiometricViewModel viewModel, Executor executor) {
        viewModel.setClientExecutor(executor);
    }

    public static BiometricPrompt.AuthenticationCallback clientCallback(BiometricViewModel viewModel) {
        return viewModel.getClientCallback();
    }

    public static void setClientCallback(BiometricViewModel viewModel, BiometricPrompt.AuthenticationCallback callback) {
        viewModel.setClientCallback(callback);
    }

    public static void setPromptInfo(BiometricViewModel viewModel, BiometricPrompt.PromptInfo promptInfo) {
        viewModel.setPromptInfo(promptInfo);
    }

    public static BiometricPrompt.CryptoObject cryptoObject(BiometricViewModel viewModel) {
        return viewModel.getCryptoObject();
    }

    public static void setCryptoObject(BiometricViewModel viewModel, BiometricPrompt.CryptoObject cryptoObject) {
        viewModel.setCryptoObject(cryptoObject);
    }

    public static CharSequence negativeButtonText(BiometricViewModel viewModel) {
        return viewModel.getNegativeButtonText();
    }

    public static void setNegativeButtonText(BiometricViewModel viewModel, CharSequence text) {
        viewModel.setNegativeButtonTextOverride(text);
    }

    public static boolean isAwaitingResult(BiometricViewModel viewModel) {
        return viewModel.isAwaitingResult();
    }

    public static void setAwaitingResult(BiometricViewModel viewModel, boolean awaiting) {
        viewModel.setAwaitingResult(awaiting);
    }

    public static boolean isDelayingPrompt(BiometricViewModel viewModel) {
        return viewModel.isDelayingPrompt();
    }

    public static boolean isSupportedCombination(int authenticators) {
        return AuthenticatorUtils.isSupportedCombination(authenticators);
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
    }

    public static KeyguardManager keyguardManager(Context context) {
        return KeyguardUtils.getKeyguardManager(context);
    }

    public static boolean isDeviceSecured(Context context) {
        return KeyguardUtils.isDeviceSecuredWithCredential(context);
    }
}
