package app.core

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Compose's semantics setters under the R8 code's name (LambdaDispatcher kind 28). */
object SemanticsSetters {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    /** Sets the role whose packed value is value (a Role hashes to its packed value). */
    @JvmStatic
    fun applyRole(properties: SemanticsPropertyReceiver, value: Int) {
        properties.role = roles.first { it.hashCode() == value }
    }
}
