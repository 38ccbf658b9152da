/*
 * Shows the result of one voice-cloning request, identified by TRACE_ID. onViewCreated gives ten
 * buttons their action numbers for VoiceResultClickListener and starts voiceResultCoroutine to
 * react to the view model. It then asks the view model for the voice. startLoadingAnimation,
 * stopLoadingAnimation and showFailed switch between the loading, success and failed layouts.
 * Playback uses one MediaPlayer built by prepareMediaPlayer and a VoicePlaybackTicker posted on
 * the main handler. Back navigation stays blocked until backEnabled is set, and the player and
 * ticker are torn down with the view.
 */
package com.ixnevia.zigap.ui.voice.record

import android.app.ProgressDialog
import android.media.MediaPlayer
import app.core.PreparedCallback
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.BaseFragment
import app.core.Loading
import app.core.SaveRecordingToDownloads
import app.core.VoicePlaybackTicker
import app.core.VoiceResultBinding
import app.core.VoiceResultClickListener
import app.core.VoiceViewModel
import app.core.voiceDownloadAndShare
import app.core.preparedVoicePlayer
import app.core.voiceResultCoroutine
import app.core.voiceTime
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceData
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The made voice ("TRACE_ID"): it is read back while the making animation shows, then played with
 * its seek bar, downloaded, shared, or found in the history; a failure offers a retry.
 */
