@file:JvmName("ProfileEditScreens")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.ui.memory.MemoryViewModel

/*
 * The two rows of the profile editor that ComposableInvoker's kinds 7 and 8 restart, and the profile screen
 * that ComposableLambdaWrapper's kind 15 restarts, under the
 * left-out ProfileEditScreens object's name (its static form: the object's own rows take their
 * place when ProfileEditScreens.kt comes in, with @JvmStatic on them, and this file goes).
 */

/** The object's theme colour (packed) and medium face, as ComposeContentLambda2's icons and hints read them. */
@JvmField val themeColor: Long = Color(0xFFA66DF5).value.toLong()

@JvmField val fontMedium = peydaMediumFont

/** A field's row: its label and its value, or "not set" in grey when the value is blank; a click edits it. */
@Composable
fun showInfoRow(label: String, value: String, onClick: () -> Unit) {
    val unset = value.isBlank()
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, fontSize = 14.sp)
        Text(if (unset) "ثبت نشده" else value, fontSize = 14.sp, color = Color(if (unset) 0xFF9E9E9E else 0xFF212121))
    }
}

/** A row of tags; the one equal to [selectedTag] is tinted, and a click hands its tag to [onTagSelected]. */
@Composable
fun showTagRow(tags: List<String>, selectedTag: String?, onTagSelected: (String) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(tags) { tag ->
            Text(
                tag,
                fontSize = 13.sp,
                modifier = Modifier.background(if (tag == selectedTag) Color(0xFFF3E8FF) else Color.White)
                    .clickable { onTagSelected(tag) }
                    .padding(horizontal = 16.dp, vertical = 6.dp)
            )
        }
    }
}

/**
 * The profile screen in its plainest form: the memory list loads on entry, a spinner shows while it loads, then
 * each saved item is a row (its key and its value). The first commit's screen (five fields, each with its editor
 * in a sheet) is the left-out ProfileEditScreens.kt's, whose load, fill and save helpers no file has.
 */
@Composable
fun showProfileScreen(viewModel: MemoryViewModel, profileViewModel: ProfileSettingsViewModel) {
    val listState = viewModel.memoryList.collectAsState()
    LaunchedEffect(Unit) { viewModel.getMemoryList() }
    val state = listState.value
    if (state === UiState.Loading || state === UiState.Idle) {
        CircularProgressIndicator()
    } else {
        val items = ((state as? UiState.SuccessState<*>)?.data as? MemoryData)?.values.orEmpty()
        LazyColumn(Modifier.fillMaxSize()) {
            items(items) { item -> showInfoRow(item.key, item.value) {} }
        }
    }
}
