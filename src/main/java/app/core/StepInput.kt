package app.core

/** The input a step of a multi-step coroutine (MultiStepCoroutine) hands its block (no member is called). */
interface StepInput
