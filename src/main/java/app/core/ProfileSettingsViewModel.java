package app.core;

import com.ixnevia.zigap.ui.login.password.BiometricState;
import com.ixnevia.zigap.model.avatar.AvatarData;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.profile.SaveProfileRequest;
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting;
import com.ixnevia.zigap.util.Result;

import com.ixnevia.zigap.model.privacy.ActiveSessionResponse;
import com.ixnevia.zigap.model.promotion.PromotionItem;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileSettingsViewModel extends androidx.lifecycle.ViewModel {
    public boolean isLoadingContacts;
    public boolean isRefreshing;
    public final VoiceSettingRepository voiceSettingRepository;
    public final ProfileRepository profileRepository;
    public final DeleteAllWrapper deleteAllRepository;
    public final ContactRepository contactRepository;
    public final ApiPrivacyHolder privacyRepository;
    public final MM1 voiceSettingFlow;
    public final MM1 voiceSettingState;
    public final MM1 saveVoiceSettingFlow;
    public final MM1 saveVoiceSettingState;
    public final MM1 profileFlow;
    public final MM1 profileState;
    public final MM1 saveProfileFlow;
    public final MM1 saveProfileState;
    public final MM1 deleteAllFlow;
    public final MM1 deleteAllState;
    public final MM1 privacyFlow;
    public final MM1 privacyState;
    public final MM1 savePrivacyFlow;
    public final MM1 savePrivacyState;
    public final MM1 sessionsFlow;
    public final MM1 sessionsState;
    public final MM1 terminateSessionFlow;
    public final MM1 terminateSessionState;
    public final MM1 blockedContactsFlow;
    public final MM1 blockedContactsState;
    public final MM1 blockContactFlow;
    public final MM1 blockContactState;
    public final MM1 unblockContactFlow;
    public final MM1 unblockContactState;
    public final MM1 syncContactsFlow;
    public final MM1 syncContactsState;
    public final MM1 contactsFlow;
    public final MM1 contactsState;
    public final ArrayList loadedContacts;
    public boolean canLoadMoreContacts;
    public int loadedPages;
    public final MM1 deleteContactsFlow;
    public final MM1 deleteContactsState;

    public ProfileSettingsViewModel(VoiceSettingRepository voiceSettingRepository, ProfileRepository profileRepository, DeleteAllWrapper deleteAllRepository, ContactRepository contactRepository, ApiPrivacyHolder privacyRepository) {
        cw0.w(voiceSettingRepository, "voiceSettingRepository");
        cw0.w(profileRepository, "profileRepository");
        cw0.w(deleteAllRepository, "deleteAllRepository");
        cw0.w(contactRepository, "contactRepository");
        cw0.w(privacyRepository, "privacyRepository");
        this.voiceSettingRepository = voiceSettingRepository;
        this.profileRepository = profileRepository;
        this.deleteAllRepository = deleteAllRepository;
        this.contactRepository = contactRepository;
        this.privacyRepository = privacyRepository;
        ContactIdle idle = ContactIdle.INSTANCE;
        this.voiceSettingFlow = Hh2.b(idle);
        this.voiceSettingState = this.voiceSettingFlow;
        this.saveVoiceSettingFlow = Hh2.b(idle);
        this.saveVoiceSettingState = this.saveVoiceSettingFlow;
        this.profileFlow = Hh2.b(idle);
        this.profileState = this.profileFlow;
        this.saveProfileFlow = Hh2.b(idle);
        this.saveProfileState = this.saveProfileFlow;
        this.deleteAllFlow = Hh2.b(idle);
        this.deleteAllState = this.deleteAllFlow;
        this.privacyFlow = Hh2.b(idle);
        this.privacyState = this.privacyFlow;
        this.savePrivacyFlow = Hh2.b(idle);
        this.savePrivacyState = this.savePrivacyFlow;
        this.sessionsFlow = Hh2.b(idle);
        this.sessionsState = this.sessionsFlow;
        this.terminateSessionFlow = Hh2.b(idle);
        this.terminateSessionState = this.terminateSessionFlow;
        this.blockedContactsFlow = Hh2.b(idle);
        this.blockedContactsState = this.blockedContactsFlow;
        this.blockContactFlow = Hh2.b(idle);
        this.blockContactState = this.blockContactFlow;
        this.unblockContactFlow = Hh2.b(idle);
        this.unblockContactState = this.unblockContactFlow;
        this.syncContactsFlow = Hh2.b(idle);
        this.syncContactsState = this.syncContactsFlow;
        this.contactsFlow = Hh2.b(idle);
        this.contactsState = this.contactsFlow;
        this.loadedContacts = new ArrayList();
        this.canLoadMoreContacts = true;
        this.deleteContactsFlow = Hh2.b(idle);
        this.deleteContactsState = this.deleteContactsFlow;
    }

    public static void loadInitialData(ProfileSettingsViewModel viewModel) {
        viewModel.getClass();
        Pc2.N(dJ.k(viewModel), null, null, new InitialDataCoroutine(viewModel, null), 3);
    }

    public final void deleteContacts(List contactIds, Function1 onSuccess) {
        cw0.w(onSuccess, "onSuccess");
        if (contactIds.isEmpty()) {
            return;
        }
        Pc2.N(dJ.k(this), null, null, new SubmitSeenPromotionsCoroutine(contactIds, this, onSuccess, null), 3);
    }

    // Loads the next page of promotions (the notifications list), or restarts from the first page when loadMore is false.
    public final void load(boolean loadMore) {
        if (!this.isLoadingContacts && (!loadMore || this.canLoadMoreContacts)) {
            this.isLoadingContacts = true;
            if (!loadMore) {
                this.loadedContacts.clear();
                this.loadedPages = 0;
                this.canLoadMoreContacts = true;
                this.contactsFlow.setValue(Loading.INSTANCE);
            }
            Pc2.N(dJ.k(this), null, null, new PagingLoadContinuation(this, loadMore, null), 3);
        }
    }

    /** The promotions loaded so far (the paging's contacts), and the repository it pages them from. */
    public final List getContacts() {
        return this.loadedContacts;
    }

    public final ProfileRepository getPreferencesRepository() {
        return this.profileRepository;
    }

    /** A page starts loading: the full-screen loader unless it is the next page of a list shown. */
    public final void onLoadStarted(boolean loadMore) {
        this.isLoadingContacts = true;
        if (!loadMore) {
            this.contactsFlow.setValue(Loading.INSTANCE);
        }
    }

    /**
     * A page of promotions (loadRange's result): those already loaded are dropped, at most ten added;
     * a full page means more may follow. A failed next page keeps the list; a failed first page is the error.
     */
    public final void onPageLoaded(Object result, int page) {
        this.isLoadingContacts = false;
        if (result instanceof SuccessState) {
            java.util.Set<Integer> known = new java.util.HashSet<>();
            for (Object item : this.loadedContacts) {
                known.add(((PromotionItem) item).getId());
            }
            List fresh = new ArrayList();
            for (Object item : (List) ((SuccessState) result).data) {
                if (fresh.size() < 10 && !known.contains(((PromotionItem) item).getId())) {
                    fresh.add(item);
                }
            }
            this.loadedContacts.addAll(fresh);
            this.loadedPages = page;
            this.canLoadMoreContacts = ((List) ((SuccessState) result).data).size() >= 10;
            this.contactsFlow.setValue(new SuccessState(new ArrayList(this.loadedContacts)));
        } else {
            this.contactsFlow.setValue(page > 1 ? new SuccessState(new ArrayList(this.loadedContacts)) : result);
        }
    }

    /** Whether another page of promotions may follow, and whether one is loading (the notifications list's names). */
    public final boolean getHasMore() {
        return this.canLoadMoreContacts;
    }

    public final boolean isLoading() {
        return this.isLoadingContacts;
    }

    public final void loadData() {
        Pc2.N(dJ.k(this), null, null, new LoadDataCoroutine(this, null), 3);
    }

    // Paged contacts from the "contact" link; null when the link or its href is missing.
    public final Flow contactsList(String text) {
        Link link = (Link) AppState.settingsCache.get("contact");
        Flow contacts = null;
        if (link != null) {
            String href = link.getHref();
            if (href != null) {
                PagingConfig config = new PagingConfig(10);
                ContactsSourceFactory factory = new ContactsSourceFactory(this, href);
                Pager pager = new Pager(config, null, factory);
                CoroutineScope scope = dJ.k(this);
                contacts = CachedPagingDataKt.cachedIn(pager.getFlow(), scope);
            }
        }
        return contacts;
    }

    public final void saveProfile(SaveProfileRequest requestBody) {
        Pc2.N(dJ.k(this), null, null, new SaveProfileCoroutine(this, requestBody, null), 3);
    }

    public final void saveVoiceSetting(BodyVoiceSetting requestBody) {
        Pc2.N(dJ.k(this), null, null, new VoiceSettingSaver(this, requestBody, null), 3);
    }

    // Privacy and security: the finance PIN and the devices signed in to the account.
    public final MM1 pinState = Hh2.b(ContactIdle.INSTANCE);
    public final MM1 apiState = Hh2.b(ContactIdle.INSTANCE);
    public final MM1 biometricState = Hh2.b(ContactIdle.INSTANCE);
    public final MutableStateFlow<List<ActiveSessionResponse>> activeSessions = StateFlowKt.MutableStateFlow(null);
    public final MutableSharedFlow<Boolean> terminateSessionsResult = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /** Checks the finance PIN with the server; pinState ends in SuccessState or ErrorState. */
    public final Job verifyPin(String pin) {
        return Pc2.N(dJ.k(this), null, null, new PinVerifyTask(this, pin), 3);
    }

    /** Sets (or changes) the finance PIN; apiState ends in SuccessState or ErrorState. */
    public final Job sendEnablePasscode(String pin) {
        return Pc2.N(dJ.k(this), null, null, new PinSetTask(this, pin), 3);
    }

    public final Job fetchActiveSessions() {
        return Pc2.N(dJ.k(this), null, null, new SessionsLoadTask(this), 3);
    }

    public final Job terminateSessions(List<Integer> sessionIds) {
        return Pc2.N(dJ.k(this), null, null, new SessionsTerminateTask(this, sessionIds), 3);
    }

    // Deleting everything: all chats, and the whole account with its data.
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<String> error = StateFlowKt.MutableStateFlow(null);
    public final MutableSharedFlow<Boolean> deleteAccountResult = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final Job deleteAllHistory() {
        return Pc2.N(dJ.k(this), null, null, new DeleteAllHistoryTask(this), 3);
    }

    public final Job deleteUserAccount() {
        return Pc2.N(dJ.k(this), null, null, new DeleteAccountTask(this, null), 3);
    }

    // The memory screen's names: the voice setting of each loaded profile, the memory switch, and the save.
    public final Flow<VoiceState> observeProfileState() {
        return VoiceState.of(profileFlow);
    }

    public final Flow<Boolean> observeMemoryEnabled() {
        return AppPreferences.memoryEnabledState;
    }

    public final void updateVoiceSetting(BodyVoiceSetting requestBody) {
        saveVoiceSetting(requestBody);
    }

    // The profile form (UpdateProfileFragment): the profile and its saves as the form reads them, the avatars to pick from,
    // and showing the avatar on answers.
    public final MM1 autoAvatarFlow = Hh2.b(ContactIdle.INSTANCE);
    public final MutableSharedFlow<ArrayList<AvatarData>> avatarList = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final Flow<ProfileSettingsState> getState() {
        return ProfileSettingsState.of(profileFlow);
    }

    public final Flow<Result<ProfileSettingsState.Data>> getSaveState() {
        return Result.of(saveProfileFlow, SAVED);
    }

    /** The form saves a picked avatar through saveProfile, so saveState carries that answer. */
    public final Flow<Result<ProfileSettingsState.Data>> getSaveStateAvatar() {
        return FlowKt.emptyFlow();
    }

    public final Flow<Result<ProfileSettingsState.Data>> getSaveStateAutoAvatar() {
        return Result.of(autoAvatarFlow, SAVED);
    }

    public final void loadProfile() {
        loadData();
    }

    public final void clearSaveResult() {
        saveProfileFlow.setValue(ContactIdle.INSTANCE);
        autoAvatarFlow.setValue(ContactIdle.INSTANCE);
    }

    public final Job getAllAvatar() {
        return Pc2.N(dJ.k(this), null, null, new AvatarListTask(this), 3);
    }

    public final Job updateAlwaysShowAvatar() {
        return Pc2.N(dJ.k(this), null, null, new AvatarAutoShowTask(this), 3);
    }

    private static final String SAVED = "تغییرات ذخیره شد";

    // The settings screen (SettingFragment): the voice and sharing it shows, the wake word, and the switches that reach the server.
    public final MutableStateFlow<SettingsUiState> uiState = StateFlowKt.MutableStateFlow(new SettingsUiState(null, false));
    public final StateFlow<Boolean> wakeWordEnabled = SettingsRepository.INSTANCE.getWakeWordEnabled();

    public final Job toggleAutoAnswer() {
        return Pc2.N(dJ.k(this), null, null, new SettingToggleTask(this, false), 3);
    }

    public final Job toggleShareChat() {
        return Pc2.N(dJ.k(this), null, null, new SettingToggleTask(this, true), 3);
    }

    /** Saves the assistant's voice picked in the settings, keeping the memory switch as it is. */
    public final void saveVoiceSetting(String gender) {
        BodyVoiceSetting body = new BodyVoiceSetting(gender, null, (Boolean) AppPreferences.memoryEnabledState.getValue());
        SettingsRepository.takeVoiceSetting(this, body);
        saveVoiceSetting(body);
    }

    // The profile hub (ProfileFragment): its reload, and the fingerprint challenge's answer.
    public final MM1 authState = Hh2.b(ContactIdle.INSTANCE);

    public final void refresh() {
        loadData();
    }

    /** Asks the server for the fingerprint challenge; authState ends in it, or in ErrorState. */
    public final Job requestChallenge() {
        return Pc2.N(dJ.k(this), null, null, new ChallengeTask(this), 3);
    }

    // The PIN screen (PinAuthorizationFragment): the six digits typed are checked as verifyPin does.
    public final Job submitPin(String pin) {
        return verifyPin(pin);
    }

    // My lists (MyListsFragment): how many contacts the user has on the server.
    public final MutableStateFlow<Integer> contactsCount = StateFlowKt.MutableStateFlow(null);

    public final Job loadContactsCount() {
        return Pc2.N(dJ.k(this), null, null, new ContactsCountTask(this), 3);
    }

    // The password dashboard (PasswordDashboardFragment): the finance authorization method set to
    // PIN (the password removed) or to the fingerprint, whose answer is biometricUiState.
    public final MutableStateFlow<BiometricState> biometricUiState = StateFlowKt.MutableStateFlow(BiometricState.Idle.INSTANCE);
    public final MutableSharedFlow<Boolean> flowUpdateGeneral = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final Job sendEnablePasscode(int method, String pin) {
        return Pc2.N(dJ.k(this), null, null, new PinSetTask(this, pin, method), 3);
    }

    public final void resetSuccess() {
        biometricUiState.setValue(BiometricState.Idle.INSTANCE);
    }

    public final void resetError() {
        biometricUiState.setValue(BiometricState.Idle.INSTANCE);
    }
}
