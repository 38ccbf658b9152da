package app.core

import android.widget.EditText
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment
import com.ixnevia.zigap.ui.main.MainActivity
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

/** Once the server has the name, the dialog closes and the main screen may ask again another time. */
class ForceNameUpdateCoroutine(private val fragment: ForceUpdateNameDialogFragment, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.saveProfileState.collect { state ->
            if (state is SuccessState<*>) {
                (fragment.activity as? MainActivity)?.isNameUpdateDialogVisible = false
                fragment.dismiss()
            }
        }
    }
}
