/*
 * Shows the user's cloned-voice history: it binds its views by hand, asks VoiceViewModel to load
 * voices, and hands a search-filtered copy of currentList to VoiceHistoryAdapter. Public methods
 * such as handlePlayPause, downloadAudio, shareResultAsFile, showEditDialog and
 * showDeleteConfirmation are entry points for the helper objects built with this fragment. Rename
 * and delete record pendingActionItem, set a Loading state and launch a coroutine on the view
 * model's scope, while observeViewModel starts the observers of the results. Playback keeps at
 * most one MediaPlayer, and adapter.selectedTraceId marks the playing row. Downloads check
 * notification and storage permission before saving on the IO dispatcher.
 */
package com.ixnevia.zigap.ui.voice.history

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment
import app.core.AdapterAction
import app.core.AutoLoadScrollListener
import app.core.BaseFragment
import app.core.BackPressCallback
import app.core.DeleteVoiceCoroutine
import app.core.FieldTextWatcher
import app.core.ListObserver
import app.core.Loading
import app.core.MusicPlayerViewModel
import app.core.NotificationChannelFactory
import app.core.NotificationChannelHelper
import app.core.RenameVoiceCoroutine
import app.core.RotatingTextCoroutine
import app.core.SaveVoiceToDownloads
import app.core.StateObserver
import app.core.VoiceDownloadCoroutine
import app.core.VoiceCompletionListener
import app.core.VoiceFragment
import androidx.navigation.fragment.NavHostFragment
import app.core.VoiceHistoryAdapter
import app.core.VoiceHistoryBinding
import app.core.VoiceHistoryObserver
import app.core.VoicePlayer
import app.core.VoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VoiceHistoryFragment : BaseFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView; binding throws a
     * NullPointerException if it is read outside that window, for example from a late callback.
     */
    var _binding: VoiceHistoryBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in setupRecyclerView; filterAndSubmitList, handlePlayPause and stopAudio read it,
     * so they must not run before onViewCreated reaches that step.
     */
    lateinit var adapter: VoiceHistoryAdapter

    /**
     * The voice view model is scoped to this fragment, while the music player view model is shared
     * with the activity so playAudio can pause the activity's music.
     */
    val viewModel: VoiceViewModel by viewModels()
    private val musicPlayerViewModel: MusicPlayerViewModel by activityViewModels()
    /**
     * The single active player, or null when nothing plays; stopAudio releases it and resets it to
     * null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The item of the last rename, delete or download request; both permission result paths read
     * it to resume the download after a grant.
     */
    var pendingActionItem: VoiceHistoryItem? = null
    /**
     * When true, back navigation pops to the VoiceFragment back-stack entry instead of going back
     * a single step.
     */
    var isCurrentVoiceDeleted = false
    /**
     * The full, unfiltered history; filterAndSubmitList derives what the adapter shows from it,
     * and stopAudio searches it by trace id.
     */
    var currentList: MutableList<VoiceHistoryItem> = mutableListOf()
    /**
     * The name passed to the rename coroutine, kept next to pendingActionItem.
     */
    var pendingNewName: String = ""
    /**
     * Stays -1 when the fragment gets no arguments or no CURRENT_TRACE_ID entry.
     */
    var currentTraceId: Long = -1L

    val rotatingTexts = listOf(
        "باهاش خاطره داری؟",
        "میخوای باهاش شوخی کنی؟",
        "دلت براش تنگ شده؟"
    )

    /**
     * JvmStatic helpers give the listener classes a plain static entry into this fragment's
     * dialogs and playback.
     */
    companion object {
        /** A sheet's cancel (ClickDispatcher2 case 7 calls it by this name). */
        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        // Also used as the request code of the storage permission request, which
        // onRequestPermissionsResult matches.
        private const val REQUEST_CODE_NOTIFICATIONS = 1001
        private const val CHANNEL_ID = "download_channel"

        /** The voice played to its end stops (VoiceCompletionListener case 0). */
        @JvmStatic
        fun onPlaybackCompleted(fragment: VoiceHistoryFragment, player: MediaPlayer?) = fragment.stopAudio()

        /** The delayed step of hideKeyboardGlobally (ActionRunnable case 21 runs it). */
        @JvmStatic
        fun hideKeyboard(fragment: VoiceHistoryFragment) {
            // The decor view's window token is used so the keyboard closes whichever view opened
            // it; with no attached window the token is null and nothing happens.
            val inputMethodManager =
                fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken: IBinder? = fragment.activity?.window?.decorView?.windowToken
            if (windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }

        /** The rename sheet's show listener (BottomSheetShowListener 4): it opens fully expanded. */
        @JvmStatic
        fun onDialogShown(dialogInterface: android.content.DialogInterface?) = app.core.BottomSheetShowListener(0).onShow(dialogInterface)

        /** The rename sheet's confirm (ClickActionListener2's default case calls it by this name). */
        @JvmStatic
        fun onEditConfirmed(editText: TextInputEditText?, item: VoiceHistoryItem, fragment: VoiceHistoryFragment, dialog: BottomSheetDialog, view: View?) {
            with(fragment) {
                val newName = editText?.text.toString()
                // A request is sent only for a non-blank name that differs from the title: with
                // title "Voice" and input "Voice", or input "  ", the sheet just closes.
                if (!newName.isBlank() && newName != item.title) {
                    pendingActionItem = item
                    pendingNewName = newName
                    val traceId = item.traceId
                    // Loading is set before the launch so observers can show progress before the
                    // request runs.
                    viewModel.renameState.value = Loading
                    viewModel.viewModelScope.launch(
                        block = RenameVoiceCoroutine(viewModel, traceId, newName)
                    )
                }
                // The sheet closes whether or not a rename was sent.
                dialog.dismiss()
            }
        }

        /** The delete sheet's confirm (ClickHandler's default case calls it by this name). */
        @JvmStatic
        fun onDeleteConfirmed(fragment: VoiceHistoryFragment, item: VoiceHistoryItem, dialog: BottomSheetDialog, view: View?) {
            with(fragment) {
                pendingActionItem = item
                val traceId = item.traceId
                viewModel.deleteState.value = Loading
                // Launched on the view model's scope, so the delete keeps running after the sheet
                // and even the fragment's view are gone.
                viewModel.viewModelScope.launch(block = DeleteVoiceCoroutine(viewModel, traceId))
                dialog.dismiss()
            }
        }
    }

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * fragment is started; a grant resumes the download of pendingActionItem, a denial only shows
     * a toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pendingActionItem?.let {
                    downloadAudio(it)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "مجوز لازم برای دانلود صادر نشد",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_voice_history, container, false)

        // Every child view is required; the first one that is missing is reported by its id.
        var missingId = R.id.btnBack
        // Each return@bind leaves the block with missingId still holding the id that failed; views
        // not stored in a val are only checked for presence.
        run bind@{
            val btnBack = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind
            missingId = R.id.btn_new_voice
            val btnNewVoice = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind
            missingId = R.id.btn_start
            val btnStart = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind
            missingId = R.id.circle_1
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.circle_2
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.circle_3
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.etSearch
            val etSearch = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@bind
            missingId = R.id.img_sound_wave
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind
            missingId = R.id.layoutContent
            val layoutContent = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.layoutEmptyState
            val layoutEmptyState = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.layout_steps
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.line_1_2
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            missingId = R.id.line_2_3
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            missingId = R.id.loader
            val loader = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind
            missingId = R.id.rvHistory
            val rvHistory = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.text_1
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.text_2
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.text_3
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.tvToolbarTitle
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.txt_description
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.txt_rotating_question
            val txtRotatingQuestion = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind

            // The root is cast to ConstraintLayout, and only ten of the checked children are kept
            // in the binding.
            _binding = VoiceHistoryBinding(
                view as ConstraintLayout,
                btnBack, btnNewVoice, btnStart, etSearch, layoutContent,
                layoutEmptyState, loader, progressBar, rvHistory, txtRotatingQuestion
            )
            return binding.root
        }
        // Reached only when one lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun checkStoragePermission(): Boolean {
        // اگر اندروید 10 به بالا باشد، نیازی به این مجوز نیست
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            val write = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            write == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = requireActivity() as MainActivity


        // getLong falls back to -1 when the key is absent.
        arguments?.let {
            currentTraceId = it.getLong("CURRENT_TRACE_ID", -1L)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot act on a dead binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this, 6)
        )
        // The drawer stays disabled while this screen is shown.
        mainActivity.setDrawerEnabled(false)

        // setupRecyclerView must run before observeViewModel and loadVoices, since the list and
        // playback code reads the lateinit adapter.
        setupViews()
        setupSearch()
        setupRecyclerView()
        observeViewModel()
        startTextRotation()
        createNotificationChannel()

        // Any SHEET_RESULT posted to the parent fragment manager closes the keyboard, whatever its
        // bundle holds.
        parentFragmentManager.setFragmentResultListener(
            "SHEET_RESULT",
            viewLifecycleOwner
        ) { _, _ ->
            hideKeyboardGlobally()
        }

        viewModel.loadVoices(true)
    }

    private fun startTextRotation() {
        viewLifecycleOwner.lifecycleScope.launch(block = RotatingTextCoroutine(this))
    }

    private fun setupViews() {
        binding.btnBack.setOnClickListener {
            handleBackNavigation()
        }
        // The tag and back-stack name "VoiceFragment" are what handleBackNavigation pops back to.
        binding.btnNewVoice.setOnClickListener {
            // The cloning home runs in its navigation graph, whose actions it navigates by.
            val fragment = NavHostFragment.create(R.xml.nav_voice)
            parentFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, fragment, "VoiceFragment")
                .addToBackStack("VoiceFragment")
                .commit()
        }
    }

    fun handleBackNavigation() {
        if (isCurrentVoiceDeleted) {
            // With flag 0 the named entry itself stays: only the entries above it are popped.
            parentFragmentManager.popBackStack("VoiceFragment", 0)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Focus is cleared first, and the keyboard is hidden 50 ms later through ActionRunnable; with
     * no view, nothing is posted and the keyboard stays open.
     */
    private fun hideKeyboardGlobally() {
        activity?.currentFocus?.clearFocus()
        view?.postDelayed(app.core.ActionRunnable(21, this), 50L)
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(FieldTextWatcher(11, this))
    }

    /**
     * Maps each Persian digit to its ASCII digit and leaves every other character as it is, so
     * "صدا ۱۲" becomes "صدا 12"; Arabic-Indic digits are not in the list and pass through
     * unchanged.
     */
    fun normalizeNumber(input: String): String {
        val persian = listOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
        val english = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
        return input.map {
            when (it) {
                in persian -> english[persian.indexOf(it)]
                in english -> it
                else -> it
            }
        }.joinToString("")
    }

    private fun setupRecyclerView() {
        // Six callbacks, numbered 0 to 5, each bound to this fragment.
        adapter = VoiceHistoryAdapter(
            AdapterAction(this, 0),
            AdapterAction(this, 1),
            AdapterAction(this, 2),
            AdapterAction(this, 3),
            AdapterAction(this, 4),
            AdapterAction(this, 5)
        )
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter

        binding.rvHistory.addOnScrollListener(AutoLoadScrollListener(3, this))
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch(block = ListObserver(this))
        viewLifecycleOwner.lifecycleScope.launch(block = VoiceHistoryObserver(this))
        viewLifecycleOwner.lifecycleScope.launch(block = StateObserver(this))
    }


    /**
     * The query is trimmed and both it and each title are normalized, so "  ۲ " becomes "2" and
     * matches the title "Voice 2" without regard to case.
     */
    fun filterAndSubmitList(query: String = binding.etSearch.text.toString()) {
        val cleanQuery = normalizeNumber(query.trim())

        if (cleanQuery.isEmpty()) {
            // An empty query submits a copy of currentList, so later changes to currentList don't
            // alter the list the adapter holds.
            adapter.submitList(currentList.toList())
        } else {
            val filtered = currentList.filter { item ->
                val cleanTitle = normalizeNumber(item.title)
                cleanTitle.contains(cleanQuery, ignoreCase = true)
            }
            adapter.submitList(filtered)
        }
    }

    /**
     * Playback stops before leaving, and the title and URL are passed as "voiceName" and
     * "voiceUrl"; this transaction replaces R.id.container, not the container_fragment used for a
     * new voice.
     */
    fun clickedOnCardLayout(item: VoiceHistoryItem) {
        val fragment = ClickedVoiceFragment()
        stopAudio()
        val bundle = Bundle().apply {
            putString("voiceName", item.title)
            putString("voiceUrl", item.voiceCloningUrl)

        }

        fragment.arguments = bundle

        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun handlePlayPause(item: VoiceHistoryItem) {
        val selectedId = adapter.selectedTraceId
        val itemId = item.traceId

        // Tapping the playing row again stops it; tapping any other row switches playback to that
        // row.
        if (selectedId == itemId) {
            stopAudio()
        } else {
            playAudio(item)
        }
    }

    private fun playAudio(item: VoiceHistoryItem) {
        val audioUrl = item.voiceCloningUrl
        // Null and empty URLs are both rejected before any player state changes.
        if (audioUrl.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "آدرس صدا نامعتبر است", Toast.LENGTH_SHORT).show()
            return
        }
        // The shared music and VoicePlayer are stopped first; exceptions there are only logged, so
        // playback still goes on.
        try {
            musicPlayerViewModel.pause()
            VoicePlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Releases any earlier player and clears the old selection before the new row is marked.
        stopAudio()
        adapter.selectedTraceId = item.traceId
        adapter.notifyDataSetChanged()


        val player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
        try {
            // Preparation runs asynchronously and start is called from the prepared callback;
            // completion goes through VoiceCompletionListener to stopAudio.
            player.setDataSource(audioUrl)
            player.prepareAsync()
            player.setOnPreparedListener { player.start() }
            player.setOnCompletionListener(VoiceCompletionListener(0, this))
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                Toast.makeText(requireContext(), "خطا در پخش صدا", Toast.LENGTH_SHORT).show()
                stopAudio()
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopAudio()
            Toast.makeText(requireContext(), "خطا در اجرای پلیر", Toast.LENGTH_SHORT).show()
        }
        // Stored so a later stopAudio or onDestroyView can release it.
        mediaPlayer = player


    }

    fun showEmptyState() {
        hideLoading()
        binding.layoutContent.visibility = View.GONE
        binding.layoutEmptyState.visibility = View.VISIBLE
        binding.btnStart.visibility = View.VISIBLE

        // The result tells the previous screen to open its bottom sheet; popBackStack then returns
        // there so it can receive it.
        binding.btnStart.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "HISTORY_REQUEST",
                Bundle().apply { putBoolean("OPEN_BOTTOM_SHEET", true) }
            )
            parentFragmentManager.popBackStack()
        }
    }

    fun showHistoryList() {
        hideLoading()
        binding.layoutEmptyState.visibility = View.GONE
        binding.btnStart.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
        binding.etSearch.visibility = View.VISIBLE
        binding.rvHistory.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Only the page-level progressBar is shown here; the separate loader is toggled by
     * showLoadingIndicator and hideLoadingIndicator.
     */
    fun showLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
        binding.layoutEmptyState.visibility = View.GONE
        binding.btnStart.visibility = View.GONE
    }

    private fun stopAudio() {
        mediaPlayer?.release()
        mediaPlayer = null
        // Computed before the selection is cleared, because afterwards selectedTraceId is null; -1
        // when nothing was playing.
        val oldIndex =
            currentList.indexOfFirst { it.traceId == adapter.selectedTraceId }
        adapter.selectedTraceId = null
        adapter.notifyDataSetChanged()

        if (oldIndex != -1) {
            adapter.notifyItemChanged(oldIndex)
        }

    }

    /**
     * The player is released when the view goes, before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopAudio()
        _binding = null
    }

    /**
     * Uses the legacy permission request, whose answer arrives in onRequestPermissionsResult under
     * the same request code.
     */
    private fun requestStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_CODE_NOTIFICATIONS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_NOTIFICATIONS) {
            // grantResults can be empty when the request is interrupted, which is treated the same
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingActionItem?.let {
                    downloadAudio(it)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "مجوز اعلان لازم است تا بتوانید فایل را دانلود کنید",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Channels exist only from API 26; creating a channel again with the same id does not add a
     * second channel.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.download_channel_name)
            val descriptionText = getString(R.string.download_channel_desc)

            NotificationChannelHelper.prepare()
            val notificationChannel = NotificationChannelFactory.create(name)
            notificationChannel.description = descriptionText

            val notificationManager =
                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun showDownloadFinishedNotification(uri: Uri, messageText: String) {
        // 1. ساخت فقط Intent
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "video/mp4")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // 2. محاسبه فلگ
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    0
                })

        // 3. ساخت PendingIntent یکجا
        val pendingIntent = PendingIntent.getActivity(
            requireContext(),
            System.currentTimeMillis().toInt(),
            intent,
            pendingFlags
        )

        val builder = NotificationCompat.Builder(requireContext(), CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_check_voice)
            setContentTitle("دانلود تکمیل شد")
            setContentText(messageText)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }
        val notification = builder.build()
        // The notification id is also time based, so several finished downloads can show at once.
        NotificationManagerCompat.from(requireContext()).notify(System.currentTimeMillis().toInt(), notification)
    }


    /**
     * Order of checks: remember the item, reject a null URL, then ask for notification permission
     * on API 33+ and storage permission below API 29; each grant callback calls this method again,
     * which reruns every check.
     */
    fun downloadAudio(item: VoiceHistoryItem) {
        pendingActionItem = item
        val url = item.voiceCloningUrl ?: run {
            Toast.makeText(requireContext(), "آدرس دانلود نامعتبر است", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (notificationPermission != PackageManager.PERMISSION_GRANTED) {
                this.pendingActionItem = item
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }

        val hasPermission = checkStoragePermission()

        if (!hasPermission) {
            requestStoragePermission()
            return
        }

        // The dialog cannot be cancelled, so the user stays on this screen while the save runs; it
        // is passed to the coroutine.
        val progressDialog = ProgressDialog(requireContext()).apply {
            setMessage("در حال دانلود...")
            setCancelable(false)
            show()
        }

        // Launched on the fragment's lifecycleScope, not the view's, so the save continues across
        // view recreation until the fragment is destroyed.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = SaveVoiceToDownloads(this, url, item, progressDialog)
        )
    }

    fun showLoadingIndicator() {
        binding.loader.visibility = View.VISIBLE
    }

    fun hideLoadingIndicator() {
        binding.loader.visibility = View.GONE
    }

    private fun openFile(uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The viewer starts only if some activity resolves the intent; otherwise a toast is shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                "برنامه\u200cای برای باز کردن این نوع فایل پیدا نشد",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    fun shareResultAsFile(item: VoiceHistoryItem) {
        val url = item.voiceCloningUrl
        // Null or empty URLs stop here before any work starts; otherwise a toast appears and
        // VoiceDownloadCoroutine runs on the IO dispatcher.
        if (url.isNullOrEmpty()) {
            Toast.makeText(context, "خروجی هنوز آماده نشده است.", Toast.LENGTH_SHORT).show()
            return
        }

        Toast.makeText(context, "در حال آماده\u200cسازی فایل ویدئو...", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch(
            Dispatchers.IO,
            block = VoiceDownloadCoroutine(url, this)
        )
    }

    fun showEditDialog(item: VoiceHistoryItem) {
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_edit_voice_name, null)
        dialog.setContentView(sheetView)

        // ADJUST_RESIZE lets the sheet move up with the keyboard, so the field and confirm button
        // stay visible.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        val editText = sheetView.findViewById<TextInputEditText>(R.id.et_input)
        val btnConfirm = sheetView.findViewById<MaterialButton>(R.id.btn_confirm)

        val rawTitle = item.title
        // Double quotes are removed from the title before it is offered for editing.
        val cleanTitle = rawTitle.replace("\"", "")
        editText?.setText(cleanTitle).toString().take(30)

        // Set after setText, so the 30-character limit applies to what the user types.
        editText?.filters = arrayOf(InputFilter.LengthFilter(30))

        // Expanded with skipCollapsed, so the sheet opens fully and a downward drag hides it
        // without stopping at a collapsed height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Posted so the keyboard request runs once the field is attached and can take input.
        editText?.post {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        btnConfirm?.setOnClickListener { onEditConfirmed(editText, item, this, dialog, it) }
        // Every way the sheet closes, confirm or swipe, also hides the keyboard.
        dialog.setOnDismissListener {
            hideKeyboardGlobally()
        }
        dialog.show()
    }


    /**
     * Unlike the rename sheet, this one has no dismiss listener, so closing it does not hide the
     * keyboard.
     */
    fun showDeleteConfirmation(item: VoiceHistoryItem) {
        val dialog = BottomSheetDialog(requireContext())
        val sheetView = layoutInflater.inflate(R.layout.dialog_delete_voice_item, null)
        dialog.setContentView(sheetView)

        val btnConfirm = sheetView.findViewById<android.widget.Button>(R.id.button_confirm_delete)
        val btnCancel = sheetView.findViewById<android.widget.Button>(R.id.button_cancel_delete)

        btnConfirm?.setOnClickListener(app.core.ClickHandler(this, item, dialog, 8))
        btnCancel?.setOnClickListener(app.core.ClickDispatcher2(dialog, 7))

        dialog.show()
    }
}
