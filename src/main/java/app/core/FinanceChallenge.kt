package app.core

/** The text the server asks the device's biometric key to sign (FinanceAuthApi.challenge). */
class FinanceChallenge(@JvmField val challenge: String?)
