/*
 * Walks an image from the chat's attachment sheet into ImageEditorActivity and back, using
 * Robolectric's shadow of the main activity to record and answer activity starts. The gallery pick
 * is answered with a small PNG written to the cache. The attachment strip's handler then starts
 * the editor, and the editor's result is fed back to the chat. A second test starts the editor
 * with no intent at all and expects it to finish straight away.
 */
package com.ixnevia.zigap.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import app.core.AttachmentBottomSheetFragment
import app.core.ChatActionHandler
import app.core.MediaServer
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/** An image attached in the chat opens in the image editor from its thumbnail, and the editor hands back to the chat. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun anAttachedImageOpensInTheEditorAndComesBackUnchangedWhenClosed() {
        MainActivityStartTest.logIn("09121110031")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val file = File(main.cacheDir, "photo.png")
        // An 8 by 8 red bitmap saved as PNG gives the editor a real file to decode, so its preview
        // can get a drawable.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = Uri.fromFile(file)

        // The attachment sheet's gallery asks the system for an image, which goes to the strip.
        ChatFragment.onFileSearchClick(chat, chat.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.childFragmentManager.findFragmentByTag("attachment") as AttachmentBottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.btn_gallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet starts the pick for a result; the shadow records it instead of opening a
        // picker, and receiveResult then plays the answer back with the file's Uri.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one attachment arrived from the pick.
        val attached = chat.attachmentAdapter.items.single()

        // The strip's tap on the image (the chat's handler 14) opens the editor with the image and the attachment's id.
        ChatActionHandler(chat, 14).invoke(attached)
        // The next recorded start after the pick, so it is the one made by this handler call.
        val edit = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImageEditorActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(image.toString(), edit.intent.getStringExtra("extra_uri"))
        assertEquals(attached.id, edit.intent.getStringExtra("extra_id"))

        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, edit.intent).setup().get()
        // Polled rather than checked at once, since the preview may be set only after setup
        // returns.
        MainActivityStartTest.waitFor { editor.imagePreview.drawable != null }
        assertNotNull("the image shows", editor.imagePreview.drawable)

        // Closed with nothing changed: no new image goes back, and the chat keeps its one attachment.
        assertTrue("close shows", shownColours(editor.findViewById(R.id.btn_close)).isNotEmpty())
        editor.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        // The editor's cancel code and intent are handed by hand to the main activity's pending
        // request; the strip must then still hold that one id.
        shadowOf(main).receiveResult(edit.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(attached.id), chat.attachmentAdapter.items.map { it.id })
    }

    @Test
    fun withNoImageTheEditorClosesAtOnce() {
        // Built with no intent, so the editor has no extra_uri to show.
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java).setup().get()
        assertTrue(editor.isFinishing)
    }
}
