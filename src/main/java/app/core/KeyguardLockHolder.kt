package app.core

import android.app.KeyguardManager

/** The keyguard manager and the one lock KeyguardActivity keeps across its instances. */
object KeyguardLockHolder {
    @JvmStatic
    var keyguardManager: KeyguardManager? = null

    @JvmStatic
    @Suppress("DEPRECATION")
    var keyguardLock: KeyguardManager.KeyguardLock? = null
}
