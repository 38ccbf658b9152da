/*
 * Holds the memory screen's state as read-only StateFlows backed by public mutable flows: the
 * memory list, tags, selected tag, user profile, used memory, profile update status and jobs, plus
 * a SharedFlow of deletion results. Each load method starts a coroutine in viewModelScope that
 * runs an app.core block and hands it this view model. Selecting a non-blank tag stores it and
 * reloads the list for that tag. Deleting items removes them from the list state first, then
 * launches the delete block with the state from before the removal. usedMemoryPercent is derived
 * from usedMemory.
 */
package com.ixnevia.zigap.ui.memory

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DeleteMemoriesAction
import app.core.JobsLoader
import app.core.MemoryListLoader
import app.core.MemoryRepository
import app.core.MemoryTagsLoadJob
import app.core.MemoryUsageLoader
import app.core.ProfileUpdater
import app.core.UiState
import app.core.UserProfileLoader
import com.ixnevia.zigap.model.memory.DeletionResult
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.ixnevia.zigap.model.memory.UsedMemoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@HiltViewModel
@Keep
class MemoryViewModel @Inject constructor(
    val memoryRepository: MemoryRepository
) : ViewModel() {

    // Memory list state
    val _memoryList = MutableStateFlow<UiState<MemoryData>>(UiState.Idle)
    val memoryList: StateFlow<UiState<MemoryData>> = _memoryList

    // Tags list
    val _tagsList = MutableStateFlow<UiState<List<String>>>(UiState.Idle)
    val tagsList: StateFlow<UiState<List<String>>> = _tagsList

    // Selected tag state
    val _selectedTag = MutableStateFlow<String?>(null)
    val selectedTag: StateFlow<String?> = _selectedTag

    // Deletion event
    val _deletionEvent = MutableSharedFlow<DeletionResult>()
    val deletionEvent: SharedFlow<DeletionResult> = _deletionEvent.asSharedFlow()

    // User profile state
    val _userProfile =
        MutableStateFlow<UiState<Any?>>(UiState.Idle)
    val userProfile: StateFlow<UiState<Any?>> = _userProfile

    val _usedMemory =
        MutableStateFlow<UiState<Any?>>(UiState.Idle)
    val usedMemory: StateFlow<UiState<Any?>> = _usedMemory


    val _updateProfileState =
        MutableStateFlow<UiState<Boolean>>(UiState.Idle)
    val updateProfileState: StateFlow<UiState<Boolean>> = _updateProfileState


    val _jobsStateFlow = MutableStateFlow<UiState<Any?>>(UiState.Idle)
    val jobsStateFlow: StateFlow<UiState<Any?>> = _jobsStateFlow


    /**
     * Returns the list only while tagsList holds Success with list data; Idle or any other state
     * gives an empty list.
     */
    private fun loadedTags(): List<String> =
        ((tagsList.value as? UiState.Success)?.data as? List<String>) ?: emptyList()


    fun getJobsList() {
        viewModelScope.launch(block = JobsLoader(viewModel = this))
    }

    /**
     * The default is read on each call, so a call without arguments uses whatever tag is selected
     * at that moment.
     */
    fun getMemoryList(tag: String? = _selectedTag.value) {
        viewModelScope.launch(
            block = MemoryListLoader(
                viewModel = this,
                tag = tag
            )
        )
    }

    fun getTags() {
        viewModelScope.launch(block = MemoryTagsLoadJob(viewModel = this))
    }

    /**
     * Clears the selection without reloading the list.
     */
    fun resetSelectedTag() {
        _selectedTag.value = null
    }

    fun resetUpdateState() {
        _updateProfileState.value = UiState.Idle
    }


    /**
     * True only for a non-blank tag equal to the first loaded tag: with tags ["A", "B"], "A" gives
     * true and "B" gives false; before tags load, every tag gives false.
     */
    fun isPersonalInfoTag(tag: String?): Boolean {
        val tags = loadedTags()
        return tag != null && !tag.isBlank() && tag == tags.firstOrNull()
    }

    fun deleteSelectedItems(items: List<MemoryResponseItem>) {
        val previousState = _memoryList.value
        // Does nothing unless the list currently holds Success with MemoryData.
        val current = (previousState as? UiState.Success)?.data as? MemoryData ?: return
        // Membership uses equals, so every item equal to a selected one is removed, duplicates
        // included.
        val updatedList: List<MemoryResponseItem> = current.values.filterNot { it in items }

        val newData = current.copy(values = updatedList)
        val newState = UiState.Success(newData)

        // Remove the items locally before the delete request runs
        _memoryList.value = newState
        // The pre-deletion state goes to the delete block together with the removed items.
        viewModelScope.launch(block = DeleteMemoriesAction(items, this, previousState = previousState))
    }

    fun getUserProfile() {
        viewModelScope.launch(block = UserProfileLoader(viewModel = this))
    }


    fun getUsedMemory() {
        viewModelScope.launch(block = MemoryUsageLoader(viewModel = this))
    }

    fun updateUserProfile(request: List<OnboardingProfileRequest>) {
        viewModelScope.launch(
            block = ProfileUpdater(
                viewModel = this,
                requestList = request
            )
        )
    }


    /**
     * Null or blank is stored but triggers no reload, so the list keeps showing the previous tag's
     * results.
     */
    fun selectTag(tag: String?) {
        _selectedTag.value = tag
        if (!tag.isNullOrBlank()) getMemoryList(tag)
    }

    /** The memory screen's indicator: the share of memory in use, in percent, each time it loads. */
    val usedMemoryPercent: Flow<Int> =
        usedMemory.mapNotNull { ((it as? app.core.SuccessState<*>)?.data as? UsedMemoryData)?.usedMemory }
}
