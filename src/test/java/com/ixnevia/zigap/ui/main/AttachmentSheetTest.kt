package com.ixnevia.zigap.ui.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.core.AttachmentBottomSheetFragment
import app.core.MediaServer
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.ServiceMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The chat's attachment sheet lists the server's services; a tapped one goes to the chat and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class AttachmentSheetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Stored in MainActivityStartTest's field, through which this test reaches the server.
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun theSheetListsTheServicesInUseAndHandsOnTheOneTapped() {
        MainActivityStartTest.logIn("09121110021")
        // Retired before MainActivity is built, so the services the sheet shows leave out news.
        MainActivityStartTest.server.profiles.retiredServices.add("news")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picked = ArrayList<Any?>()
        val sheet = AttachmentBottomSheetFragment()
        // Records each service the sheet hands on, so the test can check that exactly one was
        // passed.
        sheet.servicesObserver = { picked.add(it) }
        sheet.show(main.supportFragmentManager, "attachment")
        shadowOf(Looper.getMainLooper()).idle()
        val services = sheet.requireView().findViewById<RecyclerView>(R.id.rv_services)
        // The services arrive asynchronously; polling the adapter's count avoids reading the list
        // while it is still empty.
        MainActivityStartTest.waitFor { (services.adapter?.itemCount ?: 0) > 0 }

        // The retired service is not offered; the others are, in the server's order.
        assertEquals(4, services.adapter!!.itemCount)
        // Measuring and laying out the list creates its view holders, which
        // findViewHolderForAdapterPosition needs.
        services.measure(0, 0); services.layout(0, 0, 1000, 1000)
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("websearch", (picked.single() as ServiceMenu).englishName)
        // The tap also dismisses the sheet, so its tag no longer finds a fragment.
        assertNull(main.supportFragmentManager.findFragmentByTag("attachment"))
    }
}
