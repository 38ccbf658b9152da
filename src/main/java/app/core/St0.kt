package app.core

import android.graphics.Bitmap
import android.os.Build
import coil.request.ImageRequest

/** R8's name of Coil's request checks. */
object St0 {
    /** Whether a bitmap of [config] may serve [request]: a hardware bitmap only when the request allows one. */
    @JvmStatic
    fun g0(request: ImageRequest, config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE || request.allowHardware
}
