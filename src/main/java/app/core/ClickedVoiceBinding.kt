package app.core

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The views of layout/fragment_clicked_voice that ClickedVoiceFragment keeps. */
class ClickedVoiceBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnBack: MaterialCardView,
    @JvmField val voiceName: TextView,
    @JvmField val playPauseButton: ImageView,
    @JvmField val seekBar: SeekBar,
    @JvmField val positionText: TextView,
    @JvmField val totalTimeText: TextView,
    @JvmField val btnDownload: MaterialCardView,
    @JvmField val btnShare: MaterialCardView
)
