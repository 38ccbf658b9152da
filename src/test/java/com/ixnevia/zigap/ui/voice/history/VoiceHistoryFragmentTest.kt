package com.ixnevia.zigap.ui.voice.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.MediaServer
import app.core.UploadVoiceCoroutine
import app.core.VoiceCloneTest
import app.core.VoiceCloneUpload
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The voice history: the user's made voices are listed newest first, and the search narrows them. */
@RunWith(RobolectricTestRunner::class)
class VoiceHistoryFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()
    }

    private fun makeVoice(name: String) = runBlocking {
        val repository = VoiceCloneTest.repository()
        val sample = VoiceCloneUpload(VoiceCloneTest.recording(1.5).path, repository)().toList().single().getOrThrow()
        flow { UploadVoiceCoroutine(repository, sample.toInt(), name) }.toList().single().getOrThrow()
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun madeVoicesAreListedAndSearched() {
        makeVoice("صدای مادر ۱")
        makeVoice("صدای پدر ۲")
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putBoolean("IS_LOGIN", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = VoiceHistoryFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, screen).addToBackStack(null).commit()
        MediaServer.await { screen.view?.findViewById<View>(R.id.layoutContent)?.visibility == View.VISIBLE }

        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvHistory)
        assertEquals(listOf("صدای پدر ۲", "صدای مادر ۱"), titles(list))
        // The search compares Persian and Latin digits alike.
        screen.binding.etSearch.setText("1")
        MediaServer.await { titles(list).size == 1 }
        assertEquals(listOf("صدای مادر ۱"), titles(list))
    }
}
