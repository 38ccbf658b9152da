package com.ixnevia.zigap.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.ui.main.MainViewModel

/**
 * The onboarding sheet MainActivity opens while the profile lacks the user's gender, birth date,
 * job or province. Its Compose screens (OnboardingScreensKt, OnboardingSheetContent) draw into the
 * sheet's ComposeView; the answers go to MainViewModel.saveOnboardingProfile
 * (OnboardingProfileSaver), and OnboardingResultCollector reloads the profile and closes the sheet.
 */
class OnboardingBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: MainViewModel by activityViewModels()

    /** The answers last sent, kept until the server has saved them. */
    @JvmField
    var pendingRequests: List<OnboardingProfileRequest> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())
}
