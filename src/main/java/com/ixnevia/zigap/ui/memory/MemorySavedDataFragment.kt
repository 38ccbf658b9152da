/*
 * Shows the stored memories as a column of checkboxes and deletes the checked ones when the delete
 * button is pressed. Both view models are scoped to the activity, so they are shared with other
 * screens of that activity. Each value from the memoryList flow rebuilds every box from scratch,
 * and getMemoryList is called once the collector has been launched.
 */
package com.ixnevia.zigap.ui.memory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.BaseFragment
import app.core.ProfileSettingsViewModel
import app.core.SuccessState
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The saved-data screen that MemoryFragment opens: what the assistant remembers of the user, one
 * box a memory, and a button that deletes the boxes picked.
 */
@AndroidEntryPoint
class MemorySavedDataFragment : BaseFragment() {
    val memoryViewModel: MemoryViewModel by activityViewModels()
    val profileViewModel: ProfileSettingsViewModel by activityViewModels()
    private val picked = mutableListOf<MemoryResponseItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_memory_saved_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.memory_list)
        view.findViewById<View>(R.id.btn_back).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // A copy is passed so that clearing picked on the next line leaves the list the view
            // model received intact.
            memoryViewModel.deleteSelectedItems(picked.toList())
            picked.clear()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            memoryViewModel.memoryList.collect { state ->
                list.removeAllViews()
                // The old boxes are gone, so any picks made on them are dropped as well.
                picked.clear()
                // A state that is not a success, or whose data is not MemoryData, yields an empty
                // list, so no boxes are shown.
                val items = ((state as? SuccessState<*>)?.data as? MemoryData)?.values.orEmpty()
                for (item in items) {
                    list.addView(CheckBox(requireContext()).apply {
                        text = item.value
                        setOnCheckedChangeListener { _, on -> if (on) picked.add(item) else picked.remove(item) }
                    })
                }
            }
        }
        memoryViewModel.getMemoryList()
    }
}
