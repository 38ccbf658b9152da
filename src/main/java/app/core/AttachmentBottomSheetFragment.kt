/*
 * Shows a bottom sheet dialog with gallery, camera and file cards and a services list. The dialog
 * gets a show listener, each card shares one click listener type told apart by an index, and a
 * view-scoped coroutine runs Check on the list. Services are requested from the activity-scoped
 * view model only when none have loaded yet.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.launch

class AttachmentBottomSheetFragment : BaseSheetFragment() {

    private val viewModel: MainViewModel by activityViewModels()

    var servicesObserver: ((Any?) -> Unit)? = null
    var listObserver: ((Any?) -> Unit)? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(AttachmentSheetShowListener(dialog, this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_bottom_sheet_attachment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnGallery = view.findViewById<MaterialCardView>(R.id.btn_gallery)
        val btnCamera = view.findViewById<MaterialCardView>(R.id.btn_camera)
        val btnFile = view.findViewById<MaterialCardView>(R.id.btn_file)
        val rvServices = view.findViewById<RecyclerView>(R.id.rv_services)

        rvServices.layoutManager = LinearLayoutManager(requireContext())

        // The second argument tells the shared listener which card was tapped: 0 gallery, 1
        // camera, 2 file.
        btnGallery.setOnClickListener(AttachmentOptionClickListener(this, 0))
        btnCamera.setOnClickListener(AttachmentOptionClickListener(this, 1))
        btnFile.setOnClickListener(AttachmentOptionClickListener(this, 2))

        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed, even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            this@AttachmentBottomSheetFragment.Check(rvServices)
        }

        // A fetch starts only when the current state is not already a SuccessState, so reopening
        // the sheet reuses loaded services.
        if (viewModel.getServicesStateFlow().value is SuccessState<*>) {
        } else {
            viewModel.getServicesList()
        }
    }

}
