/*
 * Holds flag-name keys and decides whether a flag is on by looking its name up in
 * AppState.userCache, falling back to a default the caller gives. The constructor is private, so
 * INSTANCE is the only object, though the lookup is static and needs no instance.
 */
package com.ixnevia.zigap.model.featureflags;

import app.core.AppState;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

@Keep
public final class FeatureFlagManager {
    public static final int $stable = 0;
    public static final FeatureFlagManager INSTANCE = new FeatureFlagManager();
    public static final String GIFT_CARD_MENU_SHOW = "gift_card_menu_show";
    public static final String IN_APP_HELP = "in_app_help";
    public static final String PAYMENT_ENABLED = "payment_enabled";
    public static final String SUPPORT_MENU_ENABLED = "support_menu_enabled";
    public static final String SURPRISE_ME = "surprise_me";
    public static final String TTS_MENU_ENABLED = "tts_menu_enabled";

    private FeatureFlagManager() {
    }

    public static boolean featureEnabledForThisVersion(String featureName, boolean defaultValue) {
        // A null featureName throws NullPointerException here before the cache is read.
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        String currentLanguage = AppState.currentLanguage;
        Boolean enabled = (Boolean) AppState.userCache.get(featureName);
        if (enabled != null) {
            return enabled.booleanValue();
        }
        return defaultValue;
    }
}
