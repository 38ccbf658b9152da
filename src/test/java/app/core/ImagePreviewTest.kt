package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.github.chrisbanes.photoview.PhotoView
import com.ixnevia.zigap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** An image (a promoted chat row's) opens full screen in the zoomable preview, which back closes. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {
    @Test
    fun anImageOpensInTheFullScreenPreviewAndBackClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A picture twice as wide as high; the placeholder and the error image are square.
        val picture = java.io.File(activity.cacheDir, "wide.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        MusicPlayerUtils.showImagePreview(activity, Uri.fromFile(picture).toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val photo = dialog.findViewById<PhotoView>(R.id.image)
        AccountTest.await { (photo.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 2 * it.height } == true }
        // The picture fills the screen's width.
        val shown = (photo.drawable as BitmapDrawable).bitmap
        assertEquals(photo.width, shown.width)
        assertEquals(photo.width / 2, shown.height)

        dialog.onBackPressed()
        assertFalse(dialog.isShowing)
    }
}
