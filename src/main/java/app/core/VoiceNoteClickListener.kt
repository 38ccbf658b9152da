/*
 * Handles clicks in the voice recorder sheet, with the constructor's action code choosing the
 * behavior. Code 0 starts recording after a permission check, 1 hides the keyboard and discards
 * the recording, 2 toggles playback of the recorded file, and any other code uploads it. State
 * kept on the fragment, such as isPlaying, player and progressRunnable, persists across clicks.
 */
package app.core

import android.media.MediaPlayer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.viewModelScope
import com.ixnevia.zigap.R

class VoiceNoteClickListener(
    private val fragment: VoiceRecorderSheet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (action) {
            // While recording, the click only shows a toast and changes nothing else.
            0 -> if (f.isRecording) {
                Toast.makeText(f.context, "لطفا تا پایان ۵ ثانیه صبر کنید", 0).show()
            } else {
                (f.binding.micIcon as ImageView).imageTintList =
                    PermissionChecker.getColorStateList(f.requireContext(), R.color.purple_voice)
                (f.binding.statusText as TextView).setTextColor(
                    PermissionChecker.getColor(
                        f.requireContext(),
                        R.color.purple_voice
                    )
                )
                (f.binding.statusText as TextView).text = "صدا در جای ساکت و بدون نویز ضبط شود"
                // A result of 0 is PERMISSION_GRANTED, so recording starts at once only when
                // RECORD_AUDIO is already granted.
                if (PermissionChecker.checkSelfPermission(
                        f.requireContext(),
                        "android.permission.RECORD_AUDIO"
                    ) == 0
                ) {
                    f.startRecording()
                } else if (f.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    // showConfirmDialog(false) is used when the system reports that a rationale
                    // should be shown before asking again.
                    f.showConfirmDialog(false)
                } else {
                    // The launcher is given the permission name when no rationale is due.
                    f.filePickerLauncher.launch("android.permission.RECORD_AUDIO")
                }
            }

            1 -> {
                val inputMethodManager =
                    f.requireContext().getSystemService("input_method") as InputMethodManager
                val dialog = f.dialog
                val window = dialog?.window
                // Focus comes from the dialog window, falling back to the fragment's root view; if
                // both are null, the keyboard is left alone.
                val focusView = window?.currentFocus ?: f.view
                if (focusView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
                }
                // The recording is discarded whether or not a focus view was found.
                f.discardRecording()
            }

            // Pausing keeps the prepared player, so a later play resumes from the same position.
            // If not playing and voiceFile is null or missing, the click does nothing.
            2 -> if (f.isPlaying) {
                f.player?.pause()
                f.isPlaying = false
                (f.binding.playButton as ImageView).setImageResource(R.drawable.ic_play_voice)
                // Removing progressRunnable stops the progress updates that the play branch posts.
                f.mainHandler.removeCallbacks(f.progressRunnable)
            } else if (f.voiceFile != null && f.voiceFile!!.exists()) {
                (f.recorderViewModel.value as MusicPlayerViewModel).pause()
                // A player is built only when none exists, so repeated plays reuse it. prepare()
                // runs synchronously before duration is read, which sets the seek bar range in
                // milliseconds.
                if (f.player == null) {
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setDataSource(f.voiceFile!!.absolutePath)
                    mediaPlayer.prepare()
                    (f.binding.seekBar as AppCompatSeekBar).max = mediaPlayer.duration
                    // VoiceCompletionListener(1, f) is notified when playback reaches the end of
                    // the file.
                    mediaPlayer.setOnCompletionListener(VoiceCompletionListener(1, f))
                    f.player = mediaPlayer
                }
                f.player?.start()
                f.isPlaying = true
                (f.binding.playButton as ImageView).setImageResource(R.drawable.ic_pause)
                // Posting progressRunnable starts the progress updates that the pause branch later
                // removes.
                f.mainHandler.post(f.progressRunnable)
            }

            else -> {
                // With no recorded file, this branch does nothing.
                val path = f.voiceFile?.absolutePath
                if (path != null) {
                    val vm = f.playerViewModel.value as VoiceViewModel
                    // Loading is set before the coroutine starts, and the upload runs in
                    // viewModelScope, so it is cancelled with the view model rather than the
                    // fragment.
                    vm.speakingState.value = VoiceViewModel.VoiceUiState.Loading
                    AppUtils.startCoroutine(vm.viewModelScope, null, null) {
                        uploadAudioContinuation(vm, path)
                    }
                }
            }
        }
    }
}
