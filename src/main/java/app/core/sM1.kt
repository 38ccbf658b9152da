package app.core

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** R8's name of kotlinx's Job; c cancels it (a null cause: the default one). */
typealias sM1 = Job

fun Job.c(cause: CancellationException?) = cancel(cause)
