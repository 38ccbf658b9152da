package app.core

/** An event queued for an [EventProcessor]: any value its queue holds. */
typealias PendingEvent = Any
