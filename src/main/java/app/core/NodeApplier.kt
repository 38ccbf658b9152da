package app.core

/** The Compose runtime's Applier, which the grab-bags' inlined layouts check the composer's applier against. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
