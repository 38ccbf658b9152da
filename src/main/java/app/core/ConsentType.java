package app.core;

/**
 * The purposes a user consents to for analytics (DelegatingHolder kind 27 keeps where each one's
 * setting came from). The order is that of the stored flags string: adding or moving one changes
 * what stored strings mean.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
