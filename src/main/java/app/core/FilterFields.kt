package app.core

/** The profile field being edited (FilterStateUpdater's kinds 23 to 28); NONE when no field is. */
enum class ProfileEditField { NONE, NAME, BIRTH_DATE, GENDER, PROVINCE, JOB }

/** ProfileEditScreens' name for the same field. */
typealias ProfileField = ProfileEditField

/** The payment history filter's field being picked (FilterStateUpdater's kinds 5, 7, 9 and 11); NONE while none is (FilterSheetLambda case 0 reads its ordinal). */
enum class SubscriptionFilterField { NONE, TYPE, STATUS, START_DATE, END_DATE }
