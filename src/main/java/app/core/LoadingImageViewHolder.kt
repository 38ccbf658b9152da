package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel

/** The row of an image being made: it asks the view model to fetch the image until it is ready. */
class LoadingImageViewHolder(view: View, val adapter: VoicePlaybackAdapter, @JvmField val imageCallbacks: MainViewModel) :
    RecyclerView.ViewHolder(view) {
    fun bind(chat: Chat) {
        imageCallbacks.startImageGenerationWithRetry(chat)
    }
}
