package app.core

/** The type of UpdateProfileFragment's companion object, as the OTP screen holds it. */
abstract class UpdateProfileCompanion
