package app.core

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** The views of layout/fragment_voice_history that VoiceHistoryFragment keeps; k is the rotating question. */
class VoiceHistoryBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnBack: MaterialCardView,
    @JvmField val btnNewVoice: MaterialCardView,
    @JvmField val btnStart: MaterialButton,
    @JvmField val etSearch: EditText,
    @JvmField val layoutContent: LinearLayout,
    @JvmField val layoutEmptyState: ConstraintLayout,
    @JvmField val loader: ProgressBar,
    @JvmField val progressBar: ProgressBar,
    @JvmField val rvHistory: RecyclerView,
    @JvmField val k: TextView
)
