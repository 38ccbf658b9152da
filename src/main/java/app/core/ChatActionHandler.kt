/*
 * Dispatches one chat-screen callback per instance. The action chosen at construction selects a
 * branch, and invoke casts its single argument to the type that branch expects before driving the
 * ChatFragment's views, adapters and view models. The handler keeps no state of its own.
 * Everything it reads or changes lives on the fragment, chiefly chatAdapter.chats, the shared
 * deletion body and isAwaitingPermissionResult. The menu branch builds a second handler with
 * action 5 for the delete-history dialog, so confirming that dialog runs the deletion branch, and
 * an argument of the wrong type for an action throws ClassCastException.
 */
package app.core

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.calltoaction.Cta
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.model.chat.ServiceMenu
import com.ixnevia.zigap.model.filesearch.AttachmentPreview
import com.ixnevia.zigap.model.filesearch.UploadState
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.operator.ResponseOperators
import com.ixnevia.zigap.model.ticket.TicketItem
import com.ixnevia.zigap.ui.main.MainActivity
import app.core.AppGlobals as MyApp
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.ImageEditorActivity
import com.ixnevia.zigap.ui.main.deletehistory.DialogeHistoryFragment
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets an instance be passed wherever a
 * one-argument Kotlin callback is expected; action is fixed after construction.
 */
