package app.core;

import android.content.Context;

import com.ixnevia.zigap.di.BaseApp;
import com.ixnevia.zigap.model.emptystate.EmptyState;
import com.ixnevia.zigap.model.policy.ApplicationPolicy;
import com.ixnevia.zigap.model.setting.Setting;
import com.ixnevia.zigap.model.setting.WakeWordVoices;
import com.ixnevia.zigap.model.usersetting.UserSetting;
import com.ixnevia.zigap.model.voice_sample.VoiceSample;

import java.util.HashMap;
import java.util.List;

/**
 * Process-wide mutable state. Every field is static and shared across all screens.
 */
public abstract class AppGlobals {

    public static final MutableEventStream eventChannel;
    public static final EventFlowCollector eventFlow;

    public static boolean isAppVisible = false;

    public static boolean isPlaying = false;

    public static Integer sampleCount;

    public static Long lastVoiceTime;

    public static VoiceSample voiceSample;

    public static EmptyState emptyState;

    public static Integer voiceIndex;

    public static WakeWordVoices wakeWordVoices;

    public static Integer retryCount;

    public static boolean isRecording = false;

    public static boolean isSpeaking = false;

    public static long lastSyncTime = 0L;

    public static boolean isRefreshing = false;

    public static boolean isLoggedIn = false;

    public static String defaultLanguage = "fa";

    public static String currentLanguage;

    public static UserSetting userSetting;

    public static ApplicationPolicy policy;

    public static Setting setting;

    public static HashMap settingsCache = new HashMap();

    public static HashMap<String, com.ixnevia.zigap.model.language.Language> policyCache = new HashMap();

    public static HashMap userCache = new HashMap();

    /** The chat's last suggestions (ice breakers), shown again when a refresh fails. */
    public static List suggestions;

    public static List pendingItems = EmptyList.INSTANCE;

    /**
     * 5242880 bytes is 5 * 1024 * 1024, that is 5 MiB.
     */
    public static long maxCacheBytes = 5242880L;

    public static int schemaVersion = 1;

    static {
        MutableEventStream channel = ExtendUtils5.createEventStream(0, 0, null, 7);
        eventChannel = channel;
        // eventFlow wraps the same stream as eventChannel, so items emitted on one are seen
        // through the other.
        eventFlow = new EventFlowCollector(channel);
    }

    /**
     * Must be assigned before getApplication or getAppContext is first called.
     */
    public static BaseApp application;

    public static final BaseApp getApplication() {
        BaseApp app = application;
        if (app != null) {
            return app;
        }
        // Throws when application is unset; the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    public static final Context getAppContext() {
        Context applicationContext = getApplication().getApplicationContext();
        return applicationContext;
    }

    /** Whether the user has set a finance password (PIN); the password setup screen sets it. */
    public static boolean hasPassword = false;

    /** The server's texts by key; the same map as policyCache. */
    public static HashMap<String, com.ixnevia.zigap.model.language.Language> languages = policyCache;

    /** The label of the signed-in user's profile, once read. */
    public static String label;

    /** The same texts, as the wake-word service names them. */
    public static HashMap<String, com.ixnevia.zigap.model.language.Language> translations = policyCache;

    /** Where a chat answer's or the profile's subscription goes; the same stream as eventChannel. */
    public static final MutableEventStream settingEventChannel = eventChannel;

    /** Whether the privacy screen offers the finance password's row. */
    public static boolean passwordSectionEnabled = true;

    /** The server's texts by key, under the name the privacy screen reads them. */
    public static HashMap<String, com.ixnevia.zigap.model.language.Language> languageStrings = policyCache;

    /** The application's context, under the name the profile hub calls. */
    public static Context getContext() {
        return getAppContext();
    }

    /** The application, under the name the chat's image save calls. */
    public static BaseApp getApp() {
        return getApplication();
    }

    /** The application, under the name the privacy screen calls. */
    public static BaseApp getInstance() {
        return getApplication();
    }
}
