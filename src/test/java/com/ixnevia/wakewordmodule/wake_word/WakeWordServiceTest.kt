package com.ixnevia.wakewordmodule.wake_word

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.MediaServer
import app.core.ProfileHubTest
import app.core.WakeWordDetector
import app.core.WakeWordServiceController
import app.core.microphone
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.login.profile.SettingFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSettings

/** The wake word service: started by its controller, shown by its notification, stopped by its action, opening the app when it hears the word. */
@RunWith(RobolectricTestRunner::class)
class WakeWordServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            standin.AndroidKeyStore.install() // the device's key store, which the profile hub opens
            MediaServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Waits until the detector that the service started has run its microphone dry. */
    private fun detectorDone() {
        for (i in 0 until 200) {
            if (WakeWordDetector.listener?.isCompleted == true) return
            Thread.sleep(25)
        }
    }

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        AppPreferences.putString("TOKEN", MediaServer.token)
        val link = MediaServer.server.links(false).first { it["rel"] == "addWakeWord" }
        AppGlobals.settingsCache["addWakeWord"] = Link("addWakeWord", link["href"])
        WakeWordDetector.lastDetectionMillis = Long.MIN_VALUE / 2
        WakeWordDetector.listener = null
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun controllerStartsTheServiceInTheForegroundAndItsStopActionEndsIt() {
        ShadowAudioRecord.setSource(microphone(amplitude = 0, chunks = 2))
        val controller = WakeWordServiceController(app)
        controller.start()
        val started = shadowOf(app).nextStartedService
        assertEquals(WakeWordForegroundService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(WakeWordForegroundService::class.java, started).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(1569, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals("WakeWordServiceChannel", notification.channelId)
        assertEquals(app.getString(R.string.title_notif_wakeword), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val stop = notification.actions.single()
        assertEquals("توقف", stop.title)
        // The platform hands the bound controller the service's binder.
        controller.serviceConnection.onServiceConnected(started.component, service.get().onBind(started))
        assertTrue(controller.serviceRunningFlow.value)
        detectorDone()

        // The user taps the notification's stop action.
        service.withIntent(shadowOf(stop.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).size())
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.serviceRunningFlow.value)
        assertFalse(controller.bound)
    }

    /**
     * The service as its controller starts and binds it, the app in the background: the word heard
     * on the microphone opens the wake word's own screen and its audio goes to addWakeWord.
     */
    @Test
    fun heardWakeWordOpensTheWakeWordScreenAndSendsItsAudio() {
        ShadowAudioRecord.setSource(microphone(amplitude = 16000, chunks = 40))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val controller = WakeWordServiceController(app)
        controller.start()
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(WakeWordForegroundService::class.java, started).create()
        controller.serviceConnection.onServiceConnected(started.component, service.get().onBind(started))
        service.startCommand(0, 1)
        detectorDone()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WakeWordActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("wake_word", false))
        for (i in 0 until 200) {
            if (MediaServer.server.voiceClones.wakeWordSamples.values.sumOf { it.size } > 0) break
            Thread.sleep(25)
        }
        assertEquals(1, MediaServer.server.voiceClones.wakeWordSamples.values.sumOf { it.size })
        service.destroy()
    }

    /** The settings screen's wake-word switch, the microphone and the overlay allowed: on starts the service, off stops it. */
    @Test
    fun settingsSwitchTurnsTheServiceOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true)
        val (main, hub) = ProfileHubTest.openHub("09120000031")
        hub.binding.settingView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentByTag(SettingFragment::class.java.name) as SettingFragment
        val switch = screen.binding.switchBtnWakeWord
        assertTrue(switch.isShown)

        // A finger's tap: the switch is pressed while it clicks.
        fun tap() {
            switch.isPressed = true
            switch.performClick()
            switch.isPressed = false
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap()
        assertTrue(AppPreferences.getCheckEnabled() == true)
        assertEquals(WakeWordForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        tap()
        assertFalse(AppPreferences.getCheckEnabled() == true)
        assertEquals(WakeWordForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /** Started with no controller bound (nothing to open the app for), a heard word opens nothing. */
    @Test
    fun unboundServiceOpensNothing() {
        ShadowAudioRecord.setSource(microphone(amplitude = 16000, chunks = 40))
        val service = Robolectric.buildService(WakeWordForegroundService::class.java).create().startCommand(0, 1)
        detectorDone()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        service.destroy()
    }
}
