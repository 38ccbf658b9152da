package app.core

import kotlinx.coroutines.Job

/**
 * The holder of a running job that `DispatchLambda` case 4 clears when the job ends.
 * `ScopeHolder.java` (left out) is another class under the same name, so DispatchLambda imports this
 * one as `ScopeHolder`.
 */
class JobHolder(@JvmField var job: Job?)
