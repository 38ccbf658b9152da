package com.ixnevia.zigap.ui.main

import app.core.MediaServer
import app.core.SuccessState
import com.ixnevia.zigap.model.chat.Chat
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Card-to-card ("Zigap Pay") requests on the secure stream, from the main screen's view model. */
@RunWith(RobolectricTestRunner::class)
class CardToCardChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /**
     * Opening card-to-card leaves the session (id -1, as MainNavigationAction does); the first request
     * waits for a new secure session, then goes over the secure stream. The answer reaches the
     * card-to-card flow, not the main chat's, after the session's clear-context row, and carries the
     * transfer read from the request: unpaid, as every payment on the stand-in is.
     */
    @Test
    fun aRequestOnTheSecureStreamIsAnsweredUnpaidOnTheCardToCardFlow() {
        MainActivityStartTest.logIn("09121110010")
        val viewModel = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        MainActivityStartTest.waitFor { viewModel.getCurrentSessionId() > 0 }
        val mainSession = viewModel.getCurrentSessionId()
        val secure = java.util.Collections.synchronizedList(ArrayList<Chat>())
        val main = java.util.Collections.synchronizedList(ArrayList<Chat>())
        val collecting = GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            viewModel.getC2cChatStateFlow().collect { state -> ((state as? SuccessState<*>)?.data as? Chat)?.let { secure.add(it) } }
        }
        val collectingMain = GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            viewModel.chatStateFlow.collect { state -> ((state as? SuccessState<*>)?.data as? Chat)?.let { main.add(it) } }
        }

        viewModel.setCurrentSessionId(-1L)
        viewModel.sendCardToCardChat("۵۰۰۰۰۰ ریال به کارت ۶۰۳۷-۹۹۱۲-۳۴۵۶-۷۸۹۳", "c2c-1")
        fun answer() = synchronized(secure) { secure.firstOrNull { it.isAssistant && it.finished && it.clientRequestId == "c2c-1" } }
        MainActivityStartTest.waitFor { answer() != null }
        collecting.cancel()
        collectingMain.cancel()

        assertNotNull("no answer on the card-to-card flow: $secure", answer())
        assertEquals("CLEAR_CONTEXT", secure.first().responseType) // the new secure session's row comes first
        assertTrue(viewModel.getCurrentSessionId() > mainSession)
        val pay = answer()!!.payMessage!!
        assertEquals("6037991234567893", pay.destinationCard)
        assertEquals(50000.0, pay.amount!!, 0.0) // asked in rial, paid in toman
        assertNull(pay.trackingNumber) // not paid
        assertEquals("انتقال 50000 تومان به کارت 6037991234567893 (بانک ملی) پرداخت نشد.", answer()!!.text)
        assertTrue(main.none { it.clientRequestId == "c2c-1" })
    }
}
