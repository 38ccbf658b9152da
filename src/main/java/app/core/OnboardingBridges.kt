@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.ui.onboard.OnboardingBottomSheetFragment

// The onboarding cases of R8-merged grab-bags whose other cases need the screens of other parts
// (the subscription history filter, profile editing, Clarity, text-field internals), which stay left
// out: each function has the name and arguments of the first commit's constructor and does what its
// onboarding case does.

/** ComposeBranchLambda case 1: the date picked on the wheels is kept and marked as given. */
fun ComposeBranchLambda(year: Any?, month: Any?, day: Any?, given: Any?, branch: Int): gi0 = object : gi0 {
    override fun invoke(y: Any?, m: Any?, d: Any?): Any? {
        (year as MutableIntState).intValue = (y as Number).toInt()
        (month as MutableIntState).intValue = (m as Number).toInt()
        (day as MutableIntState).intValue = (d as Number).toInt()
        (given as MutableState<Any?>).value = true
        return Unit
    }
}

/** The step back button (CoroutineLambda with the focus manager and a step counter). */
fun CoroutineLambda(focusManager: FocusManager, kind: Int, counter: Counter): Function0<Any?> = {
    focusManager.clearFocus()
    if (counter.current() > 0) counter.setCurrent(counter.current() - 1)
    Unit
}

/** IndexedListAction case 20: a month's name by its number (1 is the list's first). */
fun IndexedListAction(kind: Int, names: List<*>): Function1<Any?, Any?> = { number ->
    names.getOrNull((number as Number).toInt() - 1) ?: number.toString()
}

/**
 * OnboardingSheetContent modes 1 and 0 (its mode 2 is the subscription history's filter sheet): the
 * steps in a theme with the onboarding fonts (titles 18 sp, body 14 sp), in a full-size box that,
 * while the answers are being saved, is covered by a dimmed layer with a progress indicator that
 * takes the taps. Closing dismisses the sheet (SwitchLambda 13); finishing hands the answers to
 * OnboardingProfileSaver with the four fields' memory ids.
 */
@Composable
fun OnboardingSheetContent(
    jobs: List<*>, saving: Boolean, fragment: OnboardingBottomSheetFragment, genderId: app.core.MutableState<*>,
    birthDateId: app.core.MutableState<*>, jobId: app.core.MutableState<*>, provinceId: app.core.MutableState<*>,
) {
    val font = OnboardingScreensKt.fontMedium
    val body = TextStyle(fontFamily = font, fontSize = 14.sp)
    MaterialTheme(typography = Typography(titleLarge = TextStyle(fontFamily = font, fontSize = 18.sp),
        bodyLarge = body, bodyMedium = body)) {
        Box(Modifier.fillMaxSize()) {
            val composer = androidx.compose.runtime.currentComposer
            // The close is a Zh0, as the first commit's (SwitchLambda case 13) is: the screen's restart,
            // ComposableInvoker kind 10, takes it as one.
            val close = object : Zh0 {
                override fun invoke(): Any? {
                    fragment.dismiss()
                    return Unit
                }
            }
            OnboardingScreensKt.JobSelectionScreen(jobs, close,
                OnboardingProfileSaver(fragment, genderId, birthDateId, jobId, provinceId), composer, 8)
            if (saving) {
                Box(
                    Modifier.matchParentSize().background(Color.White.copy(alpha = 0.7f))
                        .clickable(remember { MutableInteractionSource() }, null) {},
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = Color(0xFFA566E8))
                }
            }
        }
    }
}
