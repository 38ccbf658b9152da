package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The items of a horizontal list (StateUpdateLambda case 7's LazyRow over its state's list). Kind 1
 * draws the item at the index as its text: no file shows more of what the row draws.
 */
class ItemLambda(private val kind: Int, private val items: List<*>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val itemText: @Composable (Any?) -> Unit = { item -> Text(item.toString(), fontFamily = OnboardingScreensKt.fontMedium) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (itemText as Function3<Any?, Composer, Int, Unit>).invoke(items[index], composer, 0)
    }
}
