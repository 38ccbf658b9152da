/*
 * Plays, saves and shares one made voice whose name and address come in the arguments. The play
 * button moves through states held in isAudioPlaying, isPrepared and playWhenPrepared. A tap
 * before any player exists prepares one and plays it once it is ready; later taps pause or resume.
 * While the voice plays, progressUpdater reposts itself on the main handler to move the seek bar.
 * Saving copies the stream from the address into Downloads on the IO dispatcher, behind a progress
 * dialog that cannot be cancelled. onDestroyView releases the player and resets the flags, so a
 * new view starts with no player.
 */
package com.ixnevia.zigap.ui.voice

import android.app.ProgressDialog
import android.content.ContentValues
import android.media.MediaPlayer
import app.core.PreparedCallback
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.AudioDurationLambda
import app.core.ClickedVoiceBinding
import app.core.DownloadFailureCoroutine
import app.core.ShareVideoCoroutine2
import app.core.VoiceClickListener
import app.core.saveVoiceToCache
import app.core.preparedVoicePlayer
import app.core.voiceTime
import app.core.withContext
import com.ixnevia.zigap.R
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A made voice opened from the history ("voiceName", "voiceUrl"): it plays with its seek bar and
 * times, is saved to Downloads, or is shared through the system's chooser.
 */
class ClickedVoiceFragment : Fragment() {
    var _binding: ClickedVoiceBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws outside that window,
     * which is why callbacks that may run late use _binding instead.
     */
    val binding get() = _binding!!
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var isAudioPlaying = false
    /**
     * Set by the prepared callback and cleared when the view goes. onPlayPauseClick starts
     * playback directly only once it is true.
     */
    private var isPrepared = false
    /**
     * Remembers a play tap made before the player was ready, so the prepared callback can start
     * playback.
     */
    private var playWhenPrepared = false
    private val handler = Handler(Looper.getMainLooper())

    /** The position, every 100 ms while the voice plays. */
    private val progressUpdater = object : Runnable {
        override fun run() {
            // The updater stops quietly if the player or the view is gone. Rescheduling also ends
            // by itself once the player stops playing, so pausing needs only removeCallbacks to
            // end the loop.
            val player = mediaPlayer ?: return
            if (_binding == null) return
            binding.seekBar.progress = player.currentPosition
            binding.positionText.text = formatTime(player.currentPosition)
            if (player.isPlaying) handler.postDelayed(this, 100L)
        }
    }

