package app.core

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/** R8's name of Glide's BitmapResource, built pool first. */
class yp(pool: xp, bitmap: Bitmap) : BitmapResource(bitmap, pool)
