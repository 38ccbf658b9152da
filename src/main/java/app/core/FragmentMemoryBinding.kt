/*
 * Keeps the memory screen's views as fields for its fragment, and getRoot returns the top layout.
 * Two read-only properties give the switch and the warning card second names, so they reach the
 * same objects the constructor got.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** View binding of layout/fragment_memory, as MemoryFragment builds it. */
class FragmentMemoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: AppCompatImageView,
    @JvmField val btnSavedData: LinearLayout,
    @JvmField val memoryIndicatorCard: MaterialCardView,
    @JvmField val memoryIndicatorIcon: ImageView,
    @JvmField val memoryIndicatorText: TextView,
    @JvmField val memoryProgressFill: View,
    @JvmField val switchBtnMemory: SwitchCompat,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The switch and the warning card under the names MemoryFragmentObserver reads. */
    val memoryToggle: SwitchCompat get() = switchBtnMemory
    /**
     * Like memoryToggle, this stores no view of its own and returns memoryIndicatorCard on every
     * read.
     */
    val memoryIndicator: MaterialCardView get() = memoryIndicatorCard
}