    private val voiceUrl get() = arguments?.getString("voiceUrl")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_clicked_voice, container, false)
        _binding = ClickedVoiceBinding(
            view as android.widget.LinearLayout, view.findViewById(R.id.btn_back), view.findViewById(R.id.tv_voice_name),
            view.findViewById(R.id.play_pause_button), view.findViewById(R.id.seek_bar), view.findViewById(R.id.position_text),
            view.findViewById(R.id.total_time_text), view.findViewById(R.id.btn_download), view.findViewById(R.id.btn_share)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.voiceName.text = arguments?.getString("voiceName")
        binding.btnBack.setOnClickListener(VoiceClickListener(this, 0))
        binding.playPauseButton.setOnClickListener(VoiceClickListener(this, 1))
        binding.btnDownload.setOnClickListener(VoiceClickListener(this, 2))
        binding.btnShare.setOnClickListener(VoiceClickListener(this, 3))
        // The length shows before the voice plays (read off the main thread).
        voiceUrl?.let { url -> lifecycleScope.launch(Dispatchers.IO) { AudioDurationLambda(this@ClickedVoiceFragment, url) } }
    }

    /** e.g. 75000 ms as 1:15. */
    fun formatTime(millis: Int): String = voiceTime(millis)

    /** Prepares the voice without playing it; its length then sets the seek bar and total time. */
    fun prepareMediaPlayerSilent(path: String) {
        // onPlayPauseClick calls this only while mediaPlayer is null. The prepared callback fills
        // the seek bar's range and the total time, then plays if a tap is waiting.
        mediaPlayer = preparedVoicePlayer(path, {
            isPrepared = true
            _binding?.seekBar?.max = it.duration
            _binding?.totalTimeText?.text = formatTime(it.duration)
            if (playWhenPrepared) startPlaying()
        }) { stopPlaying() }
    }

    fun startProgressUpdater() {
        handler.post(progressUpdater)
    }

    private fun startPlaying() {
        // Cleared first, so a later prepared callback does not replay a play request that has
        // already been served.
        playWhenPrepared = false
        mediaPlayer?.start()
        isAudioPlaying = true
        binding.playPauseButton.setImageResource(R.drawable.ic_pause)
        startProgressUpdater()
    }

    private fun stopPlaying() {
        // pause rather than stop keeps the player prepared and at its position, so the next tap
        // resumes where it left off.
        mediaPlayer?.pause()
        isAudioPlaying = false
        handler.removeCallbacks(progressUpdater)
        _binding?.playPauseButton?.setImageResource(R.drawable.round_play_arrow_24)
    }

    fun handleSaveVoiceError() {
        Toast.makeText(requireContext(), "خطا در آماده\u200cسازی فایل", Toast.LENGTH_SHORT).show()
    }

    /** The shared file goes out through the chooser (ShareVideoCoroutine2). */
    fun shareVideoCoroutine2(uri: Uri) {
        ShareVideoCoroutine2(this, uri, null).invoke(null, null)
    }

    /** The voice into the public Downloads folder, as "<name>.mp4". */
    private suspend fun saveToDownloads(url: String, dialog: ProgressDialog) {
        try {
            // For example, voiceName "hello" gives hello.mp4, and with no name the file is
            // voice.mp4.
            val name = "${arguments?.getString("voiceName") ?: "voice"}.mp4"
            val resolver = requireContext().contentResolver
            // From Android 10 the file is added through MediaStore under Downloads, with no file
            // path. Before that, a file Uri in the public Downloads directory is used. Both are
            // written through the content resolver.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                })!!
            } else {
                Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name))
            }
            // The whole remote stream is copied in one go on the caller's dispatcher, which is IO
            // when started from onDownloadClick. use closes both streams.
            URL(url).openStream().use { input -> resolver.openOutputStream(uri, "w")!!.use { input.copyTo(it) } }
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                dialog.dismiss()
                Toast.makeText(requireContext(), "دانلود تکمیل شد", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Every failure ends up here, including a null Uri or a null stream that trips !!. It
            // is handed on to DownloadFailureCoroutine with the dialog, on the main thread.
            e.printStackTrace()
            withContext(Dispatchers.Main, DownloadFailureCoroutine(dialog, this, null))
        }
    }

    override fun onDestroyView() {
        // The updater is removed before the player is released, so it never reads a released
        // player.
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        isAudioPlaying = false
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** PreparedListener's case for this screen: the prepared player goes to the screen's callback. */
        @JvmStatic
        fun onMediaPrepared(fragment: ClickedVoiceFragment, callback: PreparedCallback, player: MediaPlayer) = callback.onPrepared(player)

        @JvmStatic
        fun handleBackClick(fragment: ClickedVoiceFragment, view: View?) {
            fragment.parentFragmentManager.popBackStack()
        }

        @JvmStatic
        fun onPlayPauseClick(fragment: ClickedVoiceFragment, view: View?) {
            when {
                fragment.isAudioPlaying -> fragment.stopPlaying()
                fragment.isPrepared -> fragment.startPlaying()
                else -> {
                    // Not prepared yet, so the tap is remembered. A player is built only if none
                    // exists; if one is already preparing, its prepared callback starts playback.
                    fragment.playWhenPrepared = true
                    if (fragment.mediaPlayer == null) fragment.voiceUrl?.let { fragment.prepareMediaPlayerSilent(it) }
                }
            }
        }

        @JvmStatic
        fun onDownloadClick(fragment: ClickedVoiceFragment, view: View?) {
            // With no address nothing happens, and no dialog is shown.
            val url = fragment.voiceUrl ?: return
            val dialog = ProgressDialog(fragment.requireContext()).apply {
                setMessage("در حال دانلود...")
                setCancelable(false)
                show()
            }
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.saveToDownloads(url, dialog) }
        }

        @JvmStatic
        fun onShareClick(fragment: ClickedVoiceFragment, view: View?) {
            val url = fragment.voiceUrl
            // A missing or empty address only shows a toast. Otherwise caching and sharing are
            // left to saveVoiceToCache on the IO dispatcher.
            if (url.isNullOrEmpty()) {
                Toast.makeText(fragment.requireContext(), "خروجی هنوز آماده نشده است.", Toast.LENGTH_SHORT).show()
                return
            }
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.saveVoiceToCache(url) }
        }
    }
}
