/*
 * Keeps app settings in one app-private SharedPreferences file opened by init, behind static
 * getters and setters for feature flags, counters, login fields and lock settings. The check and
 * memory flags are also mirrored in MutableStateFlow values, which init seeds from storage and
 * their setters update. Before init, the typed getters and getString return null and the typed
 * setters store nothing, while putString and putBoolean run prefs through a non-null check. clear
 * empties the file and then writes explicit default values back for the known keys.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class AppPreferences {

    /**
     * Current check flag. init seeds it from storage, and setCheckEnabled (also reached from
     * clear) keeps it in step.
     */
    public static final MutableStateFlow checkEnabledState = StateFlowFactory.create(Boolean.FALSE);
    public static final StateBuffer checkEnabledLive = new StateBuffer(checkEnabledState);
    public static final MutableStateFlow memoryEnabledState = StateFlowFactory.create(Boolean.FALSE);
    public static final StateBuffer memoryEnabledLive = new StateBuffer(memoryEnabledState);
    /**
     * Null until the first init. Every accessor copies it to a local and branches on null rather
     * than assuming init has run.
     */
    public static SharedPreferences prefs;





    /**
     * Returns null (not false) before init. Once the file is open, a missing key reads as false.
     */
    public static Boolean getWebSearchEnabled() {
        Boolean bool = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            bool = Boolean.valueOf(sharedPreferences.getBoolean("isWebSearchEnabled", false));
        }
        return bool;
    }

    /**
     * init also reads this value to seed checkEnabledState.
     */
    public static Boolean getCheckEnabled() {
        Boolean bool = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            bool = Boolean.valueOf(sharedPreferences.getBoolean("isCheckEnabled", false));
        }
        return bool;
    }

    public static Boolean getCheckAutoPlayEnabled() {
        Boolean bool = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            bool = Boolean.valueOf(sharedPreferences.getBoolean("isCheckAutoPlayEnabled", false));
        }
        return bool;
    }

    public static Boolean getCheckAutoSend() {
        Boolean bool = null;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            bool = Boolean.valueOf(sharedPreferences.getBoolean("isCheckAutoSend", false));
        }
        return bool;
    }

    /**
     * Only the first call, while prefs is null, does anything. Later calls keep the open file and
     * leave both flows as they are. The file is named after the package and opened with
     * MODE_PRIVATE.
     */
    public static void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

            // Seeds the flows from storage so observers start with the persisted values. A null
            // read becomes false.
            Boolean isCheckEnabled = getCheckEnabled();
            final boolean booleanValue = isCheckEnabled != null ? isCheckEnabled.booleanValue() : false;
            checkEnabledState.setValue(booleanValue);
            SharedPreferences prefs1 = prefs;
            // The memory flag has no getter here, so it is read inline with the same null-to-false
            // fallback.
            Boolean isMemoryEnabled = prefs1 != null ? Boolean.valueOf(prefs1.getBoolean("isMemoryEnabled", false)) : null;
            final boolean booleanValue2 = isMemoryEnabled != null ? isMemoryEnabled.booleanValue() : false;
            memoryEnabledState.setValue(booleanValue2);
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. With
     * prefs null the value is dropped.
     */
    public static void setWebSearchEnabled(boolean z) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;

        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putBoolean("isWebSearchEnabled", z);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public static void setCheckEnabled(boolean z) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putBoolean("isCheckEnabled", z);
        }
        if (edit != null) {
            edit.apply();
        }
        // The flow is set even when prefs is null, so before init the observed value can differ
        // from what storage holds.
        checkEnabledState.setValue(z);
    }

    public static void setMemoryEnabled(boolean z) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putBoolean("isMemoryEnabled", z);
        }
        if (edit != null) {
            edit.apply();
        }
        memoryEnabledState.setValue(z);
    }

    public static void setAdDisplayInterval(int i) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;

        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putInt("adDisplayInterval", i);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    /**
     * Same guarded edit-and-apply pattern as setAdDisplayInterval, for an int counter.
     */
    public static void setEpisodeListenCount(int i) {
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;

        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        if (edit != null) {
            edit.putInt("episodeListenCount", i);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    public static void clear() {
        SharedPreferences.Editor clear;
        SharedPreferences.Editor edit;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        // Removes every key in the file before the defaults below are written back.
        if (edit != null && (clear = edit.clear()) != null) {
            clear.apply();
        }
        // These writes go through putString and putBoolean, which put prefs through a non-null
        // check rather than the guarded editor used above. Each call opens its own editor and
        // applies separately.
        putBoolean("IS_LOGIN", false);
        putString("TOKEN", "");
        putString("REFRESH_TOKEN", "");
        putString("PHONE", "");
        putString("AVATAR", "");
        putString("FULLNAME", "");
        putString("EMAIL", "");

        putBoolean("IS_FIRST_LAUNCH", false);

        // The setters are used instead of raw puts so that the check and memory flows also drop to
        // false and observers see the reset.
        setCheckEnabled(false);
        setMemoryEnabled(false);
        setWebSearchEnabled(false);
        setAdDisplayInterval(-1);
        setEpisodeListenCount(0);

        putBoolean("isPasswordActive", false);
        putString("savedUserPassword", "");
        putBoolean("isSmartUnlockEnabled", false);

        // The lockout time has no setter, so it is zeroed with a separate guarded editor.
        SharedPreferences sharedPreferences2 = prefs;
        SharedPreferences.Editor edit2;
        if (sharedPreferences2 != null) {
            edit2 = sharedPreferences2.edit();
        } else {
            edit2 = null;
        }
        if (edit2 != null) {
            edit2.putLong("passwordLockoutTime", 0L);
        }

        if (edit2 != null) {
            edit2.apply();
        }
    }

    /**
     * Returns null before init. Otherwise it returns the stored value, or str when the key is
     * absent.
     */
    public static String getString(String key, String str) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, str);
        }
        return null;
    }

    /**
     * Writes one string at once with apply. Unlike the typed setters, it does not skip the write
     * quietly when prefs is null.
     */
    public static void putString(String key, String str) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, str);
        edit.apply();
    }

    public static void putBoolean(String key, boolean z) {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, z);
        edit.apply();
    }

    /** Whether the wake word listens (the same setting as setCheckEnabled). */
    public static void setWakeWordActive(boolean active) {
        setCheckEnabled(active);
    }

    /** Whether the wake word listens: the check setting (null before init). */
    public static Boolean isWakeWordEnabled() {
        return getCheckEnabled();
    }

    /**
     * Same value as getCheckAutoSend, including null before init.
     */
    public static Boolean isAutoSendEnabled() {
        return getCheckAutoSend();
    }

    /** Whether a podcast's episode link is refreshed when it starts (PlaybackListener2); no setting sets it, so off. */
    public static Boolean isEpisodeRefreshEnabled() {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences == null ? null : Boolean.valueOf(sharedPreferences.getBoolean("isEpisodeRefreshEnabled", false));
    }

    /**
     * Alias of getWebSearchEnabled.
     */
    public static Boolean isWebSearchEnabled() {
        return getWebSearchEnabled();
    }

    /** The settings the settings screen shows, as SettingsRepository keeps them. */
    public static kotlinx.coroutines.flow.Flow<AppSettings> observeSettings() {
        return SettingsRepository.INSTANCE.getSettings();
    }
}
