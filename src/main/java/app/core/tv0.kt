package app.core

/** R8's name of androidx.core's FontRequestCallback. */
typealias tv0 = androidx.core.provider.FontsContractCompat.FontRequestCallback
