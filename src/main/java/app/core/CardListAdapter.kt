/*
 * Binds a list of CardDto items to card rows in a RecyclerView in one of two ways. maskedMode
 * hides the middle digits and shows a badge on the default card, while full mode shows all digits
 * in groups of four. onBindViewHolder reads the card at the row's position, styles the stroke and
 * the bank gradient from its data, loads the bank logo through the shared imageLoader, and wires
 * two click listeners. cards and maskedMode are plain fields, so assigning them does not refresh
 * rows by itself.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.card.CardDto

class CardListAdapter(
    context: Context,
    @JvmField val onItemClick: (CardDto) -> Unit,
    @JvmField val onEditClick: (CardDto) -> Unit,
    extraCallback: (CardDto) -> Unit
) : RecyclerAdapterBase() {

    /**
     * Starts empty, and the Comparator2(7) sort applies only to this initial list. Lists assigned
     * later are shown in the order they arrive.
     */
    @JvmField
    var cards: List<CardDto> = emptyList<CardDto>().sortedWith(Comparator2(7))

    @JvmField
    var maskedMode = true

    /**
     * One loader per adapter, built once here and reused by every bind through cardHolder.adapter.
     * Only the fifth component list holds an entry, a single UnitValue.
     */
    @JvmField
    val imageLoader = FragmentBinding(context).apply {
        components = LoaderComponents(
            CollectionUtils.toImmutableList(ArrayList<Any?>()),
            CollectionUtils.toImmutableList(ArrayList<Any?>()),
            CollectionUtils.toImmutableList(ArrayList<Any?>()),
            CollectionUtils.toImmutableList(ArrayList<Any?>()),
            CollectionUtils.toImmutableList(ArrayList<Any?>().apply { add(UnitValue()) })
        )
    }.build()

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val n = LayoutBinding.inflateCardItem(
            LayoutInflater.from(parent.context),
            parent
        )
        return CardViewHolder(this, n)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val cardHolder = holder as CardViewHolder
        val binding = cardHolder.binding
        val data = cards[position]

        val isVisa = data.isDefault

        (binding.root as MaterialCardView).strokeColor =
            if (isVisa) Color.parseColor("#8B5CF6") else Color.parseColor("#DDE6F0")

        val badge = binding.defaultBadge as MaterialCardView
        val checkIcon = binding.checkIcon as ImageView
        if (maskedMode) {
            badge.visibility = if (isVisa) View.VISIBLE else View.GONE
            checkIcon.visibility = View.GONE
        } else {
            badge.visibility = View.GONE
            checkIcon.visibility = View.GONE
            checkIcon.setColorFilter(if (isVisa) Color.parseColor("#8B5CF6") else Color.parseColor("#FBBF24"))
        }

        (binding.cardNumber as TextView).text = if (maskedMode) {
            val raw = data.cardNumber
            // The 16-character check counts the raw string with its spaces. "1234567812345678"
            // becomes "123456 ****** 5678", a short value such as "1234" is shown as is, and null
            // shows as empty.
            if (raw.isNullOrEmpty() || raw.length < 16) {
                raw ?: ""
            } else {
                val cleaned = raw.replace(" ", "")
                "${cleaned.take(6)} ****** ${cleaned.takeLast(4)}"
            }
        } else {
            val raw = data.cardNumber
            if (raw.isNullOrEmpty()) {
                ""
            } else {
                // Full mode strips spaces and regroups the digits in fours joined by two spaces,
                // so "1234 5678 1234 5678" shows as "1234  5678  1234  5678".
                raw.replace(" ", "").chunked(4).joinToString("  ")
            }
        }

        val statusText = if (maskedMode) {
            // Card holder name, falling back to the bank name
            data.cardHolderName?.takeIf { it.isNotBlank() }
                ?: data.bankInfo?.bankName.orEmpty()
        } else {
            // Full mode shows only the holder name, or empty when it is null, with no bank-name
            // fallback.
            data.cardHolderName.orEmpty()
        }
        (binding.holderName as TextView).text = statusText

        // Logo from bankInfo
        val logoUrl = data.bankInfo?.logoUrl
        val logo = binding.bankLogo as ImageView
        if (!logoUrl.isNullOrEmpty()) {
            logo.visibility = View.VISIBLE
            val loader = cardHolder.adapter.imageLoader
            // A new request is built on every bind, with the logo URL as data and this ImageView
            // as target, and is then queued on the adapter's shared loader.
            val request = ImageRequestBuilder(logo.context)
            request.data = logoUrl
            request.target(logo)
            loader.enqueue(request.build())
        } else {
            logo.setImageResource(R.drawable.ic_place_holder) // Placeholder when there is no logo
        }

        // Gradient overlay tinted with the bank's background color
        val hex = data.bankInfo?.backGroundColor
        val overlay = binding.gradientOverlay as View

        if (!hex.isNullOrEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on a string it does not
                // recognize. The catch then clears the overlay so the bind does not fail.
                val parsedColor = Color.parseColor(hex)
                // The four stops are spread evenly from left to right: a strong tint, a faint
                // tint, then white from two thirds of the way across.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        parsedColor.withAlpha(190), // Left side with high alpha (~75%)
                        parsedColor.withAlpha(40),  // Fading towards the right
                        Color.WHITE,
                        Color.WHITE
                    )
                )
                gradient.shape = GradientDrawable.OVAL

                overlay.background = gradient
            } catch (e: Exception) {
                overlay.background = null
            }
        } else {
            overlay.background = null
        }

        // Both buttons use CardClickListener with the bound card. The trailing 0 or 1 is the only
        // thing that tells the two listeners apart.
        val adapter = cardHolder.adapter
        (binding.iconButton as ImageView).setOnClickListener(CardClickListener(adapter, data, 0))
        (binding.actionButton as MaterialButton).setOnClickListener(CardClickListener(adapter, data, 1))
    }

    override fun getItemCount(): Int = cards.size
}
