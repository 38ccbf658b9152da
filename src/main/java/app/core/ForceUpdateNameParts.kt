package app.core

import android.widget.EditText
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment
import kotlinx.coroutines.CoroutineScope

/*
 * ForceUpdateNameDialogFragment's parts that it names and no file holds: its binding, companion and
 * the collector of its save.
 */

class ForceUpdateNameCompanion

/** The views of layout/dialog_force_update_name the dialog keeps. */
class DialogForceUpdateNameBinding(
    @JvmField val rootView: CardView,
    @JvmField val btnConfirm: MaterialButton,
    @JvmField val etFullName: EditText
)

/** The dialog's view-model state into its observer (ForceNameUpdateCoroutine.kt's forceNameUpdate). */
class ForceNameUpdateCoroutine(private val fragment: ForceUpdateNameDialogFragment, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.forceNameUpdate()
}
