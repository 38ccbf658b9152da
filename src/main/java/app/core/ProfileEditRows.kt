@file:JvmName("ProfileEditScreens")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The two rows of the profile editor that ComposableInvoker's kinds 7 and 8 restart, under the
 * left-out ProfileEditScreens object's name (its static form: the object's own rows take their
 * place when ProfileEditScreens.kt comes in, with @JvmStatic on them, and this file goes).
 */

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
