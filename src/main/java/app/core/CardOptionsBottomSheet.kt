/*
 * Shows a bottom sheet for one card: a preview with bank name, masked number, logo and a colour
 * gradient, plus rows to make the card default, edit it or delete it. Each choice passes a
 * CardOptionsAction to the optional callback and then closes the sheet. The view binding exists
 * only between onCreateView and onDestroyView, and onViewCreated fills it in one pass. A sheet
 * rebuilt from saved state closes itself in onCreate.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.ixnevia.zigap.R
import com.ixnevia.zigap.databinding.LayoutCardOptionsBinding

class CardOptionsBottomSheet(
    private val bankName: String?,
    private val cardNumber: String,
    private val bankLogoUrl: String?,
    private val isDefault: Boolean,
    context: Context,
    private val colorHex: String?,
    private val showDefaultOption: Boolean,
    @JvmField val callback: ((CardOptionsAction) -> Unit)?
) : BaseSheetFragment() {

    /** The form the system recreates the sheet with; having no card or callback to restore, it closes at once. */
    constructor() : this(null, "", null, false, AppState.instance(), null, false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on any restore, because the constructor values live only in fields and are
        // never written to the Bundle.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme
    /**
     * Built once per sheet from the constructor context; the SVG decoder lets logo URLs that point
     * to SVG files render.
     */
    private val imageLoader = ImageLoader.Builder(context).components {
        add(SvgDecoder.Factory())
    }.build()

    private var _binding: LayoutCardOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which nulls the backing field to
     * release the views.
     */
    private val binding: LayoutCardOptionsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutCardOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make card preview clip children to its outline
        binding.cardPreview.clipToOutline = true

        // Setup card preview
        binding.tvBankNamePreview.text = bankName ?: ""
        binding.tvCardNumberPreview.text = "****-****-****-${cardNumber.lastFourDigits()}"
        val request = ImageRequest.Builder(binding.imgLogo.context)
            .data(bankLogoUrl)
            .target(binding.imgLogo)
            .build()
        imageLoader.enqueue(request)

        // Clear listener and set switch state
        binding.switchDefault.setOnCheckedChangeListener(null)
        binding.switchDefault.isChecked = isDefault

        // Only show default option when enabled
        if (showDefaultOption) {
            binding.optionDefault.visibility = View.VISIBLE

        } else {
            binding.optionDefault.visibility = View.GONE
            // Adjust edit option top margin when default option is hidden
            val params = binding.optionEdit.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 32 dp to pixels; at density 2.0 this gives 64 px.
            params.topMargin = (32 * resources.displayMetrics.density).toInt()
            binding.optionEdit.layoutParams = params
        }
        val cleanHex = colorHex

// 🔥 CHECK NULL / EMPTY FIRST
        if (!cleanHex.isNullOrEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, and
                // the catch below then leaves the view with no background.
                val colorInt = Color.parseColor(cleanHex)
                // Runs left to right: two alpha-adjusted copies of the card colour, then white
                // twice, so the last third of the oval is white.
                val colors = intArrayOf(
                    colorInt.withAlpha(190),
                    colorInt.withAlpha(40),
                    Color.WHITE,
                    Color.WHITE
                )
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
                ).apply {
                    shape = GradientDrawable.OVAL
                }

                binding.cardCurveBg.background = gradient

            } catch (e: Exception) {
                // 🔥 INVALID COLOR → RESET
                binding.cardCurveBg.background = null
            }
        } else {
            // 🔥 NO COLOR → RESET
            binding.cardCurveBg.background = null
        }
        // The listener is attached only after isChecked has been set above, so the initial state
        // never fires MAKE_DEFAULT; turning the switch off sends nothing.
        binding.switchDefault.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                callback?.invoke(CardOptionsAction.MAKE_DEFAULT)
                dismiss()
            }
        }

        // This row and the switch both send MAKE_DEFAULT; with a null callback, every option just
        // dismisses the sheet.
        binding.optionDefault.setOnClickListener {
           callback?.invoke(CardOptionsAction.MAKE_DEFAULT)
            dismiss()
        }

        binding.optionEdit.setOnClickListener {
            callback?.invoke(CardOptionsAction.EDIT)
            dismiss()
        }

        binding.optionDelete.setOnClickListener {
            callback?.invoke(CardOptionsAction.DELETE)
            dismiss()
        }
    }

}
