/*
 * Reacts to UI state emissions by updating ProfileFragment's binding, showing toasts and
 * navigating. The variant given at construction picks one of five behaviours: subscription badge,
 * challenge signing, privacy unlock result, logout progress, and profile loading for any other
 * value. The signing path shares pendingSignature with the fragment. A successful challenge is
 * signed with it and sent on to the view model, while every failure clears it and falls back to
 * PIN authorization. Each branch reads binding afresh and throws if it is not set, so emissions
 * must arrive while the fragment's view is bound.
 */
package app.core;

import android.content.Context;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.subscription.Subscription;
import com.ixnevia.zigap.model.subscription.SubscriptionItem;
import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

import java.security.Signature;
import kotlin.text.Charsets;
import kotlin.coroutines.Continuation;

// Collects the profile screen's UI state flows; variant selects which flow is handled.
public final class ProfileStateHandler implements FlowCollector2 {
    public final int variant;
    public final ProfileFragment fragment;

    public ProfileStateHandler(ProfileFragment profileFragment, int i) {
        this.variant = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Subscription subscription;
        SubscriptionItem item;
        switch (this.variant) {
            // Subscription state: when there is a first subscription item, the item's text decides
            // how the title and badge are styled; otherwise the no-subscription state is shown.
            case 0:
                UiState uiState = (UiState) obj;
                boolean isSuccess = uiState instanceof SuccessState;
                ProfileFragment profileFragment = this.fragment;
                if (isSuccess) {
                    Object data = ((SuccessState) uiState).data;
                    // Any payload that is not a Subscription is treated like an empty
                    // subscription.
                    if (data instanceof Subscription) {
                        subscription = (Subscription) data;
                    } else {
                        subscription = null;
                    }
                    if (subscription != null) {
                        // Only the first item counts, and an empty subscription leaves item null,
                        // which leads to the no-subscription state.
                        item = (SubscriptionItem) ListUtils.firstOrNull(subscription);
                    } else {
                        item = null;
                    }
                    if (item == null) {
                        profileFragment.showNoSubscriptionState();
                    } else {
                        String title = item.getTitle();
                        if (title == null) {
                            // A missing title becomes empty, so the marker check below fails
                            // instead of throwing.
                            title = "";
                        }
                        // A title containing the first Persian literal gets the highlighted look:
                        // the title text, a visible badge, a gradient border on the avatar and
                        // frame, and avatar padding.
                        if (StringUtils.contains(title, "نامحدود", false)) {
                            ProfileBinding profileBinding = profileFragment.binding;
                            if (profileBinding == null) {
                                // binding is null before the view exists or after it is destroyed.
                                // This call then throws UninitializedPropertyAccessException, so
                                // the throw null after it is never reached. The same guard repeats
                                // for every binding read below.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding.titleView.setText(title);
                            ProfileBinding profileBinding2 = profileFragment.binding;
                            if (profileBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding2.badgeView.setVisibility(0);
                            ProfileBinding profileBinding3 = profileFragment.binding;
                            if (profileBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding3.avatarView.setBackgroundResource(R.drawable.bg_gradient_profile_border);
                            // The pixel value from dpToPx(4) is used as equal padding on all four
                            // sides of the avatar.
                            int paddingPx = profileFragment.dpToPx(4);
                            ProfileBinding profileBinding4 = profileFragment.binding;
                            if (profileBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding4.avatarView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                            ProfileBinding profileBinding5 = profileFragment.binding;
                            if (profileBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            profileBinding5.frameView.setBackgroundResource(R.drawable.bg_gradient_profile_border);
                        } else {
                            String description = item.getDescription();
                            // When the description lacks the second Persian literal, the plain
                            // title is shown and the badge is hidden with GONE (8), which frees
                            // its space.
                            if (description == null || !StringUtils.contains(description, "انرژی", false)) {
                                ProfileBinding profileBinding6 = profileFragment.binding;
                                if (profileBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                profileBinding6.titleView.setText(title);
                                ProfileBinding profileBinding7 = profileFragment.binding;
                                if (profileBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                profileBinding7.badgeView.setVisibility(8);
                            } else {
                                ProfileBinding profileBinding8 = profileFragment.binding;
                                if (profileBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Otherwise the title is the description passed through
                                // StringUtils.replace with that literal and then trimmed, and the
                                // badge switches to the energy icon.
                                profileBinding8.titleView.setText(StringUtils.trim(StringUtils.replace(item.getDescription(), "انرژی")).toString());
                                ProfileBinding profileBinding9 = profileFragment.binding;
                                if (profileBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                profileBinding9.badgeView.setImageResource(R.drawable.ic_energy_new);
                                ProfileBinding profileBinding10 = profileFragment.binding;
                                if (profileBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                profileBinding10.badgeView.setVisibility(0);
                            }
                            // Runs after both non-highlighted branches, but never after the
                            // highlighted one.
                            profileFragment.resetUserImageStyle();
                        }
                    }
                } else if (uiState instanceof ErrorState || uiState instanceof ContactIdle) {
                    profileFragment.showNoSubscriptionState();
                }
                return UnitValue.INSTANCE;
            // Challenge signing: the challenge from a success payload is signed with
            // pendingSignature and the result is passed to the view model.
            case 1:
                UiState uiState2 = (UiState) obj;
                boolean isSuccess2 = uiState2 instanceof SuccessState;
                ProfileFragment profileFragment2 = this.fragment;
                if (isSuccess2) {
                    // authState is reset to ContactIdle before signing, so it is idle whether
                    // signing succeeds or fails.
                    profileFragment2.getViewModel().authState.setValue(ContactIdle.INSTANCE);
                    try {
                        Signature signature = profileFragment2.pendingSignature;
                        // The fragment must set pendingSignature before this success arrives. A
                        // null signature goes straight to the fallback in the catch block.
                        if (signature == null) {
                            throw new Exception("Signature object is invalid");
                        }
                        Object challengeData = ((SuccessState) uiState2).data;
                        // A payload that is not a byte array becomes an empty array, which decodes
                        // to zero bytes and fails the empty check below.
                        byte[] challenge = challengeData instanceof byte[] ? (byte[]) challengeData : null;
                        if (challenge == null) {
                            challenge = new byte[0];
                        }
                        // The server sends the challenge as a quoted Base64 string
                        byte[] decodedChallenge = Base64.decode(StringUtils.trim(StringUtils.stripChar(new String(challenge, Charsets.UTF_8), '\"')).toString(), 0);
                        Intrinsics.checkNotNull(decodedChallenge);
                        if (decodedChallenge.length == 0) {
                            throw new Exception("Decoded challenge bytes are empty");
                        }
                        signature.update(decodedChallenge);
                        // sign covers the bytes given to update. If the Signature was not
                        // initialized for signing it throws SignatureException, which also reaches
                        // the catch.
                        byte[] signedBytes = signature.sign();
                        // Flag 2 is Base64.NO_WRAP, so the signature is sent as a single line with
                        // no newlines.
                        String signedChallenge = Base64.encodeToString(signedBytes, 2);
                        ProfileSettingsViewModel profileSettingsViewModel = profileFragment2.getViewModel();
                        Intrinsics.checkNotNull(signedChallenge);
                        profileSettingsViewModel.getClass();
                        // The signed string goes to SignatureFetchCoroutine, launched in the view
                        // model's scope so it is cancelled when the view model is cleared.
                        AppUtils.startCoroutine(ViewModelKt.getViewModelScope(profileSettingsViewModel), null, null, new SignatureFetchCoroutine(profileSettingsViewModel, signedChallenge, null), 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        profileFragment2.pendingSignature = null;
                        Context context = profileFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        ToastHelper.show(context, "خطا در تایید اثر انگشت. ورود با رمز عبور.");
                        profileFragment2.navigateToPinAuthorization();
                    }
                } else if (uiState2 instanceof ErrorState) {
                    profileFragment2.getViewModel().authState.setValue(ContactIdle.INSTANCE);
                    profileFragment2.pendingSignature = null;
                    Context context2 = profileFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                    ToastHelper.show(context2, "خطا در دریافت اطلاعات از سرور. ورود با رمز عبور.");
                    profileFragment2.navigateToPinAuthorization();
                } else {
                    boolean isLoading = uiState2 instanceof Loading;
                }
                return UnitValue.INSTANCE;
            // Privacy unlock result: success resets the state, clears the signature and opens
            // privacy and security. An error does the same resets, then shows a toast and falls
            // back to PIN authorization.
            case 2:
                UiState uiState3 = (UiState) obj;
                boolean isSuccess3 = uiState3 instanceof SuccessState;
                ProfileFragment profileFragment3 = this.fragment;
                if (isSuccess3) {
                    profileFragment3.getViewModel().privacyState.setValue(ContactIdle.INSTANCE);
                    // The signature is cleared on both outcomes, so each attempt needs a fresh
                    // one.
                    profileFragment3.pendingSignature = null;
                    profileFragment3.navigateToPrivacySecurity();
                } else if (uiState3 instanceof ErrorState) {
                    profileFragment3.getViewModel().privacyState.setValue(ContactIdle.INSTANCE);
                    profileFragment3.pendingSignature = null;
                    Context context3 = profileFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                    ToastHelper.show(context3, "تایید اثر انگشت ناموفق بود. ورود با رمز عبور.");
                    profileFragment3.navigateToPinAuthorization();
                } else {
                    boolean isLoading2 = uiState3 instanceof Loading;
                }
                return UnitValue.INSTANCE;
            // Logout progress: Loading shows the progress bar, an error hides it with no message,
            // and success hides it and then performs the logout; idle changes nothing.
            case 3:
                UiState uiState4 = (UiState) obj;
                boolean isLoading3 = uiState4 instanceof Loading;
                ProfileFragment profileFragment4 = this.fragment;
                if (isLoading3) {
                    ProfileBinding profileBinding11 = profileFragment4.binding;
                    if (profileBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar = profileBinding11.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // 0 is View.VISIBLE; the 8 used in the branches below is View.GONE.
                    progressBar.setVisibility(0);
                } else if (uiState4 instanceof ErrorState) {
                    ProfileBinding profileBinding12 = profileFragment4.binding;
                    if (profileBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar2 = profileBinding12.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                    progressBar2.setVisibility(8);
                } else if (uiState4 instanceof SuccessState) {
                    ProfileBinding profileBinding13 = profileFragment4.binding;
                    if (profileBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar3 = profileBinding13.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
                    progressBar3.setVisibility(8);
                    profileFragment4.performLogout();
                } else {
                    boolean isIdle = uiState4 instanceof ContactIdle;
                }
                return UnitValue.INSTANCE;
            // Profile load, used for variant 4 and any other value not matched above.
            default:
                UiState uiState5 = (UiState) obj;
                boolean isLoading4 = uiState5 instanceof Loading;
                ProfileFragment profileFragment5 = this.fragment;
                if (isLoading4) {
                    ProfileBinding profileBinding14 = profileFragment5.binding;
                    if (profileBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar4 = profileBinding14.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
                    progressBar4.setVisibility(0);
                } else if (uiState5 instanceof ErrorState) {
                    ProfileBinding profileBinding15 = profileFragment5.binding;
                    if (profileBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar5 = profileBinding15.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar5, "progressBar");
                    progressBar5.setVisibility(8);
                    Context context4 = profileFragment5.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "requireContext(...)");
                    // The message comes from the server_error entry in AppState.policyCache,
                    // falling back to the bundled R.string.server_error when the entry or its
                    // value is missing.
                    Language language = (Language) AppState.policyCache.get("server_error");
                    String value;
                    if (language == null || (value = language.getValue()) == null) {
                        value = profileFragment5.getString(R.string.server_error);
                        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    }
                    ToastHelper.show(context4, value);
                } else if (uiState5 instanceof SuccessState) {
                    ProfileBinding profileBinding16 = profileFragment5.binding;
                    if (profileBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar6 = profileBinding16.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar6, "progressBar");
                    progressBar6.setVisibility(8);
                    SuccessState successState = (SuccessState) uiState5;
                    Object profileData = successState.data;
                    // A payload other than a Profile only hides the progress bar.
                    if (profileData instanceof Profile) {
                        profileFragment5.setProfile((Profile) profileData);
                        ProfileBinding profileBinding17 = profileFragment5.binding;
                        if (profileBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Profile profile = (Profile) successState.data;
                        // The binding must be the generated ProfileSettingsBinding, or this cast
                        // throws ClassCastException.
                        ProfileSettingsBinding profileSettingsBinding = (ProfileSettingsBinding) profileBinding17;
                        profileSettingsBinding.profile = profile;
                        synchronized (profileSettingsBinding) {
                            // Bit 1 of mDirtyFlags is set under the binding's own lock, then
                            // notifyCallbackInternal and requestRebind schedule the layout to
                            // rebind with the new profile.
                            profileSettingsBinding.mDirtyFlags |= 1;
                        }
                        profileSettingsBinding.notifyCallbackInternal();
                        profileSettingsBinding.requestRebind();
                        String name = ((Profile) successState.data).getAvatar();
                        // The avatar is saved under the AVATAR preference key only when present,
                        // so a null avatar keeps any value saved earlier.
                        if (name != null) {
                            AppPreferences.putString("AVATAR", name);
                        }
                    }
                } else if (uiState5 instanceof ContactIdle) {
                    // Idle also hides the progress bar.
                    ProfileBinding profileBinding18 = profileFragment5.binding;
                    if (profileBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar7 = profileBinding18.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar7, "progressBar");
                    progressBar7.setVisibility(8);
                }
                return UnitValue.INSTANCE;
        }
    }
}
