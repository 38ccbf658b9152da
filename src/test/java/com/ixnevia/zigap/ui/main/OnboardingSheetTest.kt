/*
 * Runs a new user's first start from the splash screen into MainActivity and through the Compose
 * onboarding sheet. The sheet is driven through its semantics tree rather than by drawing. settle
 * pumps Compose, the main looper and the sheet's layout by hand until a condition holds. click
 * finds a clickable node by its exact text, runs its action and settles again. After the last step
 * the answers are fetched from the server's profile/onboarding endpoint with the stored token and
 * compared with what was picked.
 */
package com.ixnevia.zigap.ui.main

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core.MediaServer
import app.core.OnboardingScreensKt
import com.google.gson.JsonParser
import com.ixnevia.zigap.di.BaseApp
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment
import com.ixnevia.zigap.ui.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.core.AppPreferences
import standin.StandInServer
import java.time.Duration

/** A new user's main screen opens the onboarding sheet; its steps are walked and the answers reach the server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSheetTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    /** The sheet's Compose root: Robolectric does not draw the dialog, so its layout passes are run here. */
    private var root: ViewRootForTest? = null

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun settle(until: () -> Boolean = { false }) {
        for (i in 0 until 120) {
            app.core.MediaServer.kickCompose()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root?.measureAndLayoutForTest()
            if (until()) return
            Thread.sleep(10)
        }
    }

    /**
     * The ComposeView's first child is its Compose root; the tree is read merged, so a button's
     * text is found on the node that holds its click action.
     */
    private fun nodes(view: ComposeView): List<SemanticsNode> =
        (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    private fun texts(view: ComposeView): List<String> =
        nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(view: ComposeView, text: String) {
        val node = nodes(view).firstOrNull {
            // Where a text appears more than once, only the first clickable node is tapped; a
            // missing one fails with the list of texts that are shown.
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && it.config.contains(SemanticsActions.OnClick)
        } ?: throw AssertionError("no \"$text\" to tap in " + texts(view))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun theSheetWalksItsStepsAndFinishingSavesTheAnswers() {
        val phone = "09121112222"
        // A job another user named is offered on the activity step.
        MainActivityStartTest.server.profiles.personalInfo["another"] = JsonParser.parseString("{\"jobs\":\"معلم\"}").asJsonObject
        MainActivityStartTest.logIn(phone)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as BaseApp
        var next: Intent? = null
        settle {
            // Takes started intents until one has a component; break leaves the loop on null, so
            // the next settle round tries again.
            while (next == null) next = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component != null }
            next != null
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { main.supportFragmentManager.findFragmentByTag("OnboardingBottomSheet") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("OnboardingBottomSheet") as OnboardingBottomSheetFragment
        val view = sheet.view as ComposeView
        // Stored so settle lays the sheet out from here on.
        root = view.getChildAt(0) as ViewRootForTest
        settle { "جنسیت" in texts(view) }
        // The jobs for the activity step come from the server (MainViewModel.getJobsList, ProfileRefreshTask).
        settle { main.viewModel.getJobsStateFlow().value is app.core.SuccessState<*> }
        assertTrue(main.viewModel.getJobsStateFlow().value.toString(), main.viewModel.getJobsStateFlow().value is app.core.SuccessState<*>)
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("جنسیت", "خانم", "آقا", "بعدی")))

        click(view, "خانم")
        click(view, "بعدی")
        assertTrue(texts(view).toString(), "تاریخ تولد" in texts(view))
        // Nineteen years back from the current Jalali year, for example 1403 gives 1384; the year
        // picker must show that year as a tappable text.
        val year = (OnboardingScreensKt.getCurrentJalaliDate().year as Int) - 19
        click(view, year.toString())
        click(view, "بعدی")
        assertTrue(texts(view).toString(), "حوزه فعالیت" in texts(view))
        click(view, "معلم")
        click(view, "بعدی")
        // The province's search field narrows the list to what is typed.
        nodes(view).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("تهر"))
        settle()
        click(view, "تهران")
        click(view, "ثبت")
        settle { !sheet.isAdded }
        assertFalse("the saved answers close the sheet", sheet.isAdded)

        val today = OnboardingScreensKt.getCurrentJalaliDate()
        val request = Request.Builder().url(MainActivityStartTest.server.baseUrl() + "profile/onboarding")
            .header("Token-Header", AppPreferences.getString("TOKEN", "")).build()
        val saved = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
        assertEquals(saved.toString(), 1, saved["gender"]?.asInt)
        assertEquals("تهران", saved["state"].asString)
        assertEquals("معلم", saved["jobs"].asJsonArray[0].asString)
        // The saved date is the picked year with the current Jalali month and day, zero padded:
        // year 1384, month 3, day 7 reads 1384/03/07.
        assertEquals("%d/%02d/%02d".format(year, today.month as Int, today.day as Int), saved["birthDate"].asString)
    }
}
