package app.core

import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job as JobBase.initParentJob takes its parent. */
interface ParentJob : Job
