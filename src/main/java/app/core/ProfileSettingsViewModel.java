package app.core;

import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.profile.SaveProfileRequest;
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting;

import java.util.ArrayList;
import java.util.List;

public final class ProfileSettingsViewModel extends u52 {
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
        ContactIdle idle = ContactIdle.a;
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

    public final void deleteContacts(List contactIds, ai0 onSuccess) {
        cw0.w(onSuccess, "onSuccess");
        if (contactIds.isEmpty()) {
            return;
        }
        Pc2.N(dJ.k(this), null, null, new SubmitSeenPromotionsCoroutine(contactIds, this, onSuccess, null), 3);
    }

    // Loads the next contacts page, or restarts from the first page when loadMore is false.
    public final void load(boolean loadMore) {
        if (!this.isLoadingContacts && (!loadMore || this.canLoadMoreContacts)) {
            this.isLoadingContacts = true;
            if (!loadMore) {
                this.loadedContacts.clear();
                this.canLoadMoreContacts = true;
                this.contactsFlow.m(Loading.a);
            }
            Pc2.N(dJ.k(this), null, null, new PagingLoadContinuation(this, loadMore, null), 3);
        }
    }

    public final void loadData() {
        Pc2.N(dJ.k(this), null, null, new LoadDataCoroutine(this, null), 3);
    }

    // Paged contacts from the "contact" link; null when the link or its href is missing.
    public final pb0 contactsList(String text) {
        Link link = (Link) AppState.settingsCache.get("contact");
        So1 contacts = null;
        if (link != null) {
            String href = link.getHref();
            if (href != null) {
                Vb1 config = new Vb1(10);
                ContactsSourceFactory factory = new ContactsSourceFactory(this, href);
                La1 pager = new La1(new rb1(factory, null), null, config);
                zD scope = dJ.k(this);
                contacts = FO.g(pager.f, scope);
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
}
