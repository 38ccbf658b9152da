/*
 * Groups the answer rows' view holders, one class per row type, so a holder can reach its views as
 * fields. Most classes take every view as a constructor argument and keep it unchanged as a val.
 * The cinema-ticket binding instead starts empty and is filled one field at a time. Two classes
 * add derived fields: the video row gives its root card a second name and looks up its checkbox,
 * and the media row gives its image a second name.
 */
package app.core

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R

/*
 * The chat rows' view bindings: each holder finds its views by id and hands them to its binding,
 * in the order its constructor call gives them.
 */

/** The video answer row (VoiceChatViewHolder); card and checkBox are the selection mode's. */
class VoiceChatBinding(
    @JvmField val cardRoot: CardView,
    @JvmField val botContainer: LinearLayout,
    @JvmField val botPlay: AppCompatImageView,
    @JvmField val botText: TextView,
    @JvmField val botTimeText: TextView,
    @JvmField val creatorText: TextView,
    @JvmField val dislikeIcon: ImageView,
    @JvmField val likeIcon: ImageView,
    @JvmField val imgPlaceholder: ImageView,
    @JvmField val imgPlay: ImageView,
    @JvmField val selectView: View,
    @JvmField val textImageBadge: TextView,
    @JvmField val video: PlayerView
) {
    /**
     * The same object as cardRoot under a second name; no new lookup is done.
     */
    @JvmField val card: CardView = cardRoot
    /**
     * Looked up inside the root card when the binding is built. Because the property type is a
     * non-null CheckBox, a card without check_box_img makes construction throw instead of storing
     * null.
     */
    @JvmField val checkBox: CheckBox = cardRoot.findViewById(R.id.check_box_img)
}

/** The cinema-ticket answer row (VoiceChatViewHolder2), filled field by field. */
class ChatViewBinding {
    /**
     * Every field starts null and stays null until the holder assigns it. Code that reads these
     * fields must allow for a view that was never set, as the ticket loader does with
     * progressBar?.visibility.
     */
    @JvmField var botPlay: AppCompatImageView? = null
    @JvmField var botText: TextView? = null
    @JvmField var botTimeText: TextView? = null
    @JvmField var copy: ImageView? = null
    @JvmField var forward: ImageView? = null
    @JvmField var previous: ImageView? = null
    /**
     * The ticket page load shows this while the state is Loading and hides it otherwise.
     */
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var reload: ImageView? = null
    @JvmField var dislikeFeedback: ImageView? = null
    @JvmField var likeFeedback: ImageView? = null
    @JvmField var titleScreen: TextView? = null
}

/** The media answer row (ChatItemViewHolder): image, audio (aod) and video (vod) parts. */
class ChatItemBinding2(
    @JvmField val root: ConstraintLayout,
    @JvmField val aodLay: ConstraintLayout,
    @JvmField val botPlay: AppCompatImageView,
    @JvmField val botText: TextView,
    @JvmField val botTextAod: TextView,
    @JvmField val botTextImage: TextView,
    @JvmField val botTextVod: TextView,
    @JvmField val botTimeText: TextView,
    @JvmField val btnReadMore: MaterialButton,
    @JvmField val btnTry: MaterialButton,
    @JvmField val currentPosition: TextView,
    @JvmField val dividerEnd: View,
    @JvmField val image: AppCompatImageView,
    @JvmField val imageLay: ConstraintLayout,
    @JvmField val playPauseMusic: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val seekBar: SeekBar,
    @JvmField val textBadge: TextView,
    @JvmField val textDislikeFeedback: ImageView,
    @JvmField val textLikeFeedback: ImageView,
    @JvmField val title: TextView,
    @JvmField val totalDuration: TextView,
    @JvmField val video: ImageView,
    @JvmField val vodLay: ConstraintLayout
) {
    /** The image part's view, as the image loader's target names it. */
    @JvmField val imageView: AppCompatImageView = image
}

/** The voice answer row (ChatVoiceViewHolder). */
class BotMessageBinding(
    @JvmField val root: CardView,
    @JvmField val botContainer: LinearLayout,
    @JvmField val botPlay: AppCompatImageView,
    @JvmField val botTimeText: TextView,
    @JvmField val copy: ImageView,
    @JvmField val image: AppCompatImageView,
    @JvmField val imgDislikeFeedback: ImageView,
    @JvmField val imgLikeFeedback: ImageView,
    @JvmField val reload: ImageView,
    @JvmField val selectView: View,
    @JvmField val textImageBadge: TextView
)

/** The location answer row (ChatViewHolder3). */
class ChatBotItemBinding(
    @JvmField val rootView: CardView,
    @JvmField val botPlay: AppCompatImageView,
    @JvmField val botText: TextView,
    @JvmField val botTimeText: TextView,
    @JvmField val cardNavigation: MaterialCardView,
    @JvmField val copy: ImageView,
    @JvmField val image: AppCompatImageView,
    @JvmField val loadingWheel: ProgressBar,
    @JvmField val reload: ImageView,
    @JvmField val textDislikeFeedback: ImageView,
    @JvmField val textLikeFeedback: ImageView
)

/** The image answer row (VoiceChatViewHolder3). */
class BotChatItemBinding(
    @JvmField val root: CardView,
    @JvmField val botContainer: LinearLayout,
    @JvmField val botPlay: AppCompatImageView,
    @JvmField val botText: TextView,
    @JvmField val botTimeText: TextView,
    @JvmField val checkBox: CheckBox,
    @JvmField val creatorText: TextView,
    @JvmField val image: AppCompatImageView,
    @JvmField val imgDislikeFeedback: ImageView,
    @JvmField val imgLikeFeedback: ImageView,
    @JvmField val reload: ImageView,
    @JvmField val selectView: View,
    @JvmField val textImageBadge: TextView
)
