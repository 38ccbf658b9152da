/*
 * Handles API results for one view model, with the branch code fixed at construction picking the
 * handler. Branch 0 is the application response, 1 an update, 2 an empty state, 3 a policy, and
 * any other value passes the result straight to timeStateRef. Branches 0, 1 and 3 check
 * raw.isSuccessful and publish either a SuccessState or an ErrorState to their state holder
 * through m. Branch 2 publishes only on success, and every branch returns UnitValue.INSTANCE.
 * Branch 0 also rebuilds lookup maps from the response and writes them, with many settings, into
 * static AppState fields that the other branches and later calls read.
 */
package app.core;

import app.core.MM1;
import app.core.cw0;
import app.core.n30;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.application.ApplicationApiResponse;
import com.ixnevia.zigap.model.emptystate.EmptyState;
import com.ixnevia.zigap.model.featureflags.FeatureFlag;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.link.Link;
import com.ixnevia.zigap.model.policy.ApplicationPolicy;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.model.update.Update;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class SplashCallback implements FlowCollector2 {
    /**
     * Picks the case in invoke; a value outside 0 to 3 falls to the default branch.
     */
    public final int branch;
    public final ContactViewModel2 viewModel;

    public SplashCallback(ContactViewModel2 contactViewModel, int i) {
        this.branch = i;
        this.viewModel = contactViewModel;
    }

    @Override // app.core.FlowCollector2
    public final Object invoke(Object obj, Continuation2 continuation) {
        UnitValue unitValue;
        switch (this.branch) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                io.sentry.android.core.r.c("SplashViewModel", "SplashViewModel: " + apiResult.raw.code + " " + apiResult.raw.message);
                ContactViewModel2 contactViewModel = this.viewModel;
                Response2 rawResponse = apiResult.raw;
                // On success every AppState field below is overwritten, even when the body is
                // null, so a null body resets them to defaults.
                if (rawResponse.isSuccessful()) {
                    // Links are keyed by rel, and links with a null rel are skipped. With
                    // duplicate rels the later link replaces the earlier one, as HashMap.put does.
                    HashMap linksByRel = new HashMap();
                    ApplicationApiResponse applicationApiResponse = (ApplicationApiResponse) apiResult.body;
                    if (applicationApiResponse != null) {
                        List<Link> links = applicationApiResponse.getLinks();
                        if (links != null) {
                            for (Link link : links) {
                                if (link.getRel() != null) {
                                    linksByRel.put(link.getRel(), link);
                                }
                            }
                        }
                    }
                    // Languages are keyed the same way: null keys are skipped and the last
                    // duplicate wins.
                    HashMap languagesByKey = new HashMap();
                    if (applicationApiResponse != null) {
                        List<Language> language = applicationApiResponse.getLanguage();
                        if (language != null) {
                            for (Language languageItem : language) {
                                if (languageItem.getKey() != null) {
                                    languagesByKey.put(languageItem.getKey(), languageItem);
                                }
                            }
                        }
                    }
                    // Unlike links and languages, flag keys aren't null-checked, so a flag with a
                    // null key is stored under HashMap's null key.
                    HashMap featureFlagsByKey = new HashMap();
                    if (applicationApiResponse != null) {
                        List<FeatureFlag> featureFlags = applicationApiResponse.getFeatureFlags();
                        if (featureFlags != null) {
                            for (FeatureFlag featureFlag : featureFlags) {
                                featureFlagsByKey.put(featureFlag.getKey(), featureFlag.getValue());
                            }
                        }
                    }
                    String currentLanguage = AppState.currentLanguage;
                    if (applicationApiResponse != null) {
                        Setting setting = applicationApiResponse.getSetting();
                        if (setting != null) {
                            setting.getWakeWordVoices();
                        }
                    }
                    Setting wakeWordSetting;
                    // Each setting-derived field in this block is null or false, or has its stated
                    // default, when the body or its setting is null.
                    AppState.wakeWordVoices = (applicationApiResponse != null && (wakeWordSetting = applicationApiResponse.getSetting()) != null) ? wakeWordSetting.getWakeWordSamples() : null;
                    // The failure branch later looks up "server_error_" in this same map, so its
                    // error text comes from the last successful load.
                    AppState.policyCache = languagesByKey;
                    // Its other names follow it to the new map.
                    AppState.languages = AppState.translations = AppState.languageStrings = languagesByKey;
                    // settingsCache holds the links keyed by rel.
                    AppState.settingsCache = linksByRel;
                    AppState.setting = applicationApiResponse != null ? applicationApiResponse.getSetting() : null;
                    Setting ttsSetting;
                    AppState.voiceSample = (applicationApiResponse != null && (ttsSetting = applicationApiResponse.getSetting()) != null) ? ttsSetting.getTtsVoiceSample() : null;
                    // userCache holds feature flag values keyed by flag key.
                    AppState.userCache = featureFlagsByKey;
                    Setting fullTextSetting;
                    AppState.isSpeaking = applicationApiResponse != null && (fullTextSetting = applicationApiResponse.getSetting()) != null && fullTextSetting.isFullTextSearchEnabled();
                    Setting cloningSetting;
                    AppState.isRecording = applicationApiResponse != null && (cloningSetting = applicationApiResponse.getSetting()) != null && cloningSetting.isCloningVoiceEnabled();
                    Setting energySetting;
                    // The energy value is boxed here, so retryCount is null only when the body or
                    // setting is missing.
                    AppState.retryCount = (applicationApiResponse != null && (energySetting = applicationApiResponse.getSetting()) != null) ? Integer.valueOf(energySetting.getVoiceCloningEnergy()) : null;
                    if (applicationApiResponse != null) {
                        Setting webSearchSetting = applicationApiResponse.getSetting();
                        if (webSearchSetting != null) {
                            webSearchSetting.isWebSearchEnabled();
                        }
                    }
                    Setting retrievalSetting;
                    AppState.lastVoiceTime = (applicationApiResponse != null && (retrievalSetting = applicationApiResponse.getSetting()) != null) ? retrievalSetting.getVoiceCloningRetrievalMaxTimeInSeconds() : null;
                    Integer sampleCount = null;
                    if (applicationApiResponse != null) {
                        Setting charactersSetting = applicationApiResponse.getSetting();
                        if (charactersSetting != null) {
                            Integer voiceCloningMaxCharacters = charactersSetting.getVoiceCloningMaxCharacters();
                            if (voiceCloningMaxCharacters != null) {
                                // Two is subtracted from the character limit, so a limit of 500
                                // gives 498. The value stays null if the body, setting or limit is
                                // missing.
                                sampleCount = Integer.valueOf(voiceCloningMaxCharacters.intValue() - 2);
                            }
                        }
                    }
                    AppState.sampleCount = sampleCount;
                    Setting financeSetting;
                    AppState.isPlaying = applicationApiResponse != null && (financeSetting = applicationApiResponse.getSetting()) != null && financeSetting.isFinanceEnabled();
                    boolean fileSearchEnabled = false;
                    if (applicationApiResponse != null) {
                        Setting fileSearchSetting = applicationApiResponse.getSetting();
                        if (fileSearchSetting != null) {
                            // The flag counts as enabled only when cw0.h on it and Boolean.TRUE
                            // returns true. A missing setting leaves it false.
                            fileSearchEnabled = cw0.h(fileSearchSetting.isFileSearchEnabled(), Boolean.TRUE);
                        }
                    }
                    AppState.isAppVisible = fileSearchEnabled;
                    Setting extensionsSetting;
                    List supportedFileExtensions;
                    if (applicationApiResponse == null || (extensionsSetting = applicationApiResponse.getSetting()) == null
                            || (supportedFileExtensions = extensionsSetting.getSupportedFileExtensions()) == null) {
                        // Used when the body, the setting or its extension list is null.
                        supportedFileExtensions = n30.a_4;
                    }
                    AppState.pendingItems = supportedFileExtensions;
                    Setting sizeSetting;
                    Long maxSizeBytes;
                    AppState.maxCacheBytes = (applicationApiResponse != null && (sizeSetting = applicationApiResponse.getSetting()) != null
                            && (maxSizeBytes = sizeSetting.getMaxSizeBytes()) != null) ? maxSizeBytes.longValue() : 5242880L;
                    int maxFileCount = 1;
                    if (applicationApiResponse != null) {
                        Setting fileCountSetting = applicationApiResponse.getSetting();
                        if (fileCountSetting != null) {
                            Integer maxFileCountInEachSession = fileCountSetting.getMaxFileCountInEachSession();
                            if (maxFileCountInEachSession != null) {
                                // Auto-unboxing copies the per-session file limit. The default is
                                // 1 when it is missing.
                                maxFileCount = maxFileCountInEachSession;
                            }
                        }
                    }
                    AppState.schemaVersion = maxFileCount;
                    // If the header named by serverTimeKey is absent, lastSyncTime keeps its
                    // previous value.
                    String serverDate = rawResponse.headers.get(contactViewModel.serverTimeKey);
                    if (serverDate != null) {
                        Date parse;
                        try {
                            // The pattern has no zone field, so the time is read in the device's
                            // default time zone. A new formatter is made on each call.
                            parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(serverDate);
                        } catch (ParseException parseException) {
                            // A bad date ends invoke with the ParseException itself. In that case
                            // syncState receives nothing, although the AppState fields above are
                            // already written.
                            throw sneakyThrow(parseException);
                        }
                        // This stores the server-minus-device offset in milliseconds. For example,
                        // a server at 10:00:05 against a device at 10:00:00 gives 5000.
                        AppState.lastSyncTime = parse != null ? parse.getTime() - System.currentTimeMillis() : 0L;
                    }
                    if (applicationApiResponse != null) {
                        // A successful response with a null body updates AppState but leaves
                        // syncState as it was.
                        SuccessState ls = new SuccessState(applicationApiResponse);
                        contactViewModel.syncState.m(ls);
                    }
                } else {
                    MM1 mutableStateFlow = contactViewModel.syncState;
                    Language serverErrorLanguage = (Language) AppState.policyCache.get("server_error_");
                    String errorMessage = "";
                    // The fallback is the bundled string resource, used when no cached language
                    // entry or value exists.
                    if (serverErrorLanguage == null || (errorMessage = serverErrorLanguage.getValue()) == null) {
                        errorMessage = AppState.getAppContext().getString(R.string.server_error_);
                        cw0.v(errorMessage, "getString(...)");
                    }
                    // A plain Throwable carries the message for the ErrorState.
                    Throwable e = new Throwable(errorMessage);
                    mutableStateFlow.m(new ErrorState(e));
                    io.sentry.android.core.r.c("SplashViewModel", "SplashViewModel: " + rawResponse.code + " " + rawResponse.message);
                }
                unitValue = UnitValue.INSTANCE;
                return unitValue;
            case 1:
                ApiResult updateResult = (ApiResult) obj;
                if (updateResult.raw.isSuccessful()) {
                    String currentLanguage2 = AppState.currentLanguage;
                    Update update = (Update) updateResult.body;
                    // The body is passed to cw0.s before it is published in the SuccessState.
                    cw0.s(update);
                    this.viewModel.reportState.m(new SuccessState(update));
                } else {
                    Response2 failedResponse = updateResult.raw;
                    // A 401 becomes an Exception whose message is "401", which keeps it apart from
                    // other failures. Those carry the HTTP message instead.
                    if (failedResponse.code == 401) {
                        this.viewModel.reportState.m(new ErrorState(new Exception("401")));
                    } else {
                        this.viewModel.reportState.m(new ErrorState(new Throwable(failedResponse.message)));
                    }
                }
                unitValue = UnitValue.INSTANCE;
                return unitValue;
            case 2:
                ApiResult emptyStateResult = (ApiResult) obj;
                boolean successful = emptyStateResult.raw.isSuccessful();
                UnitValue unitValue2 = UnitValue.INSTANCE;
                if (successful) {
                    EmptyState emptyState = (EmptyState) emptyStateResult.body;
                    // Only a non-null body is published, but AppState.emptyState is overwritten
                    // even with null. A failed response changes nothing.
                    if (emptyState != null) {
                        this.viewModel.errorState.m(new SuccessState(emptyState));
                    }
                    AppState.emptyState = emptyState;
                }
                return unitValue2;
            case 3:
                ApiResult policyResult = (ApiResult) obj;
                if (policyResult.raw.isSuccessful()) {
                    String currentLanguage3 = AppState.currentLanguage;
                    // AppState.policy is stored before the body goes to cw0.s and is then
                    // published to pendingState.
                    AppState.policy = (ApplicationPolicy) policyResult.body;
                    cw0.s(policyResult.body);
                    this.viewModel.pendingState.m(new SuccessState(policyResult.body));
                } else {
                    Response2 policyResponse = policyResult.raw;
                    int i = policyResponse.code;
                    // Any failure code, 401 included, becomes a Throwable carrying the HTTP
                    // message.
                    this.viewModel.pendingState.m(new ErrorState(new Throwable(policyResponse.message)));
                }
                unitValue = UnitValue.INSTANCE;
                return unitValue;
            default:
                ApiResult result = (ApiResult) obj;
                // Nothing is checked here: the whole ApiResult, success or not, is wrapped in a
                // SuccessState.
                this.viewModel.timeStateRef.m(new SuccessState(result));
                unitValue = UnitValue.INSTANCE;
                return unitValue;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original checked exception is thrown unchanged. The declared
        // return type only lets callers write throw in front of the call so the compiler sees that
        // path end. T is inferred as RuntimeException at the call.
        throw (T) thrown;
    }
}
