package com.ixnevia.zigap.ui.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.VoicePlayer
import com.ixnevia.zigap.R

/** A made voice opened from the history: its name ("voiceName") and a button that plays it ("voiceUrl"). */
class ClickedVoiceFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_clicked_voice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_voice_name).text = arguments?.getString("voiceName")
        view.findViewById<View>(R.id.btn_play).setOnClickListener {
            arguments?.getString("voiceUrl")?.let { VoicePlayer.play(it, null, false) }
        }
    }

    override fun onDestroyView() {
        VoicePlayer.release()
        super.onDestroyView()
    }
}
