package app.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat

/** A user row's long press opens the message's options (copy, edit), as ChatMenuClickListener does. */
typealias MessageLongClickListener = ChatMenuClickListener

/**
 * The edit box of a user row (kind 1): once the text reaches the box's 40000-character cap, the
 * user is told that nothing more is taken.
 */
class InputLimitWatcher(private val kind: Int, private val context: Context) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 1 && (s?.length ?: 0) >= 40000) {
            Toast.makeText(context, R.string.chat_edit_limit, Toast.LENGTH_SHORT).show()
        }
    }
}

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
