/*
 * The voice-cloning screens are navigated as a signed-in user would move through them. The
 * drawer's voice-cloning entry swaps the history fragment into the activity's container. "New
 * voice" then puts a NavHostFragment there, and its child is the cloning home. From the home, the
 * history button navigates to the history destination inside that host, and the history's back
 * button returns to the home. Every step waits for the target fragment's view, since fragment
 * transactions and navigation settle asynchronously.
 */
package app.core

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cloning home, reached from the main screen's drawer (the made voices, then "new voice"), navigates to the history and back. */
@RunWith(RobolectricTestRunner::class)
class VoiceFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun historyButtonOpensTheHistoryAndBackReturns() {
        // The token and login flag make MainActivity start signed in rather than on the login
        // screens.
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putBoolean("IS_LOGIN", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.btnVoiceCloning.performClick()
        // The safe cast returns null until the history fragment is in the container and its view
        // exists, so the poll keeps waiting until both hold.
        MediaServer.await { (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceHistoryFragment)?.view != null }
        val history = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as VoiceHistoryFragment
        history.binding.btnNewVoice.performClick()

        // The host is captured inside the poll, so the navigation host found on the final
        // successful check is the one used afterwards.
        var host: NavHostFragment? = null
        MediaServer.await {
            host = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as? NavHostFragment
            host?.childFragmentManager?.findFragmentById(R.id.container_fragment)?.view != null
        }
        val nav = host!!.navController
        // The home is the host's own child in a container with the same id as the activity's, so
        // it is looked up through childFragmentManager.
        host!!.childFragmentManager.findFragmentById(R.id.container_fragment)!!.requireView().findViewById<View>(R.id.btn_history).performClick()
        MediaServer.await { (host!!.childFragmentManager.findFragmentById(R.id.container_fragment) as? VoiceHistoryFragment)?.view != null }
        // Both the shown fragment and the NavController's current destination are checked, so a
        // history shown by another route would not pass.
        assertEquals(R.id.voiceHistoryFragment, nav.currentDestination!!.id)
        val opened = host!!.childFragmentManager.findFragmentById(R.id.container_fragment) as VoiceHistoryFragment

        // Back on this history instance is expected to pop the host's back stack to the home, not
        // leave the host.
        opened.binding.btnBack.performClick()
        MediaServer.await { host!!.childFragmentManager.findFragmentById(R.id.container_fragment) is VoiceFragment }
        assertEquals(R.id.voiceFragment, nav.currentDestination!!.id)
        assertTrue(host!!.childFragmentManager.findFragmentById(R.id.container_fragment) is VoiceFragment)
    }
}
