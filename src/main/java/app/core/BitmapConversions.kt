package app.core

import android.graphics.Bitmap

/** An image's platform bitmap (asAndroidBitmap). */
object BitmapConversions {
    @JvmStatic fun toAndroidBitmap(image: BitmapImage): Bitmap = image.bitmap
}
