package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.SessionFile

/**
 * A file attached to a user's message, tapped in its row: kind 1 opens that session file, kind 2 the
 * message's own file (its first session file), in an app that views it.
 */
class FileClickListener private constructor(
    @JvmField val holder: ChatMessageHolder, private val file: SessionFile?, private val chat: Chat?,
    private val context: Context, private val kind: Int
) : View.OnClickListener {
    constructor(holder: ChatMessageHolder, file: SessionFile, context: Context, kind: Int) : this(holder, file, null, context, kind)
    constructor(holder: ChatMessageHolder, chat: Chat, context: Context, kind: Int) : this(holder, null, chat, context, kind)

    override fun onClick(view: View) {
        val url = (if (kind == 1) file else chat?.sessionFiles?.firstOrNull())?.url ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
        }
    }
}
