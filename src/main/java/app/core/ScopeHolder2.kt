package app.core

/** A holder of a scope's session, whose handle is its running job (MultiStepCoroutine cancels it). */
class ScopeHolder2(@JvmField val session: Session) {
    class Session(@JvmField val handle: Any?)
}
