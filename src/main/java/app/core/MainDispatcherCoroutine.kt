package app.core

class MainDispatcherCoroutine {
    /**
     * Returns whatever ThreadSwitcher gives back after switching to the main thread.
     */
    suspend operator fun invoke(scope: RealScope): Any? {
        return ThreadSwitcher.switchTo(scope, ThreadMode.Main)
    }
}
