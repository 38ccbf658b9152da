package com.ixnevia.zigap.ui.main

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.core.MediaServer
import com.ixnevia.zigap.model.websearch.ChosenUrl
import com.ixnevia.zigap.model.websearch.SearchResult
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import androidx.recyclerview.widget.RecyclerView
import app.core.ChatMessageViewHolder2
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What sits around an answer on the chat screen, as MainActivity opens it, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatAnswerJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    private val server: StandInServer get() = MainActivityStartTest.server

    private fun chatScreen(phone: String): ChatFragment {
        MainActivityStartTest.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
    }

    /** Types the question and sends it as the user does; returns its finished answer. */
    private fun ask(chat: ChatFragment, question: String): Chat {
        chat.binding.chatInput.setText(question)
        chat.binding.sendButton.performClick()
        fun answer() = chat.chatAdapter.chats.lastOrNull { it.isAssistant && it.finished && it.responseType == "Text" && it.text?.contains(question) == true }
        MainActivityStartTest.waitFor { answer() != null }
        assertNotNull(chat.chatAdapter.chats.toString(), answer())
        return answer()!!
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> rowOf(chat: ChatFragment, row: Chat, type: Class<T>): T {
        val list = chat.binding.chatRecyclerView
        layOut(list)
        val holder = list.findViewHolderForAdapterPosition(chat.chatAdapter.chats.indexOf(row))
        assertTrue("row of ${row.responseType}: $holder", type.isInstance(holder))
        return type.cast(holder)
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    /**
     * An answer's row: copy puts its text on the clipboard; like is kept by the server (pressed again, it is
     * cleared); dislike opens the feedback dialog with the server's reasons, and the reason tapped reaches
     * the server.
     */
    @Test
    fun anAnswersRowCopiesItAndSendsLikeAndDislikeWithTheReasonPicked() {
        val chat = chatScreen("09121110031")
        val answer = ask(chat, "پایتخت فرانسه")
        val row = rowOf(chat, answer, ChatMessageViewHolder2::class.java)
        val given = server.chats.feedback

        assertTrue("copy shows", shownColours(row.binding.copyButton).isNotEmpty())
        row.binding.copyButton.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer.text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        row.binding.likeFeedback.performClick()
        MainActivityStartTest.waitFor { given[answer.id]?.get("status") == "Like" }
        assertEquals("Like", given[answer.id]?.get("status"))
        assertTrue(chat.childFragmentManager.findFragmentByTag("FeedbackDialog") == null)
        // Like pressed again clears it.
        row.binding.likeFeedback.performClick()
        MainActivityStartTest.waitFor { given[answer.id]?.get("status") == "Default" }
        assertEquals("Default", answer.feedback?.status)

        row.binding.dislikeFeedback.performClick()
        MainActivityStartTest.waitFor { chat.childFragmentManager.findFragmentByTag("FeedbackDialog") != null }
        val dialog = chat.childFragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackFragment
        shadowOf(Looper.getMainLooper()).idle()
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.rv_feedback)
        layOut(reasons)
        assertEquals(3, reasons.adapter!!.itemCount)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainActivityStartTest.waitFor { given[answer.id]?.get("reason") != null }
        assertEquals("DisLike", given[answer.id]?.get("status"))
        assertEquals("wrong", given[answer.id]?.get("reason"))
    }

    /**
     * A related question under an answer (an earlier question of the session sharing a word), tapped, is
     * asked anew; so is a suggestion of the empty chat screen (the questions the user asked).
     */
    @Test
    fun aRelatedQuestionTappedIsAskedAsANewQuestion() {
        val chat = chatScreen("09121110032")
        ask(chat, "قیمت طلا امروز")
        ask(chat, "قیمت دلار امروز")
        val related = chat.relatedQuestionList()
        assertEquals(listOf("قیمت طلا امروز"), related.map { it.text })
        val row = rowOf(chat, related.single(), app.core.RelatedQuestionViewHolder::class.java)
        assertEquals("قیمت طلا امروز", row.binding.titleText.text.toString())

        row.binding.rootContainer.performClick()
        fun asked() = chat.chatAdapter.chats.filter { !it.isAssistant && !it.text.isNullOrBlank() }.map { it.text }
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.count { it.isAssistant && it.finished && it.text == "پیام شما: «قیمت طلا امروز» (3 واژه)" } == 2 }
        assertEquals(listOf("قیمت طلا امروز", "قیمت دلار امروز", "قیمت طلا امروز"), asked())
        assertEquals(2, chat.chatAdapter.chats.count { it.isAssistant && it.text == "پیام شما: «قیمت طلا امروز» (3 واژه)" })

        // Back on a fresh chat screen, the suggestions offer the questions asked; a tapped one is asked.
        val again = chatScreen("09121110032")
        val offered = again.binding.suggestionsLayout
        MainActivityStartTest.waitFor { offered.childCount > 0 }
        assertEquals(listOf("قیمت طلا امروز", "قیمت دلار امروز"), (0 until offered.childCount).map { (offered.getChildAt(it) as TextView).text.toString() })
        offered.getChildAt(1).performClick()
        MainActivityStartTest.waitFor { again.chatAdapter.chats.any { it.isAssistant && it.finished && it.text == "پیام شما: «قیمت دلار امروز» (3 واژه)" } }
        assertEquals(listOf("قیمت دلار امروز"), again.chatAdapter.chats.filter { !it.isAssistant && !it.text.isNullOrBlank() }.map { it.text })
    }

    /**
     * The attachment button's sheet picks an image: it shows in the strip (a tap opens the image editor),
     * is uploaded into the session and goes with the question, whose row shows it; the server's answer
     * names the file it received. A file removed from the strip is deleted from the session.
     */
    @Test
    fun aPickedImageIsPreviewedUploadedAndSentWithTheQuestion() {
        val chat = chatScreen("09121110033")
        val main = chat.requireActivity()
        MainActivityStartTest.waitFor { chat.viewModel.getCurrentSessionId() > 0 } // the new chat's session, which the upload goes to
        val picture = java.io.File(main.cacheDir, "photo.png")
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        picture.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }

        chat.binding.fileSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.childFragmentManager.findFragmentByTag("attachment") as app.core.AttachmentBottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.btn_gallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))

        val strip = chat.attachmentAdapter.items
        MainActivityStartTest.waitFor { strip.singleOrNull()?.run { state == com.ixnevia.zigap.model.filesearch.UploadState.SUCCESS && remoteIds.isNotEmpty() } == true }
        assertEquals(View.VISIBLE, chat.binding.attachmentList.visibility)
        assertEquals("photo.png", strip.single().name)
        assertTrue(strip.single().isImage)
        assertEquals(1, strip.single().remoteIds.size)
        // Tapping the uploaded image opens it in the image editor; it shows neither the upload's progress nor its retry.
        layOut(chat.binding.attachmentList)
        val uploaded = chat.binding.attachmentList.findViewHolderForAdapterPosition(0) as app.core.AttachmentViewHolder
        assertTrue(uploaded.imagePreview.isShown && !uploaded.imageProgress.isShown && !uploaded.imageRetryButton.isShown)
        uploaded.imagePreview.performClick()
        val editor = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(com.ixnevia.zigap.ui.main.chat.ImageEditorActivity::class.java.name, editor.component?.className)
        assertEquals(strip.single().uri.toString(), editor.getStringExtra("extra_uri"))

        // A file picked too, then removed from the strip once uploaded, is deleted from the session and not sent.
        val notes = java.io.File(main.cacheDir, "notes.txt").apply { writeText("یادداشت") }
        chat.binding.fileSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (chat.childFragmentManager.findFragmentByTag("attachment") as app.core.AttachmentBottomSheetFragment)
            .requireView().findViewById<View>(R.id.btn_file).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filePicker = shadowOf(main).nextStartedActivityForResult
        assertEquals("*/*", filePicker.intent.type)
        shadowOf(main).receiveResult(filePicker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(notes)))
        MainActivityStartTest.waitFor { strip.size == 2 && strip[1].state == com.ixnevia.zigap.model.filesearch.UploadState.SUCCESS }
        val notesId = strip[1].remoteIds.single()
        assertTrue(server.chats.files.containsKey(notesId))
        layOut(chat.binding.attachmentList)
        (chat.binding.attachmentList.findViewHolderForAdapterPosition(1) as app.core.AttachmentViewHolder).fileRemoveButton.performClick()
        MainActivityStartTest.waitFor { !server.chats.files.containsKey(notesId) }
        assertTrue(!server.chats.files.containsKey(notesId) && server.chats.files.containsKey(strip.single().remoteIds.single()))

        chat.binding.chatInput.setText("این تصویر چیست")
        chat.binding.sendButton.performClick()
        val size = picture.length()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished && it.text?.contains("پیوست") == true } }
        assertEquals(listOf("پیام شما: «این تصویر چیست» (3 واژه) با پیوست upload_file ($size بایت)"),
            chat.chatAdapter.chats.filter { it.isAssistant && it.finished }.map { it.text })
        assertEquals(View.GONE, chat.binding.attachmentList.visibility)
        val question = chat.chatAdapter.chats.single { !it.isAssistant && it.text == "این تصویر چیست" }
        assertEquals(listOf(android.net.Uri.fromFile(picture).toString()), question.imageUrls)
        assertEquals(44, chat.chatAdapter.getItemViewType(chat.chatAdapter.chats.indexOf(question)))
    }

    /** A picked file that can't be read fails to upload and says so; its retry, once it can be read, uploads it. */
    @Test
    fun aFailedUploadIsRetriedFromTheStrip() {
        val chat = chatScreen("09121110036")
        val main = chat.requireActivity()
        val report = java.io.File(main.cacheDir, "report.pdf")
        chat.handleAttachmentOption(app.core.AttachmentOption.FILE)
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(report)))
        val strip = chat.attachmentAdapter.items
        MainActivityStartTest.waitFor { strip.singleOrNull()?.state == com.ixnevia.zigap.model.filesearch.UploadState.ERROR }
        assertEquals(com.ixnevia.zigap.model.filesearch.UploadState.ERROR, strip.single().state)
        assertEquals("موقع بارگذاری مشکلی پیش اومده! مجدد تلاش کن", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        layOut(chat.binding.attachmentList)
        val row = chat.binding.attachmentList.findViewHolderForAdapterPosition(0) as app.core.AttachmentViewHolder
        assertEquals(View.VISIBLE, row.fileRetryButton.visibility)

        report.writeText("گزارش")
        row.fileRetryButton.performClick()
        MainActivityStartTest.waitFor { strip.singleOrNull()?.state == com.ixnevia.zigap.model.filesearch.UploadState.SUCCESS }
        assertEquals("گزارش".toByteArray().toList(), (server.chats.files[strip.single().remoteIds.single()]!![3] as ByteArray).toList())
    }

    /**
     * While an answer is awaited the server's typing phrase shows; an answer to a message holding a web
     * address carries a button that opens it.
     */
    @Test
    fun theTypingPhraseShowsWhileWaitingAndAnAnswersButtonOpensItsLink() {
        server.chats.typingPhrases.add(mapOf("message" to "در حال نوشتن پاسخ", "type" to 0))
        val chat = chatScreen("09121110034")
        MainActivityStartTest.waitFor { chat.viewModel.getTypingPhrase(0) == "در حال نوشتن پاسخ" }
        chat.binding.chatInput.setText("این صفحه را ببین https://example.org/news")
        chat.binding.sendButton.performClick()
        assertEquals(View.VISIBLE, chat.binding.typingText.visibility)
        assertEquals("در حال نوشتن پاسخ", chat.binding.typingText.text.toString())

        fun answer() = chat.chatAdapter.chats.lastOrNull { it.isAssistant && it.finished && it.responseType == "Text" }
        MainActivityStartTest.waitFor { answer() != null }
        assertEquals(View.GONE, chat.binding.typingText.visibility)
        val row = rowOf(chat, answer()!!, ChatMessageViewHolder2::class.java)
        assertEquals(View.VISIBLE, row.binding.ctaContainer.visibility)
        layOut(row.binding.ctaList)
        val button = row.binding.ctaList.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("باز کردن https://example.org/news", button.text.toString())
        button.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/news", opened.dataString)
    }

    /** Asks the way to میدان آزادی from the device's last position (35.7219, 51.3347); returns the screen and the route's answer. */
    private fun askRoute(phone: String): Pair<ChatFragment, Chat> {
        server.chats.places["میدان آزادی"] = doubleArrayOf(35.6997, 51.3380)
        placeDevice()
        val chat = chatScreen(phone)

        chat.binding.chatInput.setText("مسیر تا میدان آزادی")
        chat.binding.sendButton.performClick()
        fun route() = chat.chatAdapter.chats.lastOrNull { it.responseType == "Navigation" && it.navigation != null }
        MainActivityStartTest.waitFor { route() != null }
        assertNotNull(chat.chatAdapter.chats.toString(), route())
        return chat to route()!!
    }

    /** The device's last position is 35.7219, 51.3347, and the app may read it. */
    private fun placeDevice() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = application.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 35.7219; longitude = 51.3347 })
    }

    /**
     * A question naming a place the server knows asks for the user's position; the chat screen sends
     * the device's last one and the route's answer shows in its navigation row.
     */
    @Test
    fun aRouteQuestionSendsThePositionAndTheRouteShowsInItsRow() {
        val (chat, route) = askRoute("09121110035")
        assertEquals("مسیر تا میدان آزادی: 2.5 کیلومتر، حدود 4 دقیقه", route.text)
        val row = rowOf(chat, route, app.core.ChatViewHolder3::class.java)
        assertTrue(row.binding.botText.text.toString(), row.binding.botText.text.toString().contains("2.5 کیلومتر"))
        assertTrue("copy and ask-again show", shownColours(row.binding.copy).isNotEmpty() && shownColours(row.binding.reload).isNotEmpty())
        row.binding.copy.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(row.binding.botText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * A route answer's map image opens the full-screen map with the route: a line from the position
     * sent to the place, the user's marker at its start and the place's at its end, and the two route
     * buttons instead of the places list. Each control, tapped where it shows, does its own job: "go to"
     * opens the place in the map app, "open in other apps" offers the apps, the map moves under a finger
     * and the close closes.
     */
    @Test
    fun aRouteAnswersMapImageOpensTheRouteOnTheMap() {
        val (chat, route) = askRoute("09121110037")
        val row = rowOf(chat, route, app.core.ChatViewHolder3::class.java)
        (row.binding.image as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.list).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.go_to).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.open_other_applications).visibility)
        val map = dialog.findViewById<org.osmdroid.views.MapView>(R.id.mapView)
        val line = map.overlayManager.filterIsInstance<org.osmdroid.views.overlay.Polyline>().single()
        assertEquals(listOf(35.7219 to 51.3347, 35.6997 to 51.3380), line.actualPoints.map { it.latitude to it.longitude })
        val marked = map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>().map { it.position.latitude to it.position.longitude }
        assertEquals(listOf(35.7219 to 51.3347, 35.6997 to 51.3380), marked)
        assertTrue("the map opens on the route's midpoint: ${map.mapCenter}", org.osmdroid.util.GeoPoint(35.7108, 51.33635).distanceToAsDouble(map.mapCenter) < 100)
        assertTrue("the markers show on the map", map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>()
            .all { map.projection.toPixels(it.position, null).let { at -> at.x in 0 until map.width && at.y in 0 until map.height } })

        val exit = dialog.findViewById<android.widget.ImageView>(R.id.exit_fullScreen)
        assertTrue("the map's close shows", shownColours(exit).isNotEmpty())
        val goTo = dialog.findViewById<android.widget.Button>(R.id.go_to)
        val other = dialog.findViewById<android.widget.Button>(R.id.open_other_applications)
        assertTrue("the buttons show their words", goTo.text.isNotBlank() && other.text.isNotBlank())
        val opened = shadowOf(RuntimeEnvironment.getApplication())
        val end = "geo:35.6997,51.338?q=35.6997,51.338"
        touch(dialog, goTo)
        assertEquals(end, opened.nextStartedActivity?.data.toString())
        touch(dialog, other)
        val apps = opened.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, apps.action)
        assertEquals(end, apps.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!.data.toString())
        val centre = map.mapCenter.longitude
        touch(dialog, map, 100f)
        assertTrue("the map moves under a finger", map.mapCenter.longitude != centre)
        touch(dialog, exit)
        assertTrue(!dialog.isShowing)
        assertNull(opened.nextStartedActivity)
    }

    /** A finger put on the middle of the view where the dialog shows it, moved by dx, and lifted. */
    private fun touch(dialog: android.app.Dialog, view: View, dx: Float = 0f) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = dialog.window!!.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        if (dx != 0f) (1..10).forEach { window.dispatchTouchEvent(MotionEvent.obtain(0, it * 50L, MotionEvent.ACTION_MOVE, x + dx * it / 10, y, 0)) }
        window.dispatchTouchEvent(MotionEvent.obtain(0, if (dx != 0f) 550L else 50L, MotionEvent.ACTION_UP, x + dx, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A nearby-places answer's map image opens the full-screen map: its places in the list, a marker for
     * each beside the user's and the first place's, and a place's navigation button, showing its word,
     * opens it in a map app.
     */
    @Test
    fun aNearbyAnswersMapImageOpensItsPlacesOnTheMap() {
        server.chats.places["میدان آزادی"] = doubleArrayOf(35.6997, 51.3380)
        server.chats.places["برج میلاد"] = doubleArrayOf(35.7448, 51.3753)
        placeDevice()
        val chat = chatScreen("09121110036")

        chat.binding.chatInput.setText("چه جاهایی نزدیک من است؟")
        chat.binding.sendButton.performClick()
        fun nearby() = chat.chatAdapter.chats.lastOrNull { it.responseType == "Navigation" && it.messageSubType == 9 }
        MainActivityStartTest.waitFor { nearby() != null }
        val row = rowOf(chat, nearby()!!, app.core.ChatViewHolder3::class.java)
        (row.binding.image as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val places = dialog.findViewById<RecyclerView>(R.id.list)
        assertEquals(2, places.adapter!!.itemCount)
        val map = dialog.findViewById<org.osmdroid.views.MapView>(R.id.mapView)
        val marked = map.overlays.filterIsInstance<org.osmdroid.views.overlay.Marker>().map { it.position.latitude to it.position.longitude }
        val first = nearby()!!.locations!![0]
        assertEquals(listOf(35.7219 to 51.3347, 35.6997 to 51.3380, 35.7448 to 51.3753, first.latitude to first.longitude),
            marked.take(1) + marked.subList(1, 3).sortedBy { it.first } + marked.drop(3))
        assertTrue("the map opens on the places' midpoint: ${map.mapCenter}", org.osmdroid.util.GeoPoint(35.72225, 51.35665).distanceToAsDouble(map.mapCenter) < 100)

        val place = places.findViewHolderForAdapterPosition(0) as app.core.NearbyPlacesViewHolder
        assertEquals(first.title, place.binding.name.text.toString())
        val go = place.binding.navigationButton
        assertEquals("the navigation button shows its word", "مسیریابی", go.text.toString())
        assertTrue("in a colour of its own on the button", go.currentTextColor != go.backgroundTintList!!.defaultColor)
        touch(dialog, go)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("geo:${first.latitude},${first.longitude}?q=${first.latitude},${first.longitude}", opened.data.toString())
    }

    /**
     * A cinema question's answer is a ticket row: it loads the first page of the films' tickets from
     * the answer's link and shows the page of pages; forward loads the next page and stops at the last.
     */
    @Test
    fun aCinemaAnswerListsTheFilmsTicketsPageByPage() {
        for ((i, name) in listOf("هامون", "اجاره‌نشین‌ها", "مادر", "لیلا").withIndex()) {
            server.chats.films += mapOf("movieId" to "m$i", "movieName" to name, "genres" to listOf("درام"),
                "minPrice" to 80000 + i, "maxPrice" to 120000, "rate" to 8.0, "poster" to "", "link" to "")
        }
        val chat = chatScreen("09121110037")
        chat.binding.chatInput.setText("بلیت سینما")
        chat.binding.sendButton.performClick()
        fun cinema() = chat.chatAdapter.chats.lastOrNull { it.responseType == "Cinema" }
        MainActivityStartTest.waitFor { cinema() != null }
        val row = rowOf(chat, cinema()!!, app.core.VoiceChatViewHolder2::class.java)
        fun shown() = row.ticketAdapter.tickets.map { it.movieName }
        MainActivityStartTest.waitFor { shown().isNotEmpty() }
        assertEquals(listOf("هامون", "اجاره‌نشین‌ها", "مادر"), shown())
        assertEquals("صفحه 1 از 2", row.binding.titleScreen?.text.toString())
        for (control in listOf(row.binding.forward!!, row.binding.previous!!, row.binding.copy!!, row.binding.reload!!)) {
            assertTrue("${control.resources.getResourceEntryName(control.id)} shows", shownColours(control).isNotEmpty())
        }

        row.binding.forward!!.performClick()
        MainActivityStartTest.waitFor { shown() == listOf("لیلا") }
        assertEquals("صفحه 2 از 2", row.binding.titleScreen?.text.toString())
        assertTrue(row.binding.previous!!.isEnabled)
        assertTrue(!row.binding.forward!!.isEnabled)

        // A tapped ticket tells the server which film the user wants (an advertisement).
        val tickets = findList(row.itemView as ViewGroup)
        layOut(tickets)
        tickets.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fun wanted() = server.profiles.advertisements["09121110037"].orEmpty().map { it.get("name")?.asString }
        MainActivityStartTest.waitFor { wanted().isNotEmpty() }
        assertEquals(listOf("لیلا"), wanted())
    }

    private fun findList(root: ViewGroup): RecyclerView = (0 until root.childCount).map { root.getChildAt(it) }
        .firstNotNullOf { it as? RecyclerView ?: (it as? ViewGroup)?.let(::findList) }

    /** A shop question's answer (SearchProduct) loads its products from the answer's link into its row, page by page. */
    @Test
    fun aProductAnswerListsItsProductsPageByPage() {
        for ((i, title) in listOf("گوشی الف", "گوشی ب", "گوشی ج", "گوشی د").withIndex()) {
            server.chats.products += mapOf("id" to i, "title" to title, "price" to 1000 + i, "link" to "", "imageUrl" to "")
        }
        val chat = chatScreen("09121110038")
        chat.binding.chatInput.setText("گوشی‌های فروشگاه")
        chat.binding.sendButton.performClick()
        fun products() = chat.chatAdapter.chats.lastOrNull { it.responseType == "SearchProduct" }
        MainActivityStartTest.waitFor { products() != null }
        val row = rowOf(chat, products()!!, app.core.ChatItemHolder::class.java)
        MainActivityStartTest.waitFor { row.productAdapter.items.isNotEmpty() }
        assertEquals(listOf("گوشی الف", "گوشی ب", "گوشی ج"), row.productAdapter.items.map { it.title })
        for (control in listOf(row.views.forward, row.views.previous, row.views.copy, row.views.reload)) {
            assertTrue("${control.resources.getResourceEntryName(control.id)} shows", shownColours(control).isNotEmpty())
        }

        row.views.forward.performClick()
        MainActivityStartTest.waitFor { row.productAdapter.items.map { it.title } == listOf("گوشی د") }
        assertEquals(2, products()!!.pageNumber)
    }

    /**
     * A video-search answer's row (ChatContentLambda) shows the answer and its video in a web view, whose
     * full-screen player the chat screen shows over everything until it closes; in selection mode a tap
     * on the row picks the answer.
     */
    @Test
    fun aVideoSearchAnswerShowsItsVideoFullScreenAndIsPickedInSelectionMode() {
        val chat = chatScreen("09121110039")
        val answer = Chat(
            id = "video-1", isAssistant = true, finished = true, responseType = "VideoSearch",
            searchResult = SearchResult("", "دو ویدیو درباره کوه", listOf(ChosenUrl("کوه", "https://videos.test/embed/1", null, null, null, "aparat", null)))
        )
        chat.chatAdapter.addChats(listOf(answer))
        val row = rowOf(chat, answer, app.core.ChatStateHolder::class.java)
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun nodes() = views(row.itemView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        fun shown() = texts().any { it.contains("دو ویدیو درباره کوه") }
        MainActivityStartTest.waitFor { shown() }
        assertTrue(texts().toString(), shown())
        val web = views(row.itemView).filterIsInstance<WebView>().single()
        assertEquals("https://videos.test/embed/1", shadowOf(web).lastLoadedUrl)

        val player = View(chat.requireContext())
        web.webChromeClient!!.onShowCustomView(player) {}
        assertSame(chat.requireActivity().window.decorView, player.parent)
        web.webChromeClient!!.onHideCustomView()
        assertNull(player.parent)

        chat.chatAdapter.muted = true
        nodes().first { it.config.contains(SemanticsActions.OnLongClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(answer), chat.chatAdapter.selectedItems)
    }

    /** The selection menu's copy takes a selected answer without its Markdown, and keeps a line that is only a number. */
    @Test
    fun theSelectionMenusCopyKeepsAnAnswersLineOfDigits() {
        val chat = chatScreen("09121110045")
        val answer = Chat(id = "copied-1", text = "**جمع کل**\n250000\nتومان", isAssistant = true, finished = true,
            responseType = "Text", time = System.currentTimeMillis())
        chat.chatAdapter.addChats(listOf(answer))
        layOut(chat.binding.chatRecyclerView)
        chat.chatAdapter.selectedItems.add(answer)
        chat.chatAdapter.onActionItemClicked(null, org.robolectric.fakes.RoboMenuItem(R.id.menu_copied))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("جمع کل") && copied.contains("250000") && !copied.contains("*"))
    }

    /** A typed question shows as its text in its row; its answer's ask-again sends it once more. */
    @Test
    fun aTypedQuestionShowsItsTextAndItsAnswersAskAgainSendsItAgain() {
        val chat = chatScreen("09121110041")
        val answer = ask(chat, "رنگ آسمان")
        val question = chat.chatAdapter.chats.single { !it.isAssistant && it.text == "رنگ آسمان" }
        assertEquals("رنگ آسمان", rowOf(chat, question, ChatMessageViewHolder2::class.java).binding.ownerText.text.toString())

        val reload = rowOf(chat, answer, ChatMessageViewHolder2::class.java).binding.reloadButton
        assertTrue("ask-again shows", shownColours(reload).isNotEmpty())
        reload.performClick()
        fun answers() = chat.chatAdapter.chats.count { it.isAssistant && it.finished && it.text == answer.text }
        MainActivityStartTest.waitFor { answers() == 2 }
        assertEquals(2, answers())
    }

    /**
     * The attachment sheet: a service picked puts its title in the input; the camera's picture joins
     * the attachments and is uploaded into the session.
     */
    @Test
    fun theAttachmentSheetsServiceTagsTheInputAndItsCameraPictureIsUploaded() {
        val chat = chatScreen("09121110042")
        val main = chat.requireActivity()
        val services = attachmentSheet(chat).findViewById<RecyclerView>(R.id.rv_services)
        MainActivityStartTest.waitFor { (services.adapter?.itemCount ?: 0) > 0 }
        layOut(services)
        services.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("جستجوی وب", chat.binding.chatInput.text.toString())

        attachmentSheet(chat).findViewById<View>(R.id.btn_camera).performClick()
        MainActivityStartTest.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        java.io.File(main.cacheDir, output.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3, 4))
        shadowOf(main).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null)
        val strip = chat.attachmentAdapter.items
        MainActivityStartTest.waitFor { strip.singleOrNull()?.state == com.ixnevia.zigap.model.filesearch.UploadState.SUCCESS }
        assertTrue(strip.single().isImage)
        assertEquals(listOf<Byte>(1, 2, 3, 4), (server.chats.files[strip.single().remoteIds.single()]!![3] as ByteArray).toList())
        // FileProvider keeps the roots it first found for the whole process, and each test's app has its own cache dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The chat's attachment sheet, as its attach button opens it. */
    private fun attachmentSheet(chat: ChatFragment): View {
        chat.binding.fileSearchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (chat.childFragmentManager.findFragmentByTag("attachment") as app.core.AttachmentBottomSheetFragment).requireView()
    }

    /** A code block in an answer is copied when tapped. */
    @Test
    fun anAnswersCodeBlockIsCopiedWhenTapped() {
        val chat = chatScreen("09121110043")
        val answer = ask(chat, "کد:\n\n    print(1)\n\nتمام")
        val text = rowOf(chat, answer, ChatMessageViewHolder2::class.java).binding.botText
        MainActivityStartTest.waitFor { (text.text as? android.text.Spanned)?.getSpans(0, text.text.length, app.core.CopyCodeSpan::class.java)?.isNotEmpty() == true }
        (text.text as android.text.Spanned).getSpans(0, text.text.length, app.core.CopyCodeSpan::class.java).single().onClick(text)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("print(1)", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * A question asking for a picture gets an image answer, whose row shows the server's picture (selection
     * tints it); tapped, the picture opens full screen, whose download saves it to the pictures folder and
     * whose close closes it. The chat's download saves the first message's image (a picture sent from the
     * gallery) to the pictures folder.
     */
    @Test
    fun aPictureAnswerShowsInItsRowAndTheChatsImageIsSaved() {
        val chat = chatScreen("09121110044")
        val main = chat.requireActivity()
        val picture = java.io.File(main.cacheDir, "sea.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        attachmentSheet(chat).findViewById<View>(R.id.btn_gallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        MainActivityStartTest.waitFor { chat.attachmentAdapter.items.singleOrNull()?.state == com.ixnevia.zigap.model.filesearch.UploadState.SUCCESS }
        chat.binding.chatInput.setText("این چیست")
        chat.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { chat.chatAdapter.chats.any { it.isAssistant && it.finished } }

        chat.binding.chatInput.setText("یک تصویر از دریا")
        chat.binding.sendButton.performClick()
        fun image() = chat.chatAdapter.chats.lastOrNull { it.responseType == "Image" }
        MainActivityStartTest.waitFor { image() != null }
        assertTrue(image()!!.imageUrls!!.single().endsWith(".png"))
        val row = rowOf(chat, image()!!, app.core.VoiceChatViewHolder3::class.java)
        // A picture loaded from its link, not a drawable of the app's (the placeholder or the error picture).
        fun loaded(view: android.widget.ImageView) =
            (view.drawable as? android.graphics.drawable.BitmapDrawable)?.let { shadowOf(it).createdFromResId == -1 } == true
        MainActivityStartTest.waitFor { loaded(row.binding.image) }
        assertTrue(loaded(row.binding.image))
        assertTrue("ask-again shows", shownColours(row.binding.reload).isNotEmpty())
        assertEquals("no check box outside selection mode", View.GONE, row.binding.checkBox.visibility)

        row.binding.image.performClick()
        val full = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val download = full.findViewById<View>(R.id.btn_download_full)
        val close = full.findViewById<View>(R.id.btn_close_full)
        MainActivityStartTest.waitFor { loaded(full.findViewById(R.id.img_full_preview)) && download.width > 0 }
        assertTrue(loaded(full.findViewById(R.id.img_full_preview)))
        assertTrue(download.width > 0 && download.height > 0 && close.width > 0 && close.height > 0)
        download.performClick()
        val downloads = shadowOf(main.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 1, downloads.requestCount)
        val saved = shadowOf(downloads.getRequest(0))
        assertEquals(image()!!.imageUrls!!.single(), saved.uri.toString())
        assertTrue(saved.destination.toString(), saved.destination.path!!.contains("/" + android.os.Environment.DIRECTORY_PICTURES + "/"))
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!full.isShowing)

        chat.chatAdapter.updateSelection(row, R.color.violet_select_item, true)
        assertTrue(row.binding.checkBox.isChecked)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.core.ChatActionHandler(chat, 6).invoke(org.robolectric.fakes.RoboMenuItem(R.id.menu_download))
        MainActivityStartTest.waitFor { chat.imagePathDownload.isNotEmpty() }
        assertTrue(chat.chatAdapter.chats.toString(), java.io.File(chat.imagePathDownload).length() > 0)
    }

    /** A news answer's row that showed a failed answer shows the next news answer bound to it in a fresh row's colours. */
    @Test
    fun aNewsRowThatShowedAFailedAnswerShowsTheNextInAFreshRowsColours() {
        val chat = chatScreen("09121110046")
        val list = chat.binding.chatRecyclerView
        val failed = Chat(id = "news-failed", text = "خبری یافت نشد", isAssistant = true, finished = true,
            isError = true, responseType = "News", time = System.currentTimeMillis())
        chat.chatAdapter.addChats(listOf(failed))
        val row = rowOf(chat, failed, app.core.ChatViewHolder4::class.java)
        assertEquals(chat.resources.getColor(R.color.error_item, null), row.binding.card.cardBackgroundColor.defaultColor)
        chat.chatAdapter.clearChats()
        layOut(list)
        val news = Chat(id = "news-1", text = "خبر امروز", isAssistant = true, finished = true,
            responseType = "News", time = System.currentTimeMillis())
        chat.chatAdapter.addChats(listOf(news))
        assertSame("the failed answer's row is bound again", row, rowOf(chat, news, app.core.ChatViewHolder4::class.java))

        val fresh = chat.chatAdapter.onCreateViewHolder(list, 13) as app.core.ChatViewHolder4
        fun colour(view: View) = (view.background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
        assertEquals(fresh.binding.card.cardBackgroundColor.defaultColor, row.binding.card.cardBackgroundColor.defaultColor)
        assertEquals(colour(fresh.binding.selectView), colour(row.binding.selectView))
    }
}

