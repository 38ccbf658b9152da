package app.core

/** R8's name of the state check (SwitchLambda's case 9): StateChecks.checkState. */
object Qr {
    @JvmStatic
    fun y(condition: Boolean) = StateChecks.checkState(condition)
}
