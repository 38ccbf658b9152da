package app.core

import android.os.Bundle
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Formulas in a notification's Markdown go through the LaTeX plugin (DrawablesPlugin) that the detail adds. */
@RunWith(RobolectricTestRunner::class)
class LatexMarkdownTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    @Test
    fun inlineAndBlockFormulasLoseTheirDollarSigns() {
        val main = AccountTest.main(MediaServer.signIn("09120000037"))
        val detail = NotificationDetailFragment()
        detail.arguments = Bundle().apply {
            putString("arg_title", "Circles")
            putString("arg_desc", "Area \$\$r^2\$\$ of one\n\n\$\$\nE = mc^2\n\$\$")
            putBoolean("arg_is_seen", true)
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, detail).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()

        assertEquals("Area r^2 of one\n\nE = mc^2", detail.binding.tvFullDescription.text.toString().trim())
    }
}
