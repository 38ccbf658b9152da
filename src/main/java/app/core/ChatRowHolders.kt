package app.core

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel

/** The marker row a cleared context leaves in the conversation. */
class ClearContextViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The "load more" row and the list footer. */
class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The assistant's typing row: its phrase fades in and out while an answer is awaited. */
class TypingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val typingView: TextView = view.findViewById(R.id.typing_text)
    val typingAnimation: Animation = AlphaAnimation(0.3f, 1f).apply {
        duration = 600
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }
}

/** A related question under an answer; tapping it asks it. */
class RelatedQuestionViewHolder(view: View, val adapter: ChatAdapter2) : RecyclerView.ViewHolder(view) {
    class Binding(val rootContainer: View, val titleText: TextView)

    val binding = Binding(view.findViewById(R.id.rootContainer), view.findViewById(R.id.titleText))
}

/** The row of an image being made: it asks the view model to fetch the image until it is ready. */
class LoadingImageViewHolder(view: View, val adapter: ChatAdapter2, val imageCallbacks: MainViewModel) :
    RecyclerView.ViewHolder(view) {
    fun bind(chat: Chat) {
        imageCallbacks.startImageGenerationWithRetry(chat)
    }
}
