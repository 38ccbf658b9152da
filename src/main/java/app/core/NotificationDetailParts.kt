package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment

/*
 * NotificationDetailFragment's parts that it names and no file holds: its binding, view-model lazy,
 * the card-number pattern and the grab-bag cases it uses (the voice's end, got it).
 */

class NotificationDetailFragmentCompanion

/** The views of layout/fragment_notification_detail the detail keeps (volumeButton is the voice's icon, as its reset reads it). */
class NotificationDetailBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bannerContainer: MaterialCardView,
    @JvmField val btnGotIt: MaterialButton,
    @JvmField val btnTts: MaterialCardView,
    @JvmField val ivBanner: ImageView,
    @JvmField val ivPlayVideo: ImageView,
    @JvmField val ivTitleIcon: ImageView,
    @JvmField val ivTtsIcon: ImageView,
    @JvmField val tvFullDescription: TextView,
    @JvmField val tvTitle: TextView
) {
    @JvmField
    val volumeButton = ivTtsIcon
}

/** A child view by id (androidx's ViewBindings.findChildViewById). */
object BindingViews {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}

/** A Java class as its Kotlin class. */
object ClassReferences {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun of(type: Class<*>): KClassRef<*> = er1.a(type as Class<Any>)
}

/** A view model by its class, store, factory and extras producers (androidx's ViewModelLazy), made on first read. */
class LazyViewModel(type: Any, store: Any, factory: Any, extras: Any) : ValueHolder3 {
    private val lazy = ViewModelLazy(type, store, factory, extras)

    override fun getValue(): Any? = lazy.value
}

/** kotlin's Regex, under the name the detail finds card numbers by: each match as transform gives it. */
class TextPattern(pattern: String) {
    private val regex = Regex(pattern)

    fun replace(input: CharSequence, transform: (MatchResult) -> CharSequence): String = regex.replace(input, transform)
}

/** JLatexMath's configuration, as the detail's drawables plugin takes it. */
class MathPluginConfig(builder: MarkwonConfigBuilder) : Callback2(builder)