class ChatActionHandler(val fragment: ChatFragment,
                        val action: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Every branch casts p1 unchecked; any action outside 0 to 17, including negative values,
     * falls to the else branch, which expects a Chat.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                fragment.handleAttachmentOption(p1 as AttachmentOption)
            }
            1 -> {
                fragment.addServiceTag(p1 as ServiceMenu)
            }
            2 -> {
                // true hides both microphone views; false hands control to showMic to bring them
                // back.
                if (p1 as Boolean) {
                    fragment.binding.micButton.visibility = View.GONE
                    fragment.binding.micLayout.visibility = View.GONE
                } else {
                    fragment.showMic()
                }
            }
            3 -> {
                fragment.getLocationUser()
            }
            4 -> {
                fragment.imagePathDownload = p1 as String
            }
            5 -> {
                val s = p1 as String
                // Any string containing delete triggers the wipe; every other string is ignored.
                if (s.contains("delete")) {
                    val listId = arrayListOf<String>()
                    val listChat = mutableListOf<Chat>()
                    for (i in fragment.chatAdapter.chats) {
                        // A SENDING chat has no server copy to delete, so it is only removed
                        // locally; a sent chat with an id is removed locally and reported to the
                        // server; a sent chat with a null id is skipped and stays in the adapter.
                        when (i.deliverType) {
                            DeliverType.SENDING -> {
                                listChat.add(i)
                                continue
                            }
                            else -> {
                                val id = i.id
                                if (id != null) {
                                    listId.add(id)
                                    listChat.add(i)
                                    continue
                                }
                            }
                        }

                    }
                    // Each removal launches its own coroutine that marks the chat deleted and
                    // saves it, while the adapter removal happens synchronously, so the list
                    // updates before the saves finish.
                    listChat.forEach {
                        fragment.lifecycleScope.launch {
                            it.deleted = true
                            fragment.viewModelAds.saveChat(it)
                        }
                        fragment.chatAdapter.items.remove(it)
                    }
                    fragment.chatAdapter.notifyChanged()
                    fragment.chatAdapter.clear()
                    fragment.updateChatVisibility()
                    // Example: three chats, one SENDING and two sent with ids a and b, give three
                    // local removals and chatIds [a, b] on the body that deleteHistory sends.
                    fragment.body.chatIds = listId
                    fragment.viewModel.deleteHistory(fragment.body)
                    fragment.deleteRelatedQuestionFromList()

                }
            }

            6 -> {
                when ((p1 as MenuItem?)?.itemId) {

                    R.id.menu_deleted -> {
                        AdTrace.trackEvent(AdTraceEvent("4odj19"))
                        AnalyticsHolder.firebaseAnalytics?.logEvent("delete_button", null)
                        // Passing a handler with action 5 routes the dialog's result back into the
                        // deletion branch.
                        DialogeHistoryFragment().show(fragment.childFragmentManager, "dialogDelete",
                            ChatActionHandler(fragment, 5))
                    }

                    R.id.menu_shared -> {
                        // Only the first chat is shared, and only when it has a link whose rel is
                        // share.
                        val chat = fragment.chatAdapter.chats[0]
                        AdTrace.trackEvent(AdTraceEvent("ser2kw"))
                        AnalyticsHolder.firebaseAnalytics?.logEvent("share_button", null)
                        chat.links?.firstOrNull { it.rel == "share" }?.href?.let {
                            fragment.viewModel.share(it)
                        }
                    }

                    R.id.menu_download -> {
                        AdTrace.trackEvent(AdTraceEvent("0l02hc"))
                        AnalyticsHolder.firebaseAnalytics?.logEvent("download_image_button", null)

                        // The download runs on Dispatchers.IO only when storage permission is
                        // granted, the adapter is non-empty and the first chat's first image URL
                        // is non-empty.
                        if (fragment.checkStoragePermissionRequest())
                        {
                            if (fragment.chatAdapter.chats.isNotEmpty()) {
                                if (!fragment.chatAdapter.chats[0].imageUrls?.get(0).isNullOrEmpty()) {
                                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                                        fragment.downloadImage()
                                    }
                                }
                            }

                        }
                    }

                    R.id.menu_resend -> {
                        // Resending needs text on the first chat; the adapter is cleared before
                        // sendChatClick. Related questions and operators are removed whether or
                        // not anything was resent.
                        fragment.chatAdapter.chats[0].text?.let {
                            AdTrace.trackEvent(AdTraceEvent("ww0ipj"))
                            AnalyticsHolder.firebaseAnalytics?.logEvent("reprompt_button", null)
                            fragment.chatAdapter.clear()
                            fragment.sendChatClick(it)
                        }
                        fragment.deleteRelatedQuestionFromList()
                        fragment.deleteOperatorFromList()
                    }
                }
            }
            7 -> {
                val cta = p1 as Cta
                try {
                    // The flag is raised before any link handling and stays set even if opening
                    // the link throws.
                    fragment.isAwaitingPermissionResult = true
                    cta.let {
                        // Links with the app's own prefix are handled as in-app deep links and
                        // then rechecked by MainActivity. A null or empty link starts a contact
                        // sync instead, and any other link is opened externally.
                        if (it.link?.startsWith("sampleapp://app.example") == true) {
                            val link = Uri.parse(it.link)
                            handleDeepLink(link)
                            (fragment.chatAdapter.getFragment().requireActivity() as MainActivity).checkDeepLink()
                        } else if (it.link.isNullOrEmpty()) {
                            fragment.lifecycleScope.launch {
                                syncFullContacts(fragment.requireContext())
                            }
                        } else {
                            fragment.requireContext().openLink(it.link)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the link paths lands here; the localized invalid_link text
                    // from AppGlobals wins, and the bundled string resource is the fallback.
                    ToastHelper.showToast(fragment.requireContext(), MyApp.languages["invalid_link"]?.value ?: fragment.requireContext().getString(R.string.invalid_link))
                }

            }
            8 -> {
                val contact = p1 as Contact
                fragment.isAwaitingPermissionResult = true
                // With call permission the contact is dialed at once. Otherwise CALL_PHONE is
                // requested through PermissionX, and PermissionRequestListener receives the result
                // along with the value 2 and the contact.
                if (fragment.hasCallPermission()) {
                    fragment.callContact(contact.phoneNumber)
                    fragment.isAwaitingPermissionResult = true
                } else {
                    com.permissionx.guolindev.PermissionX.init(fragment)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request(PermissionRequestListener(fragment, 2, contact))
                }
            }
            9 -> {
                val res = p1 as ResponseOperators
                // The operator name goes through getTranslatedName and is embedded in a fixed
                // message sent as if typed, after which the operator list is removed.
                val s = res.name.toString()
                fragment.sendChatClick(" شارژ برای اپراتور ${fragment.getTranslatedName(s)}")
                fragment.deleteOperatorFromList()

            }

            10 -> {
                val item = p1 as TicketItem
                // The movie name is sent as an advertisement request with providerType 1; the
                // shared userInteractedJob is then cancelled and the keyboard closed.
                fragment.viewModel.sendAdvertisement(BodyAdvertisement(item.movieName, providerType = 1))
                ChatFragment.userInteractedJob?.cancel()
                fragment.closeKeyboard()

            }
            11 -> {
                val chips = p1 as CharSequence
                fragment.binding.messageInput.setText(chips)
                // The cursor moves to the end of the inserted chip text, or to 0 when the text is
                // null.
                fragment.binding.messageInput.setSelection(fragment.binding.messageInput.text?.length ?: 0)
            }
            12 -> {
                val item = p1 as AttachmentPreview
                // The local upload is always cancelled first. Remote copies are deleted only for a
                // SUCCESS item with remote ids and a positive session id; for example, remoteIds
                // [r1, r2] with session 5 gives two deleteUploadedFile calls, and session 0 gives
                // none. The preview is removed locally in every case.
                fragment.viewModel.cancelUpload(item.id)
                if (item.state == UploadState.SUCCESS) {
                    val idsToDelete = item.remoteIds.orEmpty()
                    if (idsToDelete.isNotEmpty()) {
                        val currentSession = fragment.viewModel.getCurrentSessionId()
                        if (currentSession > 0L) {
                            idsToDelete.forEach { remoteId ->
                                fragment.viewModel.deleteUploadedFile(currentSession, remoteId)
                            }
                        }
                    }
                }
                fragment.attachmentAdapter.removeItem(item.id)
                fragment.viewModel.removeUploadedFile(item.id)
                fragment.updateAttachmentListVisibility()
            }
            13 -> {
                val item = p1 as AttachmentPreview
                // The preview is marked LOADING before uploadAttachment starts again, so the
                // adapter shows progress for this attempt.
                fragment.attachmentAdapter.updateState(item.id, UploadState.LOADING)
                fragment.uploadAttachment(item)
            }
            14 -> {
                val item = p1 as AttachmentPreview
                // The editor receives the preview's uri as a string plus its id, and its result
                // returns through editImageLauncher.
                val intent = Intent(fragment.requireContext(), ImageEditorActivity::class.java).apply {
                    putExtra("extra_uri", item.uri.toString())
                    putExtra("extra_id", item.id)
                }
                fragment.editImageLauncher.launch(intent)

            }
            15 -> {
                val item = p1 as AttachmentPreview
                fragment.openFilePreview(item.uri)

            }
            16 -> {
                val track = p1 as MusicTrack
                fragment.playerViewModel.updateFavorite(track.id, true)
                // Only the exact mediaType PODCAST counts as a podcast; any other value, including
                // null, is saved as music.
                val isPodcast = track.mediaType == "PODCAST"
                fragment.savedMusicViewModel.addFavorite(track.id, isPodcast)
            }
            17 -> {
                val track = p1 as MusicTrack
                fragment.playerViewModel.updateFavorite(track.id, false)
                // The same podcast rule picks which favorites list the track is deleted from after
                // the player flag is cleared.
                val isPodcast = track.mediaType == "PODCAST"
                fragment.savedMusicViewModel.deleteFavorite(track.id, isPodcast)
            }
            else -> {
                val chat = p1 as Chat
                // Only the first link of the first operator item creates the charge order. The
                // items are cleared and userInteractedJob is cancelled even when no link was
                // found.
                chat.mobileOperatorItems?.get(0)?.link?.get(0)?.href?.let {
                    fragment.chargeViewModel.chargeCreateOrder(it)
                }
                chat.mobileOperatorItems?.clear()
                ChatFragment.userInteractedJob?.cancel()
            }

        }
    }
}
