package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The memory screen's (MemoryScreenContent's) fixed composable slots and its select-all chip's label; no file shows
 * their text, so the labels are those of the file's other buttons ("انصراف", "حذف") and a guessed "انتخاب همه".
 */

/** The memory screen's constant slots: the back button's arrow, the cancel and the delete button's labels. */
object ComposableSingletons {
    @JvmField val backButtonContent: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, contentDescription = null) }

    @JvmField val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("انصراف", fontFamily = ProfileEditScreens.fontMedium)
    }

    @JvmField val actionButtonContent: @Composable RowScope.() -> Unit = {
        Text("حذف", fontFamily = ProfileEditScreens.fontMedium)
    }
}

/** The select-all chip's content: a checkbox showing whether everything is selected, and the label. */
class SelectionLabel(allSelected: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = {
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = allSelected, onCheckedChange = null)
            Text("انتخاب همه", fontFamily = ProfileEditScreens.fontMedium)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

/** The delete button's label in selection mode: how many memories are selected. */
class DeleteCountLabel(private val selection: List<*>) : Function3<Any?, Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = {
        Text("حذف ${selection.size} مورد", fontFamily = ProfileEditScreens.fontMedium)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}

/** The memory screen's one button outside selection mode (kind 2): it toggles the selection mode (first). */
class ToggleTagAction(private val first: Any?, private val second: Any?, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any? {
        val mode = first as MutableValueHolder
        mode.value = !(mode.value as Boolean)
        return Unit
    }
}
