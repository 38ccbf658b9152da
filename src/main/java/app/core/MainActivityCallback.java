/*
 * Reacts to values emitted by several MainActivity flows, and the variant fixed at construction
 * picks which stream an instance handles. Variant 0 applies a loaded profile, 1 renders
 * subscription details, 2 unbinds the wake-word service when a boolean turns false, 3 runs a
 * once-per-session onboarding check from stored memory fields, and 4 routes the splash update
 * check. Any other variant refreshes the chat history drawer. Each branch works by calling back
 * into the activity and its view models or by writing AppGlobals and preferences, and every call
 * returns the unit value.
 */
package app.core;

import android.content.SharedPreferences;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.memory.MemoryData;
import com.ixnevia.zigap.model.memory.MemoryResponseItem;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.sessions.SessionDataItem;
import com.ixnevia.zigap.model.subscription.Subscription;
import com.ixnevia.zigap.model.subscription.SubscriptionItem;
import com.ixnevia.zigap.model.update.Update;
import com.ixnevia.zigap.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MainActivityCallback implements FlowCollector2 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation) {
        // Each instance handles a single stream, so obj must have the type that its variant's
        // branch casts to, or the cast fails.
        switch (this.variant) {
            case 0:
                UiState uiState = (UiState) obj;
                // Only a success whose payload is a Profile is applied; loading, error and other
                // payloads pass through this branch with no effect.
                if (uiState instanceof SuccessState) {
                    Object payload = ((SuccessState) uiState).payload;
                    if (payload instanceof Profile) {
                        MainActivity mainActivity = this.activity;
                        mainActivity.setProfile((Profile) payload);
                        String label = AppGlobals.label;
                        Profile profile = (Profile) ((SuccessState) uiState).payload;
                        // Two globals take the same finance-authorization value, while
                        // isRefreshing takes the biometric setting.
                        AppGlobals.isLoggedIn = profile.isFinanceAuthorizationEnabled();
                        AppGlobals.hasPassword = profile.isFinanceAuthorizationEnabled();
                        AppGlobals.isRefreshing = profile.isBiometricEnabled();
                        // When the activity already holds a profile, it is set again only if that
                        // profile's full name is null or blank; when it holds none, the new
                        // profile is set.
                        if (mainActivity.getProfile() != null) {
                            Profile profile2 = mainActivity.getProfile();
                            String currentName = null;
                            if (profile2 != null) {
                                currentName = profile2.getFullName();
                            }
                            if (currentName == null || StringUtils.isBlank(currentName)) {
                                mainActivity.setProfile(profile);
                                AppGlobals.isLoggedIn = profile.isFinanceAuthorizationEnabled();
                                AppGlobals.isRefreshing = profile.isBiometricEnabled();
                            }
                        } else {
                            mainActivity.setProfile(profile);
                            AppGlobals.isLoggedIn = profile.isFinanceAuthorizationEnabled();
                            AppGlobals.isRefreshing = profile.isBiometricEnabled();
                        }
                        // The avatar is written to preferences only when present, so a null avatar
                        // keeps whatever value was stored before.
                        String avatar = profile.getAvatar();
                        if (avatar != null) {
                            AppPreferences.putString("AVATAR", avatar);
                        }
                        String fullName = profile.getFullName();
                        mainActivity.getSupportFragmentManager().findFragmentByTag("ForceUpdateNameDialog");
                        // A null or blank name forces the name dialog, except while the Profile
                        // screen is current or the dialog is already showing, which keeps it from
                        // being stacked.
                        if ((fullName == null || StringUtils.isBlank(fullName)) && !Intrinsics.areEqual(mainActivity.getCurrentFragmentTag(), "Profile") && !mainActivity.isNameUpdateDialogVisible) {
                            mainActivity.showForceNameUpdateDialog();
                        }
                        String avatar2 = profile.getAvatar();
                        if (avatar2 != null) {
                            AppPreferences.putString("AVATAR", avatar2);
                        }
                        mainActivity.profileSection(profile);
                        mainActivity.checkDeepLink();
                        // The subscription URL comes from the first link whose rel is
                        // userSubscriptions in the activity's current profile; e.g. links [self,
                        // userSubscriptions] yield the second link's href.
                        String href = null;
                        Profile profile3 = mainActivity.getProfile();
                        if (profile3 != null) {
                            List<Link> links = profile3.getLinks();
                            if (links != null) {
                                Link subscriptionLink = null;
                                Iterator iterator = links.iterator();
                                while (iterator.hasNext()) {
                                    Link next = (Link) iterator.next();
                                    if (Intrinsics.areEqual(next.getRel(), "userSubscriptions")) {
                                        subscriptionLink = next;
                                        break;
                                    }
                                }
                                if (subscriptionLink != null) {
                                    href = subscriptionLink.getHref();
                                }
                            }
                        }
                        // A missing link or an empty href skips the subscription request.
                        if (href != null && href.length() != 0) {
                            mainActivity.getViewModel().subscription(href);
                        }
                    }
                }
                break;
            case 1:
                UiState uiState2 = (UiState) obj;
                MainActivity mainActivity2 = this.activity;
                // Loading states change nothing, so the previous subscription UI stays in place
                // until a final state arrives.
                if (!(uiState2 instanceof Loading)) {
                    if (uiState2 instanceof SuccessState) {
                        Object payload2 = ((SuccessState) uiState2).payload;
                        Subscription subscription = payload2 instanceof Subscription ? (Subscription) payload2 : null;
                        // Only the first item of a non-empty subscription is shown; a null, empty
                        // or non-Subscription payload falls back to the no-subscription UI.
                        if (subscription != null && !subscription.isEmpty()) {
                            SubscriptionItem subscriptionItem = (SubscriptionItem) CollectionsKt.firstOrNull(subscription);
                            if (subscriptionItem != null) {
                                ActivityMainBinding activityMainBinding = mainActivity2.binding;
                                // An unset binding throws the uninitialized-property error, so
                                // this branch must only run after the activity has assigned its
                                // binding.
                                if (activityMainBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityMainBinding.subscriptionTitle.setText(subscriptionItem.getTitle());
                                String title = subscriptionItem.getTitle();
                                // A title holding the fixed substring (matched case-sensitively)
                                // shows the limit badge and the gradient border; any other title
                                // hides the badge and uses the purple border. 0 is View.VISIBLE
                                // and 8 is View.GONE.
                                if (title != null && StringUtils.contains(title, "\u0646\u0627\u0645\u062d\u062f\u0648\u062f", false)) {
                                    ActivityMainBinding activityMainBinding2 = mainActivity2.binding;
                                    if (activityMainBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityMainBinding2.limitBadge.setVisibility(0);
                                    ActivityMainBinding activityMainBinding3 = mainActivity2.binding;
                                    if (activityMainBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityMainBinding3.subscriptionButton.setBackgroundResource(R.drawable.gradient_border_button);
                                } else {
                                    ActivityMainBinding activityMainBinding2 = mainActivity2.binding;
                                    if (activityMainBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityMainBinding2.limitBadge.setVisibility(8);
                                    ActivityMainBinding activityMainBinding4 = mainActivity2.binding;
                                    if (activityMainBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityMainBinding4.subscriptionButton.setBackgroundResource(R.drawable.bg_purple_border);
                                }
                            } else {
                                mainActivity2.setNoSubscriptionUi();
                            }
                        } else {
                            mainActivity2.setNoSubscriptionUi();
                        }
                    } else if (uiState2 instanceof ContactIdle) {
                        // Idle and error states both reset to the no-subscription UI; errors are
                        // also logged.
                        mainActivity2.setNoSubscriptionUi();
                    } else if (uiState2 instanceof ErrorState) {
                        mainActivity2.setNoSubscriptionUi();
                        io.sentry.android.core.r.d("MainActivity", "Failed to load subscription details", ((ErrorState) uiState2).error);
                    }
                }
                break;
            case 2:
                // Only a false value acts, and only while bound; clearing bound stops a later
                // false from unbinding a connection that is already released, which unbindService
                // would reject with an exception.
                if (!((Boolean) obj).booleanValue()) {
                    WakeWordServiceController wakeWordManager = this.activity.getWakeWordManager();
                    if (wakeWordManager.bound) {
                        wakeWordManager.context.unbindService(wakeWordManager.serviceConnection);
                        wakeWordManager.bound = false;
                        break;
                    }
                }
                break;
            case 3:
                UiState uiState3 = (UiState) obj;
                MainActivity mainActivity3 = this.activity;
                // The onboarding check runs at most once per activity session: success and error
                // both set the flag, while loading or other states leave it open for a later
                // emission.
                if (!mainActivity3.hasCheckedOnboardingThisSession) {
                    if (uiState3 instanceof SuccessState) {
                        mainActivity3.hasCheckedOnboardingThisSession = true;
                        Object payload3 = ((SuccessState) uiState3).payload;
                        MemoryData memoryData = payload3 instanceof MemoryData ? (MemoryData) payload3 : null;
                        // A success whose payload is not MemoryData still sets the flag but shows
                        // nothing.
                        if (memoryData != null) {
                            // Four scans classify stored memory keys by substring: birth matches
                            // BirthDate ignoring case or a fixed term case-sensitively, and the
                            // other fields match fixed terms; each scan stops at its first hit,
                            // and an empty list leaves all four false.
                            Iterable<MemoryResponseItem> values = memoryData.getValues();
                            boolean birthFilled = false;
                            for (MemoryResponseItem item : values) {
                                if (StringUtils.contains(item.getKey(), "BirthDate", true) || StringUtils.contains(item.getKey(), "\u062a\u0648\u0644\u062f", false)) {
                                    birthFilled = true;
                                    break;
                                }
                            }
                            boolean genderFilled = false;
                            for (MemoryResponseItem item : values) {
                                if (StringUtils.contains(item.getKey(), "\u062c\u0646\u0633\u06cc\u062a", false)) {
                                    genderFilled = true;
                                    break;
                                }
                            }
                            boolean stateFilled = false;
                            for (MemoryResponseItem item : values) {
                                if (StringUtils.contains(item.getKey(), "\u0633\u06a9\u0648\u0646\u062a", false) || StringUtils.contains(item.getKey(), "\u0627\u0633\u062a\u0627\u0646", false)) {
                                    stateFilled = true;
                                    break;
                                }
                            }
                            boolean jobsFilled = false;
                            for (MemoryResponseItem item : values) {
                                if (StringUtils.contains(item.getKey(), "\u0634\u063a\u0644", false) || StringUtils.contains(item.getKey(), "\u0646\u0642\u0634", false)) {
                                    jobsFilled = true;
                                    break;
                                }
                            }
                            // Flags are kept per user by appending the stored phone value to each
                            // key, with default used when that value is null; e.g. phone 123 gives
                            // field_birth_filled_123.
                            String phone = AppPreferences.getString("PHONE", "");
                            if (phone == null) {
                                phone = "default";
                            }
                            // Writes and reads below use the same OnboardingPrefs file; mode 0 is
                            // Context.MODE_PRIVATE.
                            SharedPreferences.Editor editorEdit = mainActivity3.getSharedPreferences("OnboardingPrefs", 0).edit();
                            editorEdit.putBoolean("field_birth_filled_".concat(phone), birthFilled);
                            editorEdit.putBoolean("field_gender_filled_".concat(phone), genderFilled);
                            editorEdit.putBoolean("field_state_filled_".concat(phone), stateFilled);
                            editorEdit.putBoolean("field_jobs_filled_".concat(phone), jobsFilled);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so the reads just below already see these values.
                            editorEdit.apply();
                            String userKey = AppPreferences.getString("PHONE", "");
                            if (userKey == null) {
                                userKey = "default";
                            }
                            Object placeholder = MapDialogBinding.PLACEHOLDER;
                            SharedPreferences sharedPreferences = mainActivity3.getSharedPreferences("OnboardingPrefs", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            // MapDialogBinding is built over the same preferences and user key,
                            // and its filled count and completion feed the decision below.
                            MapDialogBinding onboardingStatus = new MapDialogBinding(sharedPreferences, userKey);
                            // The four flags are read back and counted; e.g. gender and birth true
                            // with jobs and state false gives filled 2.
                            Iterable filledFlags = (Iterable) ArraysFloatHelper.asList(new Boolean[]{
                                    sharedPreferences.getBoolean("field_gender_filled_".concat(userKey), false),
                                    sharedPreferences.getBoolean("field_birth_filled_".concat(userKey), false),
                                    sharedPreferences.getBoolean("field_jobs_filled_".concat(userKey), false),
                                    sharedPreferences.getBoolean("field_state_filled_".concat(userKey), false)});
                            int filled = 0;
                            for (Object flag : filledFlags) {
                                if (((Boolean) flag).booleanValue() && ++filled < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                            int filledCount = onboardingStatus.getFilledCount();
                            boolean completed = onboardingStatus.isCompleted();
                            // The sheet appears only when fewer than two fields are known and the
                            // status is not both completed and at four filled; e.g. filled 1 with
                            // completed false shows it, while filled 2 shows nothing.
                            if (filled < 2 && (!completed || filledCount < 4)) {
                                mainActivity3.showOnboardingSheet();
                            }
                        }
                    } else if (uiState3 instanceof ErrorState) {
                        mainActivity3.hasCheckedOnboardingThisSession = true;
                    }
                }
                break;
            case 4:
                UiState uiState5 = (UiState) obj;
                MainActivity mainActivity4 = this.activity;
                // Loading and idle states do nothing in this branch.
                if (!(uiState5 instanceof Loading)) {
                    // Error messages are matched as status strings: 504 and 502 both reach
                    // showServerDownFragment, 401 clears the stored preferences and shows nothing,
                    // and any other message, including null, shows the no-internet screen.
                    if (uiState5 instanceof ErrorState) {
                        String message = ((ErrorState) uiState5).error.getMessage();
                        if (!Intrinsics.areEqual(message, "504")) {
                            String message2 = ((ErrorState) uiState5).error.getMessage();
                            if (!Intrinsics.areEqual(message2, "502")) {
                                String message3 = ((ErrorState) uiState5).error.getMessage();
                                if (Intrinsics.areEqual(message3, "401")) {
                                    AppPreferences.clear();
                                    break;
                                } else {
                                    mainActivity4.showNoInternetFragment();
                                    break;
                                }
                            }
                        }
                        mainActivity4.showServerDownFragment();
                    } else if (uiState5 instanceof SuccessState) {
                        Object payload5 = ((SuccessState) uiState5).payload;
                        Update update = payload5 instanceof Update ? (Update) payload5 : null;
                        // Maintenance takes priority over an update: when enabled, availability is
                        // checked with the mode as an Integer, and nothing else runs if the mode
                        // is null.
                        if (update != null && update.isMaintenanceModeEnabled()) {
                            Number maintenanceMode = update.getMaintenanceMode();
                            if (maintenanceMode != null) {
                                mainActivity4.checkMaintenanceAvailability(Integer.valueOf(maintenanceMode.intValue()));
                            }
                        } else if (update != null && Intrinsics.areEqual(update.getHas(), Boolean.TRUE)) {
                            // Without maintenance, a has value of exactly true shows the update
                            // prompt; false, null or a non-Update payload lets the splash proceed.
                            mainActivity4.showUpdate(update);
                        } else {
                            mainActivity4.getSplashViewModel().proceed();
                        }
                    } else {
                        boolean isIdle = uiState5 instanceof ContactIdle;
                    }
                }
                break;
            default:
                UiState uiState6 = (UiState) obj;
                MainActivity mainActivity5 = this.activity;
                if (!(uiState6 instanceof Loading)) {
                    if (uiState6 instanceof SuccessState) {
                        Object payload6 = ((SuccessState) uiState6).payload;
                        // The payload is a mixed drawer list: session wrappers are unwrapped to
                        // their SessionDataItem values in order, and whether any EmptyDrawerItem
                        // is present is passed along to display processing.
                        if (payload6 instanceof List) {
                            Iterable iterable = (Iterable) payload6;
                            ArrayList wrappers = new ArrayList();
                            for (Object element : iterable) {
                                if (element instanceof ChatSessionDrawerItem) {
                                    wrappers.add(element);
                                }
                            }
                            ArrayList sessions = new ArrayList(IterablesKt.sizeOrDefault(wrappers, 10));
                            Iterator wrapperIterator = wrappers.iterator();
                            while (wrapperIterator.hasNext()) {
                                sessions.add(((ChatSessionDrawerItem) wrapperIterator.next()).value);
                            }
                            boolean hasEmptyItem = false;
                            Iterator itemIterator = iterable.iterator();
                            while (itemIterator.hasNext()) {
                                if (itemIterator.next() instanceof EmptyDrawerItem) {
                                    hasEmptyItem = true;
                                    break;
                                }
                            }
                            List listProcessSessionsForDisplay = mainActivity5.processSessionsForDisplay(sessions, hasEmptyItem);
                            ChatHistoryAdapter searchAdapter = mainActivity5.chatHistoryAdapter;
                            if (searchAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatHistoryAdapter");
                                throw null;
                            }
                            // The processed list is handed to the adapter's differ together with a
                            // MainActivityRunnable callback.
                            searchAdapter.differ.submitList(listProcessSessionsForDisplay, new MainActivityRunnable(mainActivity5, 1));
                            // After a delete-all, the newest remaining session becomes current and
                            // selected, and the flag is then cleared so only the first list that
                            // follows does this.
                            if (mainActivity5.isAfterDeleteAll) {
                                // Pick the most recently updated session
                                SessionDataItem latestSession = null;
                                Iterator sessionIterator = sessions.iterator();
                                if (sessionIterator.hasNext()) {
                                    Object latest = sessionIterator.next();
                                    if (sessionIterator.hasNext()) {
                                        String updatedOn = ((SessionDataItem) latest).getUpdatedOn();
                                        do {
                                            Object next = sessionIterator.next();
                                            String nextUpdatedOn = ((SessionDataItem) next).getUpdatedOn();
                                            // updatedOn values are compared as strings, and a
                                            // later item replaces the current pick only when
                                            // strictly greater, so ties keep the earlier item;
                                            // e.g. a, c, c picks the first c.
                                            if (updatedOn.compareTo(nextUpdatedOn) < 0) {
                                                latest = next;
                                                updatedOn = nextUpdatedOn;
                                            }
                                        } while (sessionIterator.hasNext());
                                    }
                                    latestSession = (SessionDataItem) latest;
                                }
                                SessionDataItem sessionDataItem = latestSession;
                                if (sessionDataItem == null) {
                                    sessionDataItem = (SessionDataItem) CollectionsKt.firstOrNull(sessions);
                                }
                                if (sessionDataItem != null) {
                                    // The chosen id goes to both the view model and the adapter so
                                    // they agree on the current session.
                                    long id = sessionDataItem.getId();
                                    mainActivity5.getViewModel().setCurrentSessionId(id);
                                    mainActivity5.updateNewChatButtonState(false);
                                    ChatHistoryAdapter sessionAdapter = mainActivity5.chatHistoryAdapter;
                                    if (sessionAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("chatHistoryAdapter");
                                        throw null;
                                    }
                                    sessionAdapter.setSelectedSessionId(id);
                                }
                                mainActivity5.isAfterDeleteAll = false;
                            }
                            // Selection then follows the view model's current id, and an id of
                            // zero or less clears the adapter selection with -1; the new-chat
                            // button is set to false in both cases.
                            if (mainActivity5.getViewModel().getCurrentSessionId() > 0) {
                                mainActivity5.updateNewChatButtonState(false);
                                ChatHistoryAdapter sessionAdapter2 = mainActivity5.chatHistoryAdapter;
                                if (sessionAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("chatHistoryAdapter");
                                    throw null;
                                }
                                sessionAdapter2.setSelectedSessionId(mainActivity5.getViewModel().getCurrentSessionId());
                            } else {
                                mainActivity5.updateNewChatButtonState(false);
                                ChatHistoryAdapter sessionAdapter3 = mainActivity5.chatHistoryAdapter;
                                if (sessionAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("chatHistoryAdapter");
                                    throw null;
                                }
                                sessionAdapter3.setSelectedSessionId(-1L);
                            }
                        }
                    } else if (uiState6 instanceof ErrorState) {
                        // Errors are only logged, leaving the drawer list as it was.
                        io.sentry.android.core.r.d("MainActivity", "Failed to load chat history", ((ErrorState) uiState6).error);
                    } else {
                        boolean isIdleState = uiState6 instanceof ContactIdle;
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
