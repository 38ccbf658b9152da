/*
 * Collects API results for the password dashboard's biometric toggle: kind 0 handles the disable
 * request and any other kind handles the enable request. On success it resets the matching
 * view-model state to idle and acts on the returned authorization method. On error it restores the
 * switch from AppGlobals.isRefreshing and shows a toast. Loading results do nothing, and every
 * path returns UnitResult.
 */
package app.core;

import android.widget.Toast;

import com.ixnevia.zigap.model.privacy.FinanceAuthorizationMethod;
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment;

import java.security.KeyStore;

public final class PasswordDashboardCallback implements FlowCollector2 {
    public final int kind;
    public final PasswordDashboardFragment fragment;

    public PasswordDashboardCallback(PasswordDashboardFragment passwordDashboardFragment, int i) {
        this.kind = i;
        this.fragment = passwordDashboardFragment;
    }

    // Rethrows checked exceptions (e.g. from the key store) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        PasswordDashboardFragment passwordDashboardFragment = this.fragment;
        try {
            switch (this.kind) {
                case 0: {
                    // Disable path. The success value is read as an Integer; a non-Integer or null
                    // value matches neither method and only resets the state.
                    ApiResult result = (ApiResult) obj;
                    if (result instanceof SuccessState) {
                        passwordDashboardFragment.getViewModel().biometricDisableState.setValue(ContactIdle.INSTANCE);
                        Object value = ((SuccessState) result).value;
                        Integer method = value instanceof Integer ? (Integer) value : null;
                        int pinValue = FinanceAuthorizationMethod.PIN.getValue();
                        // A PIN result clears the flag, removes the biometric key alias from the
                        // Android key store if it is present, and leaves the screen by back press.
                        if (method != null && method.intValue() == pinValue) {
                            AppGlobals.isRefreshing = false;
                            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                            // The Android key store must be loaded with load(null) before it can
                            // be queried; the checked exceptions this may throw are rethrown by
                            // the catch below.
                            keyStore.load(null);
                            if (keyStore.containsAlias("ZigapBiometricKey")) {
                                keyStore.deleteEntry("ZigapBiometricKey");
                            }
                            passwordDashboardFragment.requireActivity().onBackPressed();
                        } else {
                            int biometricValue = FinanceAuthorizationMethod.BIOMETRIC.getValue();
                            if (method != null && method.intValue() == biometricValue) {
                                AppGlobals.isRefreshing = false;
                                Toast.makeText(passwordDashboardFragment.requireContext(), "اثر انگشت با موفقیت غیرفعال شد", 0).show();
                            }
                        }
                    } else if (result instanceof ErrorState) {
                        PasswordDashboardBinding binding = passwordDashboardFragment.binding;
                        // A null binding is raised through throwUninitialized; the throw null
                        // after it is reached only if that helper returns.
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The switch is set back to the state held in AppGlobals.isRefreshing.
                        binding.biometricSwitch.setChecked(AppGlobals.isRefreshing);
                        Toast.makeText(passwordDashboardFragment.requireContext(), "خطا در برقراری ارتباط با سرور", 0).show();
                    } else {
                        boolean z = result instanceof Loading;
                    }
                    return UnitResult.INSTANCE;
                }
                default: {
                    // Enable path. Only a BIOMETRIC result sets the flag to true and checks the
                    // switch; other success values just reset the enable state.
                    ApiResult result = (ApiResult) obj;
                    if (result instanceof SuccessState) {
                        passwordDashboardFragment.getViewModel().biometricEnableState.setValue(ContactIdle.INSTANCE);
                        Object value = ((SuccessState) result).value;
                        Integer method = value instanceof Integer ? (Integer) value : null;
                        int biometricValue = FinanceAuthorizationMethod.BIOMETRIC.getValue();
                        if (method != null && method.intValue() == biometricValue) {
                            AppGlobals.isRefreshing = true;
                            PasswordDashboardBinding binding = passwordDashboardFragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            binding.biometricSwitch.setChecked(true);
                            Toast.makeText(passwordDashboardFragment.requireContext(), "اثر انگشت با موفقیت فعال شد", 0).show();
                        }
                    } else if (result instanceof ErrorState) {
                        // Unlike the disable path, an error here also resets the enable state to
                        // idle before it restores the switch.
                        passwordDashboardFragment.getViewModel().biometricEnableState.setValue(ContactIdle.INSTANCE);
                        PasswordDashboardBinding binding = passwordDashboardFragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        binding.biometricSwitch.setChecked(AppGlobals.isRefreshing);
                        Toast.makeText(passwordDashboardFragment.requireContext(), "خطا در انجام عملیات", 0).show();
                    } else {
                        boolean z2 = result instanceof Loading;
                    }
                    return UnitResult.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Any throwable, including checked key store exceptions, leaves emit unchanged and
            // without a throws clause.
            throw rethrowUnchecked(th);
        }
    }
}
