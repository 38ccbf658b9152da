/*
 * Packs many small no-argument actions into one Function0. caseId picks a branch, and captured
 * holds the single object that branch casts to the type it expects. Each branch either does a side
 * effect and returns Unit or true, or builds and returns a value such as a view model factory, a
 * Markdown renderer, a database helper or an input method manager. Passing a captured object of
 * the wrong type for a case ends in a ClassCastException.
 */
package app.core

import app.core.CA0
import app.core.N00
import app.core.XH
import app.core.f91
import app.core.je0
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.ui.focus.requestFocus
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory as ViewModelFactory
import app.core.JobHolder as ScopeHolder
import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.contacts.ContactFragment
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment
import java.io.File

class DispatchLambda(
    val caseId: Int,
    val captured: Any?,
) : Function0<Any?> {

    /**
     * Any caseId outside 0 to 28 falls to the else branch, which treats captured as CA0.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                (captured as ViewModelHolder).clearAction.invoke()
                // Cases 0 and 10 return true, not Unit, once their action has run.
                return true
            }
            1 -> {
                StateFlowFactory.cancel((captured as ComposeViewScope).parentScope, null)
                return Unit
            }
            2 -> {
                val viewModel = captured as VoiceViewModel
                // The flag is flipped by reading it first; the cast throws if the stored value is
                // null.
                val muted = !(viewModel.muted.value as Boolean)
                viewModel.muted.value = muted
                return Unit
            }
            3 -> {
                LinkifyUtil.linkify(captured as TextTarget)
                return Unit
            }
            4 -> {
                (captured as ScopeHolder).job = null
                return Unit
            }
            5 -> {
                val companion = ViewModelFactory.Companion
                // requireActivity throws if the fragment is not attached, so this factory can only
                // be built while it is.
                val application: Application = (captured as BaseFragment3<*, *>).requireActivity().application
                return ViewModelFactory(application)
            }
            6 -> {
                return captured as AnnotatedText
            }
            7 -> {
                val holder = captured as ChatCardViewHolder
                // The chat renderer differs from case 19 only in this typeface plugin, added first
                // in the chain.
                val typeface: Typeface = FontLoader.load(holder.activity, R.font.peyda_regular)
                val activity: Activity = holder.activity
                val builder = MarkdownTextRenderer.create(activity)
                val textView: TextView = holder.chatText
                // The heading plugin gets the text view's pixel size as read now, so a later size
                // change doesn't reach this renderer.
                val textSize = textView.textSize
                builder.addPlugin(ContextPlugin(typeface))
                builder.addPlugin(HeadingSizePlugin(textSize))
                builder.addPlugin(ContextPlugin(activity))
                builder.addPlugin(PipelineConfigurator.createDefault())
                val textSize1 = textView.textSize
                val sizeConfig = TextSizeConfig(textSize1)
                val configBuilder = MarkwonConfigBuilder(sizeConfig)
                configBuilder.enabled = true
                val callback = Callback2(configBuilder)
                builder.addPlugin(DrawablesPlugin(callback))
                builder.addPlugin(AddEntryAction(7))
                // build is called only after every plugin is added, so all of them take part in
                // rendering.
                return builder.build()
            }
            8 -> {
                val adapter = (captured as ChatStateHolder).adapter
                val chatAdapter = adapter as? ChatAdapter2
                // Nothing happens unless the adapter is a ChatAdapter2 whose fragment is a
                // ChatFragment.
                if (chatAdapter != null) {
                    val fragment: ChatFragment? = chatAdapter.fragment as? ChatFragment
                    fragment?.onExitFullscreen()
                }
                return Unit
            }
            9 -> {
                val fragment = captured as ClickedVoiceFragment
                val player: MediaPlayer? = fragment.mediaPlayer
                if (player != null) {
                    player.start()
                }
                // The playing flag, pause icon and progress updater are set even when no player
                // exists.
                fragment.isAudioPlaying = true
                fragment.binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                fragment.startProgressUpdater()
                return Unit
            }
            10 -> {
                val action = (captured as ActionHolder).onAction
                // A null onAction is skipped, and true is still returned.
                action?.invoke()
                return true
            }
            11 -> {
                throw NullPointerException()
            }
            12 -> {
                val fragment = captured as ContactFragment
                // The progress bar is hidden before the contact list opens.
                fragment.binding.progressBar.visibility = View.GONE
                fragment.openContactListFragment()
                return Unit
            }
            13 -> {
                return (captured as ContactsAdapter).selectionMode
            }
            14 -> {
                val closed = ClosedState.closed
                (captured as ContextMenuState).statusLazy.value = closed
                return Unit
            }
            15 -> {
                return (captured as ProviderHolder).provide()
            }
            16 -> {
                val companion = OrientationState.Companion
                val orientation = captured as f91
                // The new orientation state starts with a value of 0.
                return OrientationState(orientation, 0.0f)
            }
            17 -> {
                val uri = captured as Uri
                uri.getQueryParameter("OrderId")
                // Payment query values are copied into ComposeNodeHelper's shared fields.
                ComposeNodeHelper.factorOrderId = uri.getQueryParameter("RegistrationId").toString()
                ComposeNodeHelper.factorName = uri.getQueryParameter("Price").toString()
                ComposeNodeHelper.factorAmount = uri.getQueryParameter("TotalPrice").toString()
                ComposeNodeHelper.paymentStatus = uri.getQueryParameter("Success").toString()
                val queryParameters = uri.getQueryParameters("ChatSessionId")
                // The first non-empty ChatSessionId wins. For example, ChatSessionId= and
                // ChatSessionId=42 give "42", and no non-empty value gives "".
                ComposeNodeHelper.chatSessionId = queryParameters.firstOrNull { it.isNotEmpty() } ?: ""
                // paymentFound is set only after every other field has been written.
                ComposeNodeHelper.paymentFound = true
                return Unit
            }
            18 -> {
                val painter = captured as N00
                return PainterCallback(2, painter)
            }
            19 -> {
                val holder = captured as PayMessageViewHolder
                val builder = MarkdownTextRenderer.create(holder.activity)
                val textView = holder.messageText
                val textSize = textView.textSize
                builder.addPlugin(HeadingSizePlugin(textSize))
                val activity: Activity = holder.activity
                builder.addPlugin(ContextPlugin(activity))
                builder.addPlugin(PipelineConfigurator.createDefault())
                val textSize1 = textView.textSize
                val sizeConfig = TextSizeConfig(textSize1)
                val configBuilder = MarkwonConfigBuilder(sizeConfig)
                configBuilder.enabled = true
                val callback = Callback2(configBuilder)
                builder.addPlugin(DrawablesPlugin(callback))
                builder.addPlugin(AddEntryAction(7))
                return builder.build()
            }
            20 -> {
                // The first focus target under the node takes focus (or, if it can't, the child that
                // entering it picks): Compose's FocusRequesterModifierNode.requestFocus.
                return (captured as je0).requestFocus()
            }
            21 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val config = captured as DatabaseConfig
                val name = config.databaseName
                val helper: SQLiteOpenHelper
                // The file goes in the no-backup directory only on API 23 or later, with a
                // non-null name and noBackup set. For example, "app.db" becomes the absolute path
                // of noBackupFilesDir/app.db. Otherwise the name is passed on as given.
                if (sdkInt >= 23 && name != null && config.noBackup) {
                    val context: Context = config.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    val callbacks = SqliteCallbacks(24)
                    val slotTable = config.slotTable
                    val multiThreaded = config.multiThreaded
                    val helperContext: Context = config.context
                    helper = DatabaseHelper(helperContext, absolutePath, callbacks, slotTable, multiThreaded)
                } else {
                    val context: Context = config.context
                    val callbacks = SqliteCallbacks(24)
                    val slotTable = config.slotTable
                    val multiThreaded = config.multiThreaded
                    helper = DatabaseHelper(context, name, callbacks, slotTable, multiThreaded)
                }
                // Write-ahead logging is applied after construction on both paths.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                return helper
            }
            22 -> {
                (captured as SubscriptionHistoryViewModel).clearAllFilters()
                return Unit
            }
            23 -> {
                val companion = ViewModelFactory.Companion
                val application: Application = (captured as ImagePickerActivity).application
                return ViewModelFactory(application)
            }
            24 -> {
                return ClientStream.wrap((captured as CoroutineScope2).coroutineContext)
            }
            25 -> {
                val view = (captured as LoadMoreBinding).host as View
                // The cast to View throws if the binding's host is not a view.
                return view.context.getSystemService("input_method") as InputMethodManager
            }
            26 -> {
                val view = (captured as DispatchHolder).primary as View
                // Same lookup as case 25, from the holder's primary view.
                return view.context.getSystemService("input_method") as InputMethodManager
            }
            27 -> {
                val dialog = captured as ItemCartDialogFragment
                // The dialog is dismissed first, then the order-creation state is reset.
                dialog.dismiss()
                dialog.paymentViewModel.resetCreateOrderState()
                return Unit
            }
            28 -> {
                val value = ComposableHolder.defaultValue
                PersianCalendarMath.update(captured as ComposableState, value)
                return Unit
            }
            else -> {
                // Marks the delegate's measure state dirty and, if a pending relayout exists,
                // flags it as scheduled.
                val delegate = (captured as CA0).u()
                delegate.measureState.dirty = true
                val pending = delegate.pendingRelayout
                if (pending != null) {
                    pending.scheduled = true
                }
                return Unit
            }
        }
    }

    /**
     * Maps a composer to case 11; args is not stored.
     */
    constructor(composer: XH, args: ComposerArgs) : this(11, composer)

    /**
     * Leaves captured null. Every branch other than 11 casts captured to a non-null type, so those
     * branches throw with this constructor.
     */
    constructor(caseId: Int) : this(caseId, null)
}
