package app.core

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import common.DialogPermissionBinding
import java.util.Locale

/*
 * The recorder sheet's (VoiceRecorderSheet's) helpers under the R8 names it uses: its permission
 * contract and answer, the waveform's seek listener and progress runnable, its permission dialog
 * and that dialog's buttons.
 */

/** ResultContract's cases 3 and 4: a runtime permission asked for by name; the answer is whether it was granted. */
class ResultContract(private val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()
    override fun createIntent(context: Context, input: String): Intent = permission.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = permission.parseResult(resultCode, intent)
    override fun getSynchronousResult(context: Context, input: String) = permission.getSynchronousResult(context, input)
}

/**
 * The microphone permission's answer (0 after the explanation dialog, 1 the first request): granted
 * starts the recording; refused explains again, or sends to the app's settings once Android no
 * longer asks.
 */
class ActivityResultHandler(private val sheet: VoiceRecorderSheet, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (sheet.view == null) return
        if (granted) sheet.startRecording()
        else sheet.showConfirmDialog(!sheet.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO))
    }
}

/** The waveform's seek bar: a move by the user plays from there. */
class SeekListener(private val sheet: VoiceRecorderSheet, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) sheet.player?.seekTo(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** PostRunnable's case 22: the sheet's player position on the waveform and its timer, every 100 ms while it plays. */
class PostRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        val sheet = target as VoiceRecorderSheet
        val player = sheet.player ?: return
        val binding = sheet.binding ?: return
        if (!sheet.isPlaying) return
        val position = player.currentPosition
        binding.seekbarWaveform.progress = position
        binding.tvPlayerTimer.text = String.format(Locale.US, "%02d:%02d", position / 60000, position / 1000 % 60)
        sheet.mainHandler.postDelayed(this, 100L)
    }
}

/** The microphone permission dialog (layout/dialog_permission): confirm and dismiss. */
class ConfirmDialogBinding private constructor(views: DialogPermissionBinding) {
    @JvmField val root: LinearLayout = views.root
    @JvmField val confirmButton: Button = views.btnConfirm
    @JvmField val dismissButton: Button = views.btnCancel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ConfirmDialogBinding(DialogPermissionBinding.inflate(inflater))
    }
}

/** The permission dialog's confirm: 0 opens the app's settings (Android asks no more), 1 asks for the microphone again. */
class DialogClickListener(private val sheet: VoiceRecorderSheet, private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        if (kind == 0) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", sheet.requireContext().packageName, null))
            sheet.startActivity(intent)
        } else {
            sheet.permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
        }
    }
}

/** A dialog's close or cancel button. */
class DialogDismissListener2(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
