/*
 * Walks the contact form as a user would, from the contact list's add button to saving. First it
 * opens the date dialog, sets its three wheels and confirms, then checks the button's text. Next
 * it starts the image picker, checks the config passed in the intent, and feeds back a file Uri as
 * the picker's result. Finally it fills a name and one phone row and saves. It checks that the
 * server stored both the chosen date and the image bytes Base64-encoded.
 */
package app.core

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.util.Base64
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.contacts.AddContactFragment
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The contact form's two pickers, the Persian date picker (birth date) and the image picker (photo),
 * through the form that the contact list opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ContactFormPickersTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aBirthDateAndAPhotoPickedInTheFormAreSavedWithTheContact() {
        val phone = "09120000037"
        // Waits for the "contact" link in settingsCache, because the form's save call needs it.
        val main = AccountTest.main(MediaServer.signIn(phone))
        AccountTest.await { AppGlobals.settingsCache["contact"] != null }
        val list = ContactListFragment()
        // executePendingTransactions runs the commit at once, so the list's view exists before
        // requireView below.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, list).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()
        list.requireView().findViewById<View>(R.id.btn_add_contacts).performClick()
        // The add button commits the form under its class name as tag; running the pending
        // transactions lets findFragmentByTag find it.
        main.supportFragmentManager.executePendingTransactions()
        val form = main.supportFragmentManager.findFragmentByTag(AddContactFragment::class.java.name) as AddContactFragment

        // The date button opens the picker's wheels (day, month, year); its choice shows on the button.
        form.binding.btnDate.performClick()
        // Idling the main looper lets the dialog show before it is fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's view must be a LinearLayout holding exactly three NumberPickers in day,
        // month, year order; the destructuring relies on that order.
        val wheels = shadowOf(dialog).view as LinearLayout
        val (day, month, year) = (0 until wheels.childCount).map { wheels.getChildAt(it) as NumberPicker }
        assertEquals(1300, year.minValue)
        assertEquals(1404, year.maxValue)
        year.value = 1370
        month.value = 5
        day.value = 9
        // Month 5 and day 9 come out zero-padded as 05 and 09. They are joined after the year with
        // slashes on the button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1370/05/09", form.binding.btnDate.text.toString())

        // The photo button starts the image picker with the form's settings; the picked image is sent.
        val picture = java.io.File(main.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        form.binding.btnEdit.performClick()
        // The shadow activity records the picker's launch, so nothing really starts.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component?.className)
        // The picker's settings travel as a PickerConfig parcelable under this extra key: the
        // gallery title string, with single selection.
        val config = started.intent.getParcelableExtra<PickerConfig>("extra-picker-config")!!
        assertEquals(main.getString(R.string.gallery_pictures), config.title)
        assertTrue(!config.multiSelect)
        // A RESULT_OK reply whose data is the file's Uri plays the picker's answer; the form reads
        // the image from that Uri.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        form.requireView().findViewById<TextInputEditText>(R.id.name_contact).setText("Mina")
        val row = form.requireView().findViewById<LinearLayout>(R.id.contactLay).getChildAt(0) as ViewGroup
        row.findViewById<TextInputEditText>(R.id.phoneEdt).setText("09123334466")
        // The phone row's title field gets a fixed escaped string.
        row.findViewById<MaterialAutoCompleteTextView>(R.id.titleEdt).setText("\u0645\u0648\u0628\u0627\u06cc\u0644")
        form.binding.btnSaveContact.performClick()

        // Saving is asynchronous, so this waits until the server holds exactly one contact for
        // this user.
        AccountTest.await { MediaServer.server.profiles.contacts[phone].orEmpty().size == 1 }
        val stored = MediaServer.server.profiles.contacts[phone]!![0]
        assertEquals("1370/05/09", stored.get("birthDate").asString)
        // NO_WRAP means the expected Base64 string has no line breaks, matching the stored field
        // exactly.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.NO_WRAP), stored.get("avatarBase64").asString)
    }
}
