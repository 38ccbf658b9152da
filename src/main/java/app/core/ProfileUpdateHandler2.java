/*
 * Collects UI state updates for the profile screen, with kind choosing the flow: 0 for
 * subscription results, 1 for profile loads, avatar lists and save results, and any other value
 * for the share toggle. Each branch checks the state type, updates views through the fragment's
 * binding and returns UnitValue.INSTANCE. Profile results are written into the fragment's fields
 * and into AppPreferences under the AVATAR, FULLNAME and EMAIL keys.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.avatar.AvatarData;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.subscription.Subscription;
import com.ixnevia.zigap.model.subscription.SubscriptionItem;
import com.ixnevia.zigap.model.toggle_share.ResponseToggleShare;
import com.ixnevia.zigap.ui.login.LoginActivity;
import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment;
import com.ixnevia.zigap.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ProfileUpdateHandler2 implements FlowCollector2 {
    /**
     * Selects the branch in invoke; fixed in the constructor.
     */
    public final int kind;
    public final UpdateProfileFragment fragment;

    public ProfileUpdateHandler2(UpdateProfileFragment updateProfileFragment, int i) {
        this.kind = i;
        this.fragment = updateProfileFragment;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0: {
                // Only a SuccessState whose data is a Subscription has an effect; loading, error
                // and other data types are ignored.
                UiState uiState = (UiState) obj;
                if (uiState instanceof SuccessState) {
                    Object obj2 = ((SuccessState) uiState).data;
                    Subscription subscription = obj2 instanceof Subscription ? (Subscription) obj2 : null;
                    if (subscription != null) {
                        Iterable<SubscriptionItem> subscriptionItems = subscription;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subscriptionItems, 10));
                        // The border is set or cleared once per item, so the last item decides the
                        // final look: a subscription whose last item lacks the marker ends with no
                        // border even if an earlier item had it. A null title counts as empty and
                        // clears it.
                        for (SubscriptionItem subscriptionItem : subscriptionItems) {
                            String title = subscriptionItem.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            // Unlimited plans get a highlighted border around the profile image.
                            if (StringsKt.contains(title, "نامحدود", false)) {
                                FragmentProfileBinding fragmentProfileBinding = this.fragment.binding;
                                fragmentProfileBinding.profileImage.setBackgroundResource(R.drawable.bg_gradient_profile_border);
                                // Padding of 4 dp, converted to pixels, leaves room for the
                                // gradient border around the image; the other branch sets it back
                                // to zero.
                                int iDpToPx = this.fragment.dpToPx(4);
                                FragmentProfileBinding fragmentProfileBinding2 = this.fragment.binding;
                                fragmentProfileBinding2.profileImage.setPadding(iDpToPx, iDpToPx, iDpToPx, iDpToPx);
                            } else {
                                FragmentProfileBinding fragmentProfileBinding3 = this.fragment.binding;
                                fragmentProfileBinding3.profileImage.setBackground(null);
                                FragmentProfileBinding fragmentProfileBinding4 = this.fragment.binding;
                                fragmentProfileBinding4.profileImage.setPadding(0, 0, 0, 0);
                            }
                            arrayList.add(UnitValue.INSTANCE);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiState uiState = (UiState) obj;
                // Loading shows the spinner; each other handled state below hides it first.
                if (uiState instanceof Loading) {
                    FragmentProfileBinding fragmentProfileBinding5 = this.fragment.binding;
                    View view = fragmentProfileBinding5.progressBar;
                    view.setVisibility(0);
                } else if (uiState instanceof ErrorState) {
                    FragmentProfileBinding fragmentProfileBinding6 = this.fragment.binding;
                    View progressBar = fragmentProfileBinding6.progressBar;
                    progressBar.setVisibility(8);
                    Context contextRequireContext = this.fragment.requireContext();
                    // The message comes from the policyCache entry for server_error; if that entry
                    // or its value is missing, the bundled string resource is used.
                    Language language = (Language) AppState.policyCache.get("server_error");
                    String value = language != null ? language.getValue() : null;
                    if (value == null) {
                        value = this.fragment.getString(R.string.server_error);
                    }
                    ToastHelper.showToast(contextRequireContext, value);
                } else if (uiState instanceof SuccessState) {
                    FragmentProfileBinding fragmentProfileBinding7 = this.fragment.binding;
                    View progressBar2 = fragmentProfileBinding7.progressBar;
                    progressBar2.setVisibility(8);
                    Object obj3 = ((SuccessState) uiState).data;
                    // The Profile is kept on the fragment and bound to the views; each non-null
                    // field is also saved, while a null one leaves the earlier stored value in
                    // place.
                    if (obj3 instanceof Profile) {
                        this.fragment.currentProfile = (Profile) obj3;
                        this.fragment.bindProfile((Profile) obj3);
                        String avatar = ((Profile) obj3).getAvatar();
                        if (avatar != null) {
                            AppPreferences.putString("AVATAR", avatar);
                        }
                        String fullName = ((Profile) obj3).getFullName();
                        if (fullName != null) {
                            AppPreferences.putString("FULLNAME", fullName);
                        }
                        String email = ((Profile) obj3).getEmail();
                        if (email != null) {
                            AppPreferences.putString("EMAIL", email);
                        }
                        String avatarId = ((Profile) obj3).getAvatarId();
                        if (avatarId != null) {
                            this.fragment.currentAvatarId = avatarId;
                        }
                    } else if ((obj3 instanceof ArrayList) && !((Collection) obj3).isEmpty() && (((ArrayList) obj3).get(0) instanceof AvatarData)) {
                        Iterable iterable = (Iterable) obj3;
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof AvatarData) {
                                arrayList2.add(next);
                            }
                        }
                        this.fragment.getAvatarCustomDialog(new ArrayList(arrayList2)).show();
                    }
                } else if (uiState instanceof ContactIdle) {
                    FragmentProfileBinding fragmentProfileBinding8 = this.fragment.binding;
                    View progressBar3 = fragmentProfileBinding8.progressBar;
                    progressBar3.setVisibility(8);
                    // The host activity decides the follow-up: under LoginActivity it opens
                    // MainActivity, and under MainActivity it saves the chosen avatar if one was
                    // picked.
                    if (this.fragment.requireActivity() instanceof LoginActivity) {
                        this.fragment.startActivity(new Intent(this.fragment.requireActivity(), (Class<?>) MainActivity.class));
                        // finish removes the login activity so going back does not return to it.
                        this.fragment.requireActivity().finish();
                    } else if (this.fragment.requireActivity() instanceof MainActivity) {
                        String str = this.fragment.selectedAvatar;
                        if (str != null) {
                            AppPreferences.putString("AVATAR", str);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiState uiState = (UiState) obj;
                // In this flow Loading and ErrorState only toggle the spinner; unlike kind 1, no
                // message is shown on error.
                if (uiState instanceof Loading) {
                    FragmentProfileBinding fragmentProfileBinding9 = this.fragment.binding;
                    View view2 = fragmentProfileBinding9.progressBar;
                    view2.setVisibility(0);
                } else if (uiState instanceof ErrorState) {
                    FragmentProfileBinding fragmentProfileBinding10 = this.fragment.binding;
                    View view3 = fragmentProfileBinding10.progressBar;
                    view3.setVisibility(8);
                } else if (!(uiState instanceof ContactIdle) && uiState instanceof SuccessState) {
                    Object obj4 = ((SuccessState) uiState).data;
                    // Only a ResponseToggleShare with a non-null value hides the spinner and sets
                    // the switch to that value.
                    if (obj4 instanceof ResponseToggleShare) {
                        Boolean value2 = ((ResponseToggleShare) obj4).getValue();
                        if (value2 != null) {
                            boolean zBooleanValue = value2.booleanValue();
                            FragmentProfileBinding fragmentProfileBinding11 = this.fragment.binding;
                            View view4 = fragmentProfileBinding11.progressBar;
                            view4.setVisibility(8);
                            FragmentProfileBinding fragmentProfileBinding12 = this.fragment.binding;
                            fragmentProfileBinding12.shareSwitch.setChecked(zBooleanValue);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
