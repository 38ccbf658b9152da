package app.core

/** The scope StateSyncCollector's syncState runs in and hands on to the view model's uplink. */
interface SyncScope
