package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.ui.memory.MemoryViewModel

/*
 * The helpers that ProfileEditScreens' memory and profile screens call and no file holds: the view model's loads,
 * its deletion events, the profile fields read from and written to the memory list, and the memory screen's body.
 */

/** The memory screen's first load: the tags, the list of the selected tag and the memory in use. */
fun loadMemoryScreen(viewModel: MemoryViewModel) {
    viewModel.getTags()
    viewModel.getMemoryList()
    viewModel.getUsedMemory()
}

/** Leaving the memory screen drops the selected tag. */
fun resetMemorySelection(viewModel: MemoryViewModel) {
    viewModel.resetSelectedTag()
}

/** Each deletion's result message, as a toast. */
suspend fun observeMemoryEvents(viewModel: MemoryViewModel, context: Context) {
    viewModel.deletionEvent.collect { result ->
        val message = when (result) {
            is com.ixnevia.zigap.model.memory.DeletionResult.Success -> result.message
            is com.ixnevia.zigap.model.memory.DeletionResult.Error -> result.message
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun deleteMemories(viewModel: MemoryViewModel, items: List<MemoryResponseItem>) {
    viewModel.deleteSelectedItems(items)
}

/** The profile screen's load: the memory list it reads the fields from and the jobs its job editor offers. */
fun loadProfileScreen(viewModel: MemoryViewModel, profileViewModel: ProfileSettingsViewModel) {
    viewModel.getMemoryList()
    viewModel.getJobsList()
}

/**
 * Copies the memory list's profile entries (matched by key, as PersonInfoLoader matches them) into the screen's
 * values and items; a field with no entry keeps its value.
 */
fun fillProfileFields(
    state: UiState<MemoryData>,
    userData: MutableState<String>, nameItem: MutableState<MemoryResponseItem?>,
    birthDate: MutableState<String>, birthDateItem: MutableState<MemoryResponseItem?>,
    gender: MutableState<String>, genderItem: MutableState<MemoryResponseItem?>,
    job: MutableState<String>, jobItem: MutableState<MemoryResponseItem?>,
    province: MutableState<String>, provinceItem: MutableState<MemoryResponseItem?>
) {
    val items = ((state as? UiState.SuccessState<*>)?.data as? MemoryData)?.values ?: return
    fun fill(value: MutableState<String>, item: MutableState<MemoryResponseItem?>, found: MemoryResponseItem?, text: (String) -> String) {
        if (found == null) return
        value.value = text(found.value.trim())
        item.value = found
    }
    fill(userData, nameItem, items.firstOrNull { it.key.contains("نام") && !it.key.contains("خانوادگی") }) { it }
    fill(birthDate, birthDateItem, items.firstOrNull { it.key.contains("BirthDate", ignoreCase = true) || it.key.contains("تولد") }) {
        it.replace("-", "/")
    }
    fill(gender, genderItem, items.firstOrNull { it.key.contains("جنسیت") }) {
        when (it.lowercase()) {
            "female", "زن", "خانم", "woman" -> "خانم"
            "man", "آقا", "مرد", "male" -> "آقا"
            else -> it
        }
    }
    fill(job, jobItem, items.firstOrNull { it.key.contains("شغل") || it.key.contains("نقش") }) { it }
    fill(province, provinceItem, items.firstOrNull { it.key.contains("سکونت") || it.key.contains("استان") }) { it }
}

/** A saved field closes its editor and reloads the list; a failed save shows its error. Either way the state resets. */
fun handleProfileUpdate(
    context: Context,
    viewModel: MemoryViewModel,
    state: UiState<Boolean>,
    editingField: MutableState<ProfileField>
) {
    when (state) {
        is UiState.SuccessState<*> -> {
            editingField.value = ProfileField.NONE
            viewModel.resetUpdateState()
            viewModel.getMemoryList()
        }
        is UiState.ErrorState -> {
            Toast.makeText(context, state.error.message ?: state.error.toString(), Toast.LENGTH_SHORT).show()
            viewModel.resetUpdateState()
        }
        else -> {}
    }
}

/**
 * Sends one field as the onboarding's profile request does (its memory entry's id and the value; gender as 2 for
 * "آقا", 1 for "خانم", else 0) and shows the new value; a new name is also stored under "FULLNAME".
 */
fun saveProfileField(
    viewModel: MemoryViewModel, field: ProfileField, value: String,
    userData: MutableState<String>, nameItem: MutableState<MemoryResponseItem?>,
    birthDate: MutableState<String>, birthDateItem: MutableState<MemoryResponseItem?>,
    gender: MutableState<String>, genderItem: MutableState<MemoryResponseItem?>,
    job: MutableState<String>, jobItem: MutableState<MemoryResponseItem?>,
    province: MutableState<String>, provinceItem: MutableState<MemoryResponseItem?>
) {
    fun idOf(item: MutableState<MemoryResponseItem?>) = item.value?.id?.toInt()
    val request = when (field) {
        ProfileField.NAME -> {
            userData.value = value
            DebugLogger.log("FULLNAME", value)
            OnboardingProfileRequest(id = idOf(nameItem), fullname = value)
        }
        ProfileField.BIRTH_DATE -> {
            birthDate.value = value
            OnboardingProfileRequest(id = idOf(birthDateItem), birthDate = value)
        }
        ProfileField.GENDER -> {
            gender.value = value
            OnboardingProfileRequest(id = idOf(genderItem), gender = if (value == "آقا") 2 else if (value == "خانم") 1 else 0)
        }
        ProfileField.JOB -> {
            job.value = value
            OnboardingProfileRequest(id = idOf(jobItem), jobs = value)
        }
        ProfileField.PROVINCE -> {
            province.value = value
            OnboardingProfileRequest(id = idOf(provinceItem), state = value)
        }
        ProfileField.NONE -> return
    }
    viewModel.updateUserProfile(listOf(request))
}

/** The dialog after a deletion (its message shows as a toast): one button closes it. */
@Composable
fun MemoryResultDialog(show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("تایید", fontFamily = ProfileEditScreens.fontMedium) } }
    )
}

/**
 * The memory screen's body: the `MemoryScreenContent` lambda on the screen's thirteen holders, as the
 * app's holder types. Its body reads the third holder as the selection mode (the back button, the rows' long click,
 * the title and the button row), so isSelectionMode is handed there, where this call names showDialog.
 */
@Composable
fun MemoryScreenContent(
    onBack: () -> Unit,
    selectedItems: SnapshotStateList<MemoryResponseItem>,
    showDialog: MutableState<Boolean>,
    searchText: MutableState<String>,
    tags: List<String>,
    memories: List<MemoryResponseItem>,
    selectedTag: State<String?>,
    viewModel: MemoryViewModel,
    profileViewModel: ProfileSettingsViewModel,
    tagsListState: State<UiState<List<String>>>,
    memoryListState: State<UiState<MemoryData>>,
    isSelectionMode: MutableState<Boolean>,
    showDeleteSheet: MutableState<Boolean>
) {
    val back = object : NoArgFunction {
        override fun invoke(): Any? = onBack()
    }
    val selecting = ComposeStateHolder(isSelectionMode)
    MemoryScreenContent(
        back, selectedItems, selecting, ComposeStateHolder(searchText), tags, memories, ComposeStateHolder(selectedTag),
        viewModel, profileViewModel, ComposeStateHolder(tagsListState), ComposeStateHolder(memoryListState),
        selecting, ComposeStateHolder(showDeleteSheet)
    ).invoke(currentComposer, 0)
}

