@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.view.View
import androidx.compose.ui.text.input.TextInputServiceAndroid

/** R8's name of Compose's TextInputServiceAndroid (SwitchLambda's case 3, its base input connection); a its view. */
internal typealias MC0 = TextInputServiceAndroid

internal val MC0.a: View get() = view
