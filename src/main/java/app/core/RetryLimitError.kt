package app.core

/** A worker that has run out of retries (DispatchLambda3 case 7 reports it). */
class RetryLimitError : Exception("The worker reached its retry limit")
