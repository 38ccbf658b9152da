package app.core

import com.google.android.gms.common.util.PlatformVersion

/** R8's name of Play services' PlatformVersion checks. */
object gj2 {
    @JvmStatic
    fun E(): Boolean = PlatformVersion.isAtLeastO()
}
