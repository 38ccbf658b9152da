package app.core

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.R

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
class RelatedQuestionViewHolder(view: View, val adapter: RecyclerView.Adapter<*>) : RecyclerView.ViewHolder(view) {
    class Binding(val rootContainer: View, val titleText: TextView)

    val binding = Binding(view.findViewById(R.id.rootContainer), view.findViewById(R.id.titleText))
}