class VoiceResultFragment : BaseFragment() {
    var _binding: VoiceResultBinding? = null
    val binding get() = _binding!!
    val voiceViewModel: VoiceViewModel by viewModels()
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var isAudioPlaying = false
    @JvmField val handler = Handler(Looper.getMainLooper())
    var item: RetrieveVoiceData? = null
    var isToastShown = false
    /** The made voice's address (CaseContinuation's default case sets it with the voice). */
    var generatedAudioUrl: String? = null
    /**
     * Both the system back callback and the on-screen back button read this flag.
     * enableBackNavigation and showFailed set it to true.
     */
    private var backEnabled = false
    /**
     * True only after the current player's prepared callback has run. prepareMediaPlayer resets it
     * for each new player.
     */
    private var isPrepared = false
    private val ticker = VoicePlaybackTicker(this)
    /**
     * This is -1 when there are no arguments or no TRACE_ID. The same id goes to selectVoice, to
     * the retry and to the history screen.
     */
    private val traceId get() = arguments?.getLong("TRACE_ID", -1L) ?: -1L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_voice_result, container, false)
        _binding = VoiceResultBinding(
            view as android.widget.FrameLayout, view.findViewById(R.id.layout_loading), view.findViewById(R.id.layout_success),
            view.findViewById(R.id.layout_failed), view.findViewById(R.id.tv_voice_name), view.findViewById(R.id.play_toggle),
            view.findViewById(R.id.seek_bar), view.findViewById(R.id.position_text), view.findViewById(R.id.total_time_text)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clicks = mapOf(
            R.id.play_toggle to 0, R.id.btn_download to 1, R.id.btn_share to 2, R.id.btn_show_history to 3,
            R.id.btn_failed_retry to 4, R.id.btn_failed_history to 5, R.id.btn_back to 6, R.id.btn_home to 7,
            R.id.btn_restart to 8, R.id.btn_history_sheet to 9
        )
        clicks.forEach { (id, action) -> view.findViewById<View>(id).setOnClickListener(VoiceResultClickListener(this, action)) }
        // Back waits until the voice is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backEnabled) parentFragmentManager.popBackStack()
            }
        })
        // The collector is launched in the view's lifecycle scope before selectVoice requests the
        // voice.
        viewLifecycleOwner.lifecycleScope.launch { voiceResultCoroutine(this, this@VoiceResultFragment) }
        voiceViewModel.selectVoice(traceId)
    }

    fun startLoadingAnimation() {
        binding.layoutLoading.visibility = View.VISIBLE
        binding.layoutSuccess.visibility = View.GONE
        binding.layoutFailed.visibility = View.GONE
    }

    fun stopLoadingAnimation() {
        // This may be called after the view is gone, and then it does nothing.
        if (_binding == null) return
        binding.layoutLoading.visibility = View.GONE
        binding.layoutSuccess.visibility = View.VISIBLE
        binding.voiceName.text = item?.displayName
    }

    fun enableBackNavigation() {
        backEnabled = true
    }

    /** While the voice is made, back does nothing. */
    fun disableBackNavigation() {
        backEnabled = false
    }

    /** A failed voice: the failed state with its message; the retry button shows when retrying may help. */
    fun failedVoiceUi(canRetry: Boolean, message: String) {
        showFailed()
        // The retry button lives in the failed layout and is reached through the root view.
        binding.root.findViewById<View>(R.id.btn_failed_retry).visibility = if (canRetry) View.VISIBLE else View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showFailed() {
        // A failed screen lets the user leave, so back is enabled here as well.
        backEnabled = true
        binding.layoutLoading.visibility = View.GONE
        binding.layoutSuccess.visibility = View.GONE
        binding.layoutFailed.visibility = View.VISIBLE
    }

    /** e.g. 75000 ms as 1:15. */
    fun formatTime(millis: Int): String = voiceTime(millis)

    /** Prepares the made voice; its length sets the seek bar and total time. */
    fun prepareMediaPlayer() {
        // generatedAudioUrl is preferred over the item's voiceCloningUrl, and with neither no
        // player is built. The old player is released first, so only one player exists at a time.
        val url = generatedAudioUrl ?: item?.voiceCloningUrl ?: return
        mediaPlayer?.release()
        isPrepared = false
        mediaPlayer = preparedVoicePlayer(url, {
            isPrepared = true
            _binding?.seekBar?.max = it.duration
            _binding?.totalTimeText?.text = formatTime(it.duration)
        }) { stopAudio() }
    }

    /** The seek bar and position follow the voice while it plays. */
    fun startProgressUpdater() {
        handler.post(ticker)
    }

    /** Back to the start, not playing. */
    fun stopAudio() {
        isAudioPlaying = false
        handler.removeCallbacks(ticker)
        // Pause and seek run only on a prepared player, since MediaPlayer rejects them in its
        // earlier states. The seek bar and the button are reset either way.
        mediaPlayer?.takeIf { isPrepared }?.let {
            if (it.isPlaying) it.pause()
            it.seekTo(0)
        }
        _binding?.seekBar?.progress = 0
        _binding?.playButton?.setImageResource(R.drawable.ic_play_voice)
    }

    private fun openHistory() {
        // History takes this fragment's place in its container, falling back to fragment_container
        // when the parent is not a ViewGroup. It is added to the back stack so that back returns
        // here.
        val container = (requireView().parent as? ViewGroup)?.id ?: R.id.fragment_container
        val history = VoiceHistoryFragment().apply { arguments = Bundle().apply { putLong("CURRENT_TRACE_ID", traceId) } }
        parentFragmentManager.beginTransaction().replace(container, history).addToBackStack(null).commit()
    }

    override fun onDestroyView() {
        // The ticker is removed before the player is released, so it cannot touch a released
        // player.
        handler.removeCallbacks(ticker)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** PreparedListener's case for this screen: the prepared player goes to the screen's callback. */
        @JvmStatic
        fun onPlayerPrepared(fragment: VoiceResultFragment, callback: PreparedCallback, player: MediaPlayer) = callback.onPrepared(player)

        /** The made voice played to its end goes back to the start (VoiceCompletionListener case 2). */
        @JvmStatic
        fun onPlaybackCompleted(fragment: VoiceResultFragment, player: MediaPlayer?) = fragment.stopAudio()

        @JvmStatic
        fun onPlayToggleClick(fragment: VoiceResultFragment, view: View?) {
            // Taps do nothing until a player exists and is prepared. The branch follows
            // player.isPlaying, not isAudioPlaying. Pausing here keeps the position, unlike
            // stopAudio, which rewinds to 0.
            val player = fragment.mediaPlayer ?: return
            if (!fragment.isPrepared) return
            if (player.isPlaying) {
                player.pause()
                fragment.isAudioPlaying = false
                fragment.handler.removeCallbacks(fragment.ticker)
                fragment.binding.playButton.setImageResource(R.drawable.ic_play_voice)
            } else {
                player.start()
                fragment.isAudioPlaying = true
                fragment.binding.playButton.setImageResource(R.drawable.ic_pause)
                fragment.startProgressUpdater()
            }
        }

        @JvmStatic
        fun onDownloadButtonClick(fragment: VoiceResultFragment, view: View?) {
            // Download and share use only the item's voiceCloningUrl, so without an item nothing
            // happens and no dialog shows. The dialog cannot be cancelled and is handed to
            // SaveRecordingToDownloads on the IO dispatcher.
            val url = fragment.item?.voiceCloningUrl ?: return
            val dialog = ProgressDialog(fragment.requireContext()).apply {
                setMessage("در حال دانلود...")
                setCancelable(false)
                show()
            }
            fragment.lifecycleScope.launch(Dispatchers.IO) { SaveRecordingToDownloads(url, fragment, dialog) }
        }

        @JvmStatic
        fun onShareButtonClick(fragment: VoiceResultFragment, view: View?) {
            val url = fragment.item?.voiceCloningUrl ?: return
            // Fetching and sharing run in voiceDownloadAndShare on the IO dispatcher.
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.voiceDownloadAndShare(url) }
        }

        @JvmStatic
        fun onShowHistoryFragmentClick(fragment: VoiceResultFragment, view: View?) = fragment.openHistory()

        /** The voice is read back again. */
        @JvmStatic
        fun onFailedRetryClick(fragment: VoiceResultFragment, view: View?) {
            // pendingAction is reset to Loading before the same trace id is requested again.
            fragment.voiceViewModel.pendingAction = Loading
            fragment.voiceViewModel.selectVoice(fragment.traceId)
        }

        @JvmStatic
        fun onFailedHistoryClick(fragment: VoiceResultFragment, view: View?) = fragment.openHistory()

        @JvmStatic
        fun onBackButtonClick(fragment: VoiceResultFragment, view: View?) {
            // This follows the same rule as the system back callback: the tap is ignored until
            // backEnabled is true.
            if (fragment.backEnabled) fragment.parentFragmentManager.popBackStack()
        }

        /** Back to the main screen: the cloning screens leave the back stack. */
        @JvmStatic
        fun onHomeClick(fragment: VoiceResultFragment, view: View?) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the parent's back
            // stack.
            fragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        /** Another voice: back to the cloning home ("VoiceFragment"). */
        @JvmStatic
        fun onRestartClick(fragment: VoiceResultFragment, view: View?) {
            // Flag 0 pops the entries above the one named VoiceFragment and leaves that entry
            // showing.
            fragment.parentFragmentManager.popBackStack("VoiceFragment", 0)
        }

        @JvmStatic
        fun onHistorySheetClick(fragment: VoiceResultFragment, view: View?) = fragment.openHistory()
    }
}
