/*
 * Builds the profile editing, memory list and shared picker screens as Compose functions grouped
 * in one object, all styled with one shared accent colour and two font families. showProfileScreen
 * lists five profile fields and, when one is tapped, opens a bottom sheet that holds the matching
 * editor. Each editor keeps its own draft state and reports only through its save and cancel
 * callbacks. showMemoryScreen owns the search, selection and delete-confirmation state for the
 * memory list and passes it to MemoryScreenContent. The date editor is built from showDatePicker,
 * which stacks three showWheelPicker columns and takes its upper bounds from getCurrentJalaliDate.
 */
package app.core

import android.icu.util.Calendar
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.memory.MemoryData
import com.ixnevia.zigap.model.memory.MemoryResponseItem
import com.ixnevia.zigap.model.profile.JobItem
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import app.core.UiState as ApiState
import kotlinx.coroutines.launch

/**
 * Stateless holder for the composables. The opt-in covers the experimental Material 3 bottom sheet
 * APIs used by the memory and profile screens.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ProfileEditScreens {

    /**
     * Exposed as a static field to Java callers. It is used for body text, button labels and
     * unselected wheel entries.
     */
    @JvmField
    val fontMedium = FontFamily(Font(R.font.peyda_medium))

    /**
     * Exposed as a static field to Java callers. It is used for section titles, row labels and the
     * selected wheel entry.
     */
    @JvmField
    val fontBold = FontFamily(Font(R.font.peyda_bold))

    /**
     * Accent colour for selected chips, options and list entries, focused borders, checkboxes, the
     * spinner and enabled save buttons. Disabled save buttons use the same colour at half alpha.
     */
    val themeColor = Color(0xFFA66DF5)

    /** A category chip: bordered and tinted when selected; a click hands it on (SliderContentLambda case 4). */
    @Composable
    fun CategoryChip(category: String, isSelected: Boolean, onClick: () -> Unit) {
        Text(
            category,
            Modifier
                .background(if (isSelected) Color(0xFFF3E5F5) else Color.White, RoundedCornerShape(12.dp))
                .border(1.dp, if (isSelected) themeColor else Color(0xFFE0E0E0), RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = if (isSelected) themeColor else Color.Black,
            fontFamily = fontMedium
        )
    }

    /**
     * Holds CategoryChip as a composable function value, so categoryChip can invoke it through a
     * cast.
     */
    private val categoryChipContent: @Composable (String, Boolean, () -> Unit) -> Unit =
        { category, isSelected, onClick -> CategoryChip(category, isSelected, onClick) }

    /** CategoryChip as the chip row calls it: change flags and composer first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun categoryChip(changed: Int, composer: Composer, onClick: () -> Unit, category: String, isSelected: Boolean) {
        (categoryChipContent as (String, Boolean, () -> Unit, Composer, Int) -> Unit)(category, isSelected, onClick, composer, changed)
    }

    /**
     * Edits a birth date stored as a zero-padded "year/month/day" string. The draft text changes
     * whenever the picker reports a date, and onSave receives the draft as it stands.
     */
    @Composable
    fun showDateEditor(
        initialValue: String,
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // Remembered once, so later recompositions reuse the first computed date even if the day
        // changes while the editor is open.
        val currentJalaliDate = remember { getCurrentJalaliDate() }
        // Starts from today's Jalali month and day, 20 years earlier, with month and day
        // left-padded to two digits (for example, month 3 becomes "03"). It is used only when
        // initialValue is blank.
        val defaultText = (currentJalaliDate.first - 20).toString() + "/" +
                currentJalaliDate.second.toString().padStart(2, '0') + "/" +
                currentJalaliDate.third.toString().padStart(2, '0')

        // The initial value is taken only on the first composition. Later changes to initialValue
        // are ignored while this editor stays in the composition.
        val dateText = remember {
            mutableStateOf(
                if (initialValue.isNotBlank()) initialValue else defaultText
            )
        }

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            showSectionTitle("تاریخ تولد")
            // showDatePicker calls onDateChanged from an effect on its first composition as well.
            // The draft is therefore rewritten with the picker's clamped values even before the
            // user scrolls.
            showDatePicker(dateText.value) { year, month, day ->
                dateText.value = "$year/" + month.toString().padStart(2, '0') + "/" +
                        day.toString().padStart(2, '0')
            }
            Spacer(Modifier.height(32.dp))
            // Saving is always enabled here, unlike the other editors, because the draft is never
            // blank.
            Button(
                onClick = { onSave(dateText.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = themeColor)
            ) {
                Text("ذخیره", fontFamily = fontMedium)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                Text("انصراف", fontFamily = fontMedium)
            }
        }
    }

    /**
     * Lets the user pick one of two fixed labels. The choice lives in local state until save, and
     * the parent only learns the value through onSave.
     */
    @Composable
    fun showGenderEditor(
        initialValue: String,
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // If initialValue matches neither label, both boxes start unselected and save stays
        // disabled until one is tapped.
        val gender = remember { mutableStateOf(initialValue) }

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            showSectionTitle("جنسیت")
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Selection is an exact string match against the same literals that the click
                // handlers below assign.
                val isMale = gender.value == "آقا"
                val isFemale = gender.value == "خانم"
                Box(
                    Modifier
                        .width(169.dp)
                        .height(52.dp)
                        .background(
                            if (isFemale) Color(0xFFF3E5F5) else Color.White,
                            RoundedCornerShape(12.dp)
                        )
                        .border(
                            1.dp,
                            if (isFemale) themeColor else Color(0xFFE0E0E0),
                            RoundedCornerShape(12.dp)
                        )
                        .clickable { gender.value = "خانم" },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "خانم",
                        color = if (isFemale) themeColor else Color.Black,
                        fontSize = 16.sp,
                        fontFamily = fontMedium
                    )
                }
                Spacer(Modifier.width(16.dp))
                Box(
                    Modifier
                        .width(169.dp)
                        .height(52.dp)
                        .background(
                            if (isMale) Color(0xFFF3E5F5) else Color.White,
                            RoundedCornerShape(12.dp)
                        )
                        .border(
                            1.dp,
                            if (isMale) themeColor else Color(0xFFE0E0E0),
                            RoundedCornerShape(12.dp)
                        )
                        .clickable { gender.value = "آقا" },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "آقا",
                        color = if (isMale) themeColor else Color.Black,
                        fontSize = 16.sp,
                        fontFamily = fontMedium
                    )
                }
            }
            Spacer(Modifier.height(32.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Enabled once gender holds any non-blank text. That is the case when initialValue
                // was non-blank, even if it matches neither option.
                Button(
                    onClick = { onSave(gender.value) },
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp),
                    enabled = gender.value.isNotBlank(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themeColor,
                        disabledContainerColor = themeColor.copy(alpha = 0.5f)
                    )
                ) {
                    Text("ذخیره", fontFamily = fontMedium)
                }
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
                    border = BorderStroke(1.dp, Color(0xFFE0E0E0))
                ) {
                    Text("انصراف", fontFamily = fontMedium)
                }
            }
        }
    }

    /**
     * The title is centred inside a full-width box, regardless of the box's TopStart alignment.
     * The trailing spacer is emitted into the caller's layout, so every editor gets the same gap
     * below its title.
     */
    @Composable
    fun showSectionTitle(title: String) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                title,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = fontBold
            )
        }
        // Sits outside the Box, so it adds vertical space only when the caller is a Column, as it
        // is in every editor here.
        Spacer(Modifier.height(14.dp))
    }

    /**
     * Lets the user pick one job from availableJobs, filtered by a search field. The list is
     * re-filtered on every recomposition, and the pick is passed to onSave.
     */
    @Composable
    fun showJobEditor(
        initialValue: String,
        availableJobs: List<String>,
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        val searchText = remember { mutableStateOf("") }
        val selectedJob = remember { mutableStateOf(initialValue) }
        // While the job list is still empty, a single placeholder entry is shown instead of an
        // empty list.
        val filteredJobs = if (availableJobs.isEmpty()) {
            listOf("در حال دریافت مشاغل...")
        } else {
            availableJobs.filter {
                // The match is a case-sensitive substring test. An empty search text matches every
                // job.
                it.contains(
                    searchText.value,
                    ignoreCase = false
                )
            }
        }

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            showSectionTitle("شغل")
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                placeholder = { Text("جستجو", fontFamily = fontMedium) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = themeColor,
                    unfocusedBorderColor = Color(0xFFE0E0E0)
                )
            )
            Spacer(Modifier.height(16.dp))
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 200.dp)
                    .padding(horizontal = 24.dp)
            ) {
                items(filteredJobs) { job ->
                    // The loading placeholder is shown but cannot be picked
                    Text(
                        job,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = availableJobs.isNotEmpty()) { selectedJob.value = job }
                            .padding(vertical = 12.dp),
                        color = if (job == selectedJob.value) themeColor else Color.Black,
                        fontFamily = fontMedium
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // Enabled whenever selectedJob is non-blank. A non-blank initialValue makes save
            // available before any pick is made.
            val isSaveEnabled = selectedJob.value.isNotBlank()
            Button(
                onClick = { onSave(selectedJob.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                enabled = isSaveEnabled,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeColor,
                    disabledContainerColor = themeColor.copy(alpha = 0.5f)
                )
            ) {
                Text("ذخیره", fontFamily = fontMedium)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                Text("انصراف", fontFamily = fontMedium)
            }
        }
    }

    /**
     * Single-line editor for the display name. The draft is kept locally, and the text is handed
     * to onSave unchanged.
     */
    @Composable
    fun showNameEditor(
        initialValue: String,
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        val nameText = remember { mutableStateOf(initialValue) }
        // Used by the Done key to drop focus, which closes the soft keyboard without saving.
        val focusManager = LocalFocusManager.current

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            showSectionTitle("نام نمایشی")
            OutlinedTextField(
                value = nameText.value,
                onValueChange = { nameText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                placeholder = { Text("نام نمایشی", fontFamily = fontMedium) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = themeColor,
                    unfocusedBorderColor = Color(0xFFE0E0E0)
                )
            )
            Spacer(Modifier.height(32.dp))
            // Whitespace-only input keeps save disabled. The value passed to onSave is not
            // trimmed, so leading and trailing spaces are kept.
            val isEnabled = nameText.value.trim().isNotEmpty()
            Button(
                onClick = { onSave(nameText.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                enabled = isEnabled,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeColor,
                    disabledContainerColor = themeColor.copy(alpha = 0.5f)
                )
            ) {
                Text("ذخیره", fontFamily = fontMedium)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                Text("انصراف", fontFamily = fontMedium)
            }
        }
    }

    /**
     * Lets the user pick a province from a fixed list shown in a scrollable, searchable column,
     * then passes the pick to onSave.
     */
    @Composable
    fun showProvinceEditor(
        initialValue: String,
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        val searchText = remember { mutableStateOf("") }
        val selectedProvince = remember { mutableStateOf(initialValue) }
        // Rebuilt on every recomposition. Its order is the order shown on screen when the search
        // is empty.
        val allProvinces = listOf(
            "آذربایجان شرقی",
            "آذربایجان غربی",
            "اردبیل",
            "اصفهان",
            "البرز",
            "ایلام",
            "بوشهر",
            "تهران",
            "چهارمحال و بختیاری",
            "خراسان جنوبی",
            "خراسان رضوی",
            "خراسان شمالی",
            "خوزستان",
            "زنجان",
            "سمنان",
            "سیستان و بلوچستان",
            "فارس",
            "قزوین",
            "قم",
            "کردستان",
            "کرمان",
            "کرمانشاه",
            "کهگیلویه و بویراحمد",
            "گلستان",
            "گیلان",
            "لرستان",
            "مازندران",
            "مرکزی",
            "هرمزگان",
            "همدان",
            "یزد"
        )
        // Case-sensitive substring filter. An empty search keeps all 31 entries, and a search with
        // no hits leaves the column empty.
        val allProvinces1 = allProvinces.filter { it.contains(searchText.value, ignoreCase = false) }

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            showSectionTitle("استان")
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                placeholder = { Text("جستجو", fontFamily = fontMedium) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = themeColor,
                    unfocusedBorderColor = Color(0xFFE0E0E0)
                )
            )
            Spacer(Modifier.height(16.dp))
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 200.dp)
                    .padding(horizontal = 24.dp)
            ) {
                // Highlighting compares each name with selectedProvince, so a stored value that is
                // not in the list highlights nothing.
                items(allProvinces1) { province ->
                    Text(
                        province,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedProvince.value = province }
                            .padding(vertical = 12.dp),
                        color = if (province == selectedProvince.value) themeColor else Color.Black,
                        fontFamily = fontMedium
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // Enabled whenever the selection is non-blank, including an initial value that does
            // not appear in the list.
            Button(
                onClick = { onSave(selectedProvince.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                enabled = selectedProvince.value.isNotBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeColor,
                    disabledContainerColor = themeColor.copy(alpha = 0.5f)
                )
            ) {
                Text("ذخیره", fontFamily = fontMedium)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Gray),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                Text("انصراف", fontFamily = fontMedium)
            }
        }
    }

    /**
     * One memory card. The tap toggles selection only while selection mode is on, and a long press
     * enters selection mode only while it is off.
     */
    @JvmStatic
    @Composable
    fun showMemoryItem(
        text: String,
        date: String,
        isSelectionMode: Boolean,
        isSelected: Boolean,
        onToggleSelection: () -> Unit,
        onEnterSelectionMode: () -> Unit
    ) {
        // A transparent border outside selection keeps the card's size the same whether or not it
        // is highlighted.
        val borderColor = if (isSelectionMode && isSelected) themeColor else Color.Transparent
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .pointerInput(isSelectionMode) {
                    // pointerInput is keyed on isSelectionMode, so the detector restarts and these
                    // lambdas see the current mode. With a constant key, they would keep reading
                    // the first value.
                    detectTapGestures(
                        onTap = {
                            if (isSelectionMode) onToggleSelection()
                        },
                        onLongPress = {
                            if (!isSelectionMode) onEnterSelectionMode()
                        }
                    )
                },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.5.dp),
            border = BorderStroke(1.dp, borderColor)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isSelectionMode) {
                    // The checkbox calls the same toggle as a tap on the card, so both paths flip
                    // selection identically.
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = { onToggleSelection() },
                        colors = CheckboxDefaults.colors(checkedColor = themeColor)
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text(text, color = Color.Black, fontSize = 14.sp, fontFamily = fontMedium)
                    Spacer(Modifier.height(4.dp))
                    Text(date, color = Color.Gray, fontSize = 12.sp, fontFamily = fontMedium)
                }
            }
        }
    }

    /**
     * Memory list screen. It collects the view model's flows, filters the list by the search text,
     * and owns the selection, delete-sheet and result-dialog flags that it passes to
     * MemoryScreenContent. Deletion runs from the bottom sheet and then opens the result dialog.
     */
    @Composable
    fun showMemoryScreen(
        profileViewModel: ProfileSettingsViewModel,
        viewModel: MemoryViewModel,
        isVisible: Boolean,
        onBack: () -> Unit,
    ) {
        // collectAsState turns each flow into Compose state, so a new emission recomposes this
        // screen.
        val memoryListState = viewModel.memoryList.collectAsState()
        val tagsListState = viewModel.tagsList.collectAsState()
        val selectedTag = viewModel.selectedTag.collectAsState()
        viewModel.usedMemory.collectAsState()
        val sheetState = rememberModalBottomSheetState()
        val showDeleteSheet = remember { mutableStateOf(false) }
        val isSelectionMode = remember { mutableStateOf(false) }
        val context = LocalContext.current

        // Keyed on Unit, so loadMemoryScreen runs once per entry into the composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { loadMemoryScreen(viewModel) }
        // resetMemorySelection runs when this screen leaves the composition.
        DisposableEffect(Unit) {
            onDispose { resetMemorySelection(viewModel) }
        }

        // Falls back to an empty list unless the tags state is a Success whose data is a List.
        val allTags =
            ((tagsListState.value as? ApiState.Success<*>)?.data as? List<String>) ?: emptyList()

        val searchText = remember { mutableStateOf("") }
        val showDialog = remember { mutableStateOf(false) }
        val selectedItems = remember { mutableStateListOf<MemoryResponseItem>() }

        // Any state other than Success yields null here, and the list below becomes empty.
        val data = (memoryListState.value as? ApiState.Success<*>)?.data as MemoryData?
        val rawList1 = data?.values ?: emptyList()
        // Recomputed only when the query or the source list changes. Matching ignores case, and
        // results are sorted by value only while a query is present; otherwise the source order is
        // kept.
        val rawList = remember(searchText.value, rawList1) {
            if (searchText.value.isNotEmpty())
                rawList1.filter { it.value.contains(searchText.value, ignoreCase = true) }
                    .sortedWith(compareBy { it.value })
            else rawList1
        }

        LaunchedEffect(Unit) { observeMemoryEvents(viewModel, context) }

        // The dismiss lambda clears any leftover selection as well as hiding the dialog.
        MemoryResultDialog(showDialog.value) {
            selectedItems.clear()
            showDialog.value = false
        }

        // The sheet exists in the composition only while showDeleteSheet is true, so dismissing it
        // removes the sheet entirely.
        if (showDeleteSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { showDeleteSheet.value = false },
                sheetState = sheetState,
                containerColor = Color.White,
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                // The "all" title is chosen when the selection count equals the number of
                // currently listed memories. onConfirm passes a toList copy before clearing, so
                // clearing selectedItems does not empty the list handed to deleteMemories. It then
                // leaves selection mode, hides the sheet and shows the result dialog.
                showDeleteConfirm(
                    isAllDelete = selectedItems.size == rawList.size,
                    count = selectedItems.size,
                    onConfirm = {
                        deleteMemories(viewModel, selectedItems.toList())
                        selectedItems.clear()
                        isSelectionMode.value = false
                        showDeleteSheet.value = false
                        showDialog.value = true
                    },
                    onDismiss = { showDeleteSheet.value = false }
                )
            }
        }

        // Only the screen content is forced right-to-left. The sheet and dialog above are composed
        // outside this provider.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MemoryScreenContent(
                onBack = onBack,
                selectedItems = selectedItems,
                showDialog = showDialog,
                searchText = searchText,
                tags = allTags,
                memories = rawList,
                selectedTag = selectedTag,
                viewModel = viewModel,
                profileViewModel = profileViewModel,
                tagsListState = tagsListState,
                memoryListState = memoryListState,
                isSelectionMode = isSelectionMode,
                showDeleteSheet = showDeleteSheet
            )
        }
    }

    /**
     * Three wheels for day, month and year, bounded above by today's Jalali date. Effects clamp
     * month and day when a bound shrinks, and report every change through onDateChanged.
     */
    @Composable
    fun showDatePicker(
        initialDate: String,
        onDateChanged: (Int, Int, Int) -> Unit
    ) {
        // Remembered once, so the upper bound stays fixed while the picker remains in the
        // composition.
        val currentDate = remember { getCurrentJalaliDate() }
        val maxYear = currentDate.first
        val parts = initialDate.split("/")
        // A missing or non-numeric year falls back to the current year. A later year is capped to
        // it, but a year below 1300 is kept even though it lies outside yearRange.
        val year = remember {
            mutableStateOf(
                parts.getOrNull(0)
                    ?.toIntOrNull()
                    ?.coerceAtMost(maxYear) ?: maxYear
            )
        }
        // In the current year, months after the current one are excluded. Any other year allows
        // all twelve.
        val maxMonth = if (year.value == maxYear) currentDate.second else 12
        // Unlike the year, a missing month falls back to the current month rather than to the cap.
        // Parsing happens only on the first composition.
        val month = remember {
            mutableStateOf(
                parts.getOrNull(1)
                    ?.toIntOrNull()
                    ?.coerceAtMost(maxMonth) ?: currentDate.second
            )
        }
        // The first six Jalali months have 31 days, the rest 30
        val maxDay = if (year.value == maxYear && intValueOf(month) == currentDate.second) {
            // In the current year and month, the last selectable day is today.
            currentDate.third
        } else if (intValueOf(month) <= 6) {
            31
        } else {
            30
        }
        // A missing day falls back to today's day. A parsed day is capped by maxDay as computed on
        // the first composition.
        val day = remember {
            mutableStateOf(
                parts.getOrNull(2)
                    ?.toIntOrNull()
                    ?.coerceAtMost(maxDay) ?: currentDate.third
            )
        }
        val monthNames = listOf(
            "فروردین",
            "اردیبهشت",
            "خرداد",
            "تیر",
            "مرداد",
            "شهریور",
            "مهر",
            "آبان",
            "آذر",
            "دی",
            "بهمن",
            "اسفند"
        )
        // The year wheel always starts at 1300.
        val yearRange = (1300..maxYear).toList()
        val monthRange = (1..maxMonth).toList()
        val dayRange = (1..maxDay).toList()

        // Switching the year to the current one pulls a later month back to the current month.
        LaunchedEffect(year.value) {
            if (year.value == maxYear && month.value > currentDate.second) {
                month.value = currentDate.second
            }
        }
        // Reruns when year or month changes and trims the day to that month's length. For example,
        // a day of 31 becomes 30 when the month moves to 7 or later.
        LaunchedEffect(year.value, intValueOf(month)) {
            val lastDay = if (year.value == maxYear && month.value == currentDate.second) {
                currentDate.third
            } else if (month.value <= 6) {
                31
            } else {
                30
            }
            if (day.value > lastDay) {
                day.value = lastDay
            }
        }
        // Fires once on entry and again after every change, including the clamps above, so the
        // caller always holds the latest clamped date.
        LaunchedEffect(year.value, month.value, day.value) {
            onDateChanged(year.value, month.value, day.value)
        }

        // Wheel order is day, month, year. Month numbers are shown by name through monthNames[it -
        // 1], so month 1 maps to index 0.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            showWheelPicker(
                dayRange,
                day.value,
                { day.value = it },
                Modifier.weight(1f)
            )
            showWheelPicker(
                monthRange,
                month.value,
                { month.value = it },
                Modifier.weight(1f),
                { monthNames[it - 1] }
            )
            showWheelPicker(
                yearRange,
                year.value,
                { year.value = it },
                Modifier.weight(1f)
            )
        }
    }

    /**
     * Plain getter for a state's value. It is used where maxDay and the day-clamp effect key read
     * the month.
     */
    fun intValueOf(state: MutableState<Int>): Int = state.value

    /**
     * Profile screen. It shows five read-only rows and opens an editor in a bottom sheet for the
     * tapped field. The field values and their MemoryResponseItem holders are filled by
     * fillProfileFields, and saving goes through saveProfileField.
     */
    @JvmStatic
    @Composable
    fun showProfileScreen(
        viewModel: MemoryViewModel,
        profileViewModel: ProfileSettingsViewModel
    ) {
        val rawListState = viewModel.memoryList.collectAsState()
        val updateState = viewModel.updateProfileState.collectAsState()
        val jobsState = viewModel.jobsStateFlow.collectAsState()

        // Seeded once from DebugLogger.getString. The elvis guards against a null result.
        val userData =
            remember {
                mutableStateOf(
                    DebugLogger.getString(
                        "FULLNAME",
                        ""
                    ) ?: ""
                )
            }
        val birthDate = remember { mutableStateOf("") }
        val gender = remember { mutableStateOf("") }
        val job = remember { mutableStateOf("") }
        val province = remember { mutableStateOf("") }
        val nameItem = remember { mutableStateOf<MemoryResponseItem?>(null) }
        val birthDateItem = remember { mutableStateOf<MemoryResponseItem?>(null) }
        val genderItem = remember { mutableStateOf<MemoryResponseItem?>(null) }
        val jobItem = remember { mutableStateOf<MemoryResponseItem?>(null) }
        val provinceItem = remember { mutableStateOf<MemoryResponseItem?>(null) }
        val editingField = remember { mutableStateOf(ProfileField.NONE) }
        // Skipping the partially expanded state means the editor sheet opens straight to full
        // height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // Runs once on entry.
        LaunchedEffect(Unit) { loadProfileScreen(viewModel, profileViewModel) }
        // Refills all fields and item holders every time the memory list state object changes.
        LaunchedEffect(rawListState.value) {
            fillProfileFields(
                rawListState.value,
                userData, nameItem,
                birthDate, birthDateItem,
                gender, genderItem,
                job, jobItem,
                province, provinceItem
            )
        }
        // Reruns for every new update state and receives editingField, so it can act on the field
        // currently being edited.
        LaunchedEffect(updateState.value) {
            handleProfileUpdate(context, viewModel, updateState.value, editingField)
        }

        // Keeps only JobItem entries and maps them to their titles. Any non-Success state gives an
        // empty list, which makes the job editor show its placeholder.
        val safeJobsList = remember(jobsState.value) {
            if (jobsState.value is ApiState.Success<*>) {
                ((jobsState.value as ApiState.Success<*>).data as? List<*>)
                    ?.filterIsInstance<JobItem>()
                    ?.map { it.title } ?: emptyList()
            } else {
                emptyList()
            }
        }

        // The editingField reset waits for the hide animation to finish, so the editor stays
        // composed while the sheet slides away.
        val closeSheet: () -> Unit = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                editingField.value = ProfileField.NONE
            }
        }
        // Hands the edited value to saveProfileField together with every value and item holder. It
        // does not change editingField itself.
        val saveField: (ProfileField, String) -> Unit = { field, value ->
            saveProfileField(
                viewModel, field, value,
                userData, nameItem,
                birthDate, birthDateItem,
                gender, genderItem,
                job, jobItem,
                province, provinceItem
            )
        }
        // Idle counts as loading, so the spinner also covers the moment before the first load
        // starts.
        val isLoading = rawListState.value is ApiState.Loading ||
                updateState.value is ApiState.Loading ||
                rawListState.value is ApiState.Idle

        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // While loading, the rows are not composed at all, so no field can be tapped.
            if (isLoading) {
                // Covers the screen and swallows clicks while loading
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF7F7F8), RectangleShape)
                        .clickable(enabled = false) {},
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = themeColor)
                }
            } else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                    item { showInfoRow("نام نمایشی", userData.value) { editingField.value = ProfileField.NAME } }
                    item { showInfoRow("تاریخ تولد", birthDate.value) { editingField.value = ProfileField.BIRTH_DATE } }
                    item { showInfoRow("جنسیت", gender.value) { editingField.value = ProfileField.GENDER } }
                    item { showInfoRow("شغل", job.value) { editingField.value = ProfileField.JOB } }
                    item { showInfoRow("استان", province.value) { editingField.value = ProfileField.PROVINCE } }
                }
            }
        }

        // The sheet is composed only while a field is being edited. Swiping it away resets
        // editingField immediately, without waiting for the hide animation.
        if (editingField.value != ProfileField.NONE) {
            ModalBottomSheet(
                onDismissRequest = { editingField.value = ProfileField.NONE },
                sheetState = sheetState,
                containerColor = Color.White,
                dragHandle = null
            ) {
                // Each editor receives the field's current value as its starting draft, and
                // closeSheet as its cancel action.
                when (editingField.value) {
                    ProfileField.NAME -> showNameEditor(userData.value, { saveField(ProfileField.NAME, it) }, closeSheet)
                    ProfileField.BIRTH_DATE -> showDateEditor(birthDate.value, { saveField(ProfileField.BIRTH_DATE, it) }, closeSheet)
                    ProfileField.GENDER -> showGenderEditor(gender.value, { saveField(ProfileField.GENDER, it) }, closeSheet)
                    ProfileField.JOB -> showJobEditor(job.value, safeJobsList, { saveField(ProfileField.JOB, it) }, closeSheet)
                    ProfileField.PROVINCE -> showProvinceEditor(province.value, { saveField(ProfileField.PROVINCE, it) }, closeSheet)
                    else -> {}
                }
            }
        }
    }

    /**
     * One label and value row. Tapping anywhere on the card calls onClick.
     */
    @JvmStatic
    @Composable
    fun showInfoRow(
        label: String,
        value: String,
        onClick: () -> Unit
    ) {
        // Blank counts as unset, including whitespace only. Unset rows show a fixed placeholder
        // text in grey.
        val isUnset = value.isBlank()
        val displayText = if (isUnset) "ثبت نشده" else value
        val textColorValue = Color(if (isUnset) 0xFF9E9E9E else 0xFF212121)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .clickable { onClick() },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Color(0xFFE0E0E0))
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, color = Color.Black, fontSize = 14.sp, fontFamily = fontBold)
                Text(displayText, color = textColorValue, fontSize = 14.sp, fontFamily = fontMedium)
            }
        }
    }

    /**
     * Stateless search field. The caller owns the query, and every edit, including clearing, goes
     * through onSearchQueryChange.
     */
    @JvmStatic
    @Composable
    fun showSearchField(
        searchQuery: String,
        onSearchQueryChange: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val textStyle = TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontMedium
        )
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = modifier.fillMaxWidth().height(52.dp),
            textStyle = textStyle,
            placeholder = { Text("جستجو", fontFamily = fontMedium) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // The clear button exists only while the query is non-empty, and it clears by
                    // reporting an empty string.
                    IconButton(onClick = { onSearchQueryChange("") }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedBorderColor = themeColor,
                unfocusedBorderColor = Color(0xFFE0E0E0)
            )
        )
    }

    /**
     * Pill-shaped option whose background, text and border colours switch on isSelected.
     */
    @Composable
    fun showOptionButton(
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        val backgroundColor = if (isSelected) Color(0xFFF3E8FF) else Color.White
        val textColor = if (isSelected) themeColor else Color(0xFF424242)
        val borderColor = if (!isSelected) Color(0xFFE0E0E0) else themeColor
        // RoundedCornerShape(50) rounds each corner by half the height, giving a pill. The clip
        // applied first confines the rectangular background to that shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(backgroundColor, RectangleShape)
                .border(1.dp, borderColor, RoundedCornerShape(50))
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text, color = textColor, fontSize = 13.sp, fontFamily = fontMedium)
        }
    }

    /**
     * Horizontally scrolling row of tag options. A tag is highlighted when it equals selectedTag,
     * and a null selectedTag highlights none.
     */
    @JvmStatic
    @Composable
    fun showTagRow(
        tags: List<String>,
        selectedTag: String?,
        onTagSelected: (String) -> Unit
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping reports the tag even if it is already selected. Whether that toggles or
            // repeats is up to onTagSelected.
            items(tags) { tag ->
                showOptionButton(tag, tag == selectedTag) { onTagSelected(tag) }
            }
        }
    }

    /**
     * Scrolling single-choice column. A selection change from outside scrolls the wheel to match,
     * a stopped scroll selects the entry nearest the top of the list window, and a tap scrolls to
     * the entry and selects it.
     */
    @Composable
    fun <T> showWheelPicker(
        items: List<T>,
        selectedItem: T,
        onSelect: (T) -> Unit,
        modifier: Modifier = Modifier,
        itemLabel: (T) -> String = { it.toString() }
    ) {
        // A selectedItem that is not in items gives -1, so the wheel starts at index 0.
        val selectedIndex = items.indexOf(selectedItem)
        val scrollState = rememberLazyListState(
            initialFirstVisibleItemIndex = if (selectedIndex < 0) 0 else selectedIndex
        )
        val scope = rememberCoroutineScope()
        val itemHeight = 45.dp
        // Converts the 45dp row height to pixels for the snap test. At density 2.0, this is 90px.
        val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

        // Follows changes made by the caller, for example when the date picker clamps a day. No
        // scroll happens when the item is missing or already first visible.
        LaunchedEffect(selectedItem) {
            val index = items.indexOf(selectedItem)
            if (index >= 0 && scrollState.firstVisibleItemIndex != index) {
                scrollState.animateScrollToItem(index)
            }
        }
        // The stop collector below is launched once, so it reads items and the selection through
        // these holders to see their latest values.
        val currentItems = rememberUpdatedState(items)
        val currentSelectedItem = rememberUpdatedState(selectedItem)
        // When scrolling stops, the item nearest the center becomes the selection
        LaunchedEffect(scrollState) {
            snapshotFlow { scrollState.isScrollInProgress }.collect { inProgress ->
                if (!inProgress) {
                    // Rounds to the nearest row. With 90px rows, an offset of 50px exceeds 45, so
                    // the next index wins, while an offset of 30px keeps the first visible one.
                    val index = scrollState.firstVisibleItemIndex +
                            if (scrollState.firstVisibleItemScrollOffset > itemHeightPx / 2) 1 else 0
                    val item = currentItems.value.getOrNull(index)
                    if (item != null && item != currentSelectedItem.value) {
                        onSelect(item)
                    }
                }
            }
        }

        // The 45dp vertical padding lets the first and last entries scroll to the same resting
        // band, 45 to 90dp inside the 140dp column, as every other entry.
        LazyColumn(
            modifier = modifier
                .height(140.dp)
                .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
            state = scrollState,
            contentPadding = PaddingValues(vertical = itemHeight),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            itemsIndexed(items) { index, item ->
                val isSelected = item == selectedItem
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .clickable {
                            // The scroll and the selection start together. When the scroll stops,
                            // the stop collector sees the same item already selected and does
                            // nothing more.
                            scope.launch { scrollState.animateScrollToItem(index) }
                            onSelect(item)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        itemLabel(item),
                        color = if (isSelected) themeColor else Color.Gray,
                        fontSize = 16.sp,
                        fontFamily = if (isSelected) fontBold else fontMedium
                    )
                }
            }
        }
    }

    /**
     * Delete confirmation body for the bottom sheet. It only renders and forwards the two button
     * presses.
     */
    @JvmStatic
    @Composable
    fun showDeleteConfirm(
        isAllDelete: Boolean,
        count: Int,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title shows either the "all" wording or the count of selected items.
            val title = if (isAllDelete) "حذف همه" else "حذف $count مورد"
            Text(
                title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontBold
            )
            Spacer(Modifier.height(8.dp))
            Text("از حذف داده ها مطمئنی؟", color = Color.Gray, fontSize = 14.sp, fontFamily = fontMedium)
            Spacer(Modifier.height(24.dp))
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE53935)),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                Text("تایید", fontFamily = fontMedium)
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                Text("انصراف", fontFamily = fontMedium)
            }
        }
    }

    // Converts today's Gregorian date to the Jalali calendar as (year, month, day)
    fun getCurrentJalaliDate(): Triple<Int, Int, Int> {
        // Reads today's Gregorian year, month (converted from 0-based to 1-based) and day from the
        // device calendar.
        val calendar = Calendar.getInstance()
        val gy = calendar.get(Calendar.YEAR)
        val gm = calendar.get(Calendar.MONTH) + 1
        val gd = calendar.get(Calendar.DAY_OF_MONTH)
        // Cumulative days before each month of a common year. For example, 59 is 31 plus 28 days
        // before March.
        val gDaysInMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        var jy = if (gy > 1600) 979 else 0
        val gyOffset = gy - if (gy <= 1600) 621 else 1600
        // After February, the current year's own leap day counts, so the leap-day terms below are
        // computed on the following year.
        val gy2 = if (gm > 2) (gyOffset + 1) else gyOffset
        // The three division terms count leap days by the Gregorian rule: every fourth year, minus
        // century years, plus every 400th year. gd and the table add the days elapsed within the
        // current year.
        var days = (365 * gyOffset) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) - 80 + gd + gDaysInMonth[gm - 1]
        // Each full block of 12053 days adds 33 years. The remainder is left for the shorter
        // blocks below.
        jy += 33 * (days / 12053)
        days %= 12053
        // Each full block of 1461 days adds 4 years.
        jy += 4 * (days / 1461)
        days %= 1461

        // Past the first 366 days of a 4-year block, one day is removed and the rest is split into
        // 365-day years.
        if (days > 365) {
            jy += ((days - 1) / 365)
            days = (days - 1) % 365
        }

        val jm: Int
        val jd: Int
        // Below 186, the day falls in the 31-day months. For example, days = 40 gives month 1 +
        // 40/31 = 2 and day 1 + 40%31 = 10.
        if (days < 186) {
            jm = 1 + (days / 31)
            jd = 1 + (days % 31)
        } else {
            // The remaining months have 30 days. For example, days = 200 gives month 7 + 14/30 = 7
            // and day 1 + 14 = 15.
            jm = 7 + ((days - 186) / 30)
            jd = 1 + ((days - 186) % 30)
        }

        // The result is (year, month, day), which the date picker reads as its upper bound.
        return Triple(jy, jm, jd)
    }

}
