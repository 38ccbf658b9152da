package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixnevia.zigap.model.chat.Chat

/** A user row's long press opens the message's options (copy, edit), as ChatMenuClickListener does. */
typealias MessageLongClickListener = ChatMenuClickListener

/** The one-time-code row's buttons (copy, ask again, like, dislike, voice), as ChatAdapter2 names them. */
typealias OtpClickListener = ChatMessageClickListener

/**
 * The edit box of a user row, as ChatAdapter2 names the watcher: FieldTextWatcher, whose case 1 tells
 * the user once the text reaches the box's 40000-character cap.
 */
typealias InputLimitWatcher = FieldTextWatcher

/**
 * Saves a user row's edit: blank text keeps the row editing; otherwise the keyboard closes, the row
 * leaves edit mode and the edited text is asked as a new question.
 */
class EditSaveClickListener(
    private val holder: ChatMessageHolder,
    private val context: Context,
    private val chat: Chat,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = holder.editText.text?.toString().orEmpty()
        if (text.isBlank()) return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(holder.editText.windowToken, 0)
        sendEditedQuestion(holder.adapter, text)
    }
}
