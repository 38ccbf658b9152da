package app.core

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of layout/fragment_add_card that AddCardFragment keeps. */
class AddCardBinding(
    @JvmField val bankIconCard: MaterialCardView,
    @JvmField val btnBack: MaterialCardView,
    @JvmField val btnCloseError: ImageView,
    @JvmField val btnConfirm: MaterialButton,
    @JvmField val errorBanner: ConstraintLayout,
    @JvmField val etCardNumber: TextInputEditText,
    @JvmField val inputLayout: TextInputLayout,
    @JvmField val ivBankIcon: ImageView,
    @JvmField val tvErrorMessage: TextView
) {
    /** The card number field and the error banner under the names InputFormatWatcher reads them by. */
    @JvmField val cardNumberInput: TextInputEditText = etCardNumber
    @JvmField val errorView: ConstraintLayout = errorBanner
}
