package app.core


/*
 * The code screen's cases of R8-merged classes whose other cases need screens of every part
 * (UiHelpers.kt stays left out until those compile), as LoginBridges.kt has
 * the phone screen's. Remove them when the classes come in.
 */

/** UiHelpers.userConsentType: Play services' SMS user-consent feature, which the code screen's listener needs. */
@JvmField
val userConsentType = Feature2("user_consent", 3L)
