package com.ixnevia.zigap.ui.onboard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.activityViewModels
import app.core.Assert
import app.core.JobsLoadCoroutine
import app.core.LazyFactory
import app.core.LazyMode
import app.core.Loading
import app.core.MutableState
import app.core.OnboardingResultCollector
import app.core.OnboardingSheetContent
import app.core.SuccessState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.profile.JobItem
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import repackaged.MemoryListEffect

/**
 * The onboarding sheet MainActivity opens while the profile lacks the user's gender, birth date,
 * job or province. Its Compose screens (OnboardingSheetContent, OnboardingScreensKt) draw into the
 * sheet's ComposeView; the answers go to MainViewModel.saveOnboardingProfile
 * (OnboardingProfileSaver), and OnboardingResultCollector reloads the profile and closes the sheet.
 */
class OnboardingBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: MainViewModel by activityViewModels()

    val memoryViewModel: MemoryViewModel by activityViewModels()

    /** The answers last sent, kept until the server has saved them. */
    @JvmField
    var pendingRequests: List<OnboardingProfileRequest> = emptyList()

    /** The sheet opens fully (BottomSheetShowListener's variant 2 hands its dialogs to onDialogShown). */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener { onDialogShown(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent { Sheet(view) }
        return view
    }

    /**
     * The jobs are loaded once the sheet shows; the memory ids of the four fields (which the saved
     * answers replace) are read from the user's memory list; each save result is acted on; the steps
     * are laid out right to left.
     */
    @Composable
    private fun Sheet(view: ComposeView) {
        val composer = currentComposer
        val jobs = LazyFactory.collectAsState(viewModel.getJobsStateFlow(), composer)
        val saved = LazyFactory.collectAsState(viewModel.getSaveOnboardingStateFlow(), composer)
        val memory = LazyFactory.collectAsState(memoryViewModel.memoryList, composer)
        val birthDateId = remember { LazyFactory.mutableStateOf(null, LazyMode.structural) as MutableState<Any?> }
        val genderId = remember { LazyFactory.mutableStateOf(null, LazyMode.structural) as MutableState<Any?> }
        val provinceId = remember { LazyFactory.mutableStateOf(null, LazyMode.structural) as MutableState<Any?> }
        val jobId = remember { LazyFactory.mutableStateOf(null, LazyMode.structural) as MutableState<Any?> }
        Assert.launchedEffect(composer, JobsLoadCoroutine(this, null), Unit)
        Assert.launchedEffect(composer, MemoryListEffect(memory, birthDateId, genderId, provinceId, jobId, null), memory.value)
        Assert.launchedEffect(composer, OnboardingResultCollector(view, this, saved, null), saved.value)
        val jobsValue = jobs.value
        val titles = remember(jobsValue) {
            ((jobsValue as? SuccessState<*>)?.payload as? List<*>).orEmpty().filterIsInstance<JobItem>().map { it.title }
        }
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            OnboardingSheetContent(titles, saved.value is Loading, this, genderId, birthDateId, jobId, provinceId, 1)
                .invoke(currentComposer, 0)
        }
    }

    companion object {
        /** Expands the sheet, with no collapsed stop on the way down. */
        @JvmStatic
        fun onDialogShown(dialogInterface: DialogInterface?) {
            val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }
}
