/*
 * Shows a list of cards in a RecyclerView, stored as the result of dE.L0 with a Comparator2 both
 * on construction and on each submitCards call. Binding styles each row in one of two modes chosen
 * by useBankInfo: bank mode shows the bank name, a selection ring and a masked number, while the
 * other mode shows the holder name and a tinted icon. One image loader is built on the first bind
 * and then reused for every logo. Each row also gets a gradient built from the bank's background
 * color, with a light gray fallback when that color is missing or unparseable.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.card.BankInfoDto;
import com.ixnevia.zigap.model.card.CardDto;

import java.util.ArrayList;
import java.util.List;

import app.core.IE;
import kotlin.jvm.functions.Function1;
import app.core.dE;
import kotlin.jvm.internal.Intrinsics;

public final class CardBottomSheetAdapter extends RecyclerAdapterBase {
    /**
     * Replaced as a whole by submitCards rather than edited in place.
     */
    public List cards;
    /**
     * Null until the first bind creates it; after that every holder reaches the same loader
     * through the adapter.
     */
    public ImageDisposable imageLoader;
    public final boolean useBankInfo;
    public final Function1 listener;

    public CardBottomSheetAdapter(List cards, boolean useBankInfo, Function1 listener) {
        super();
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.useBankInfo = useBankInfo;
        this.listener = listener;
        // Holds whatever dE.L0 returns for the input and Comparator2(10); submitCards repeats this
        // step with Comparator2(11).
        this.cards = dE.L0((Iterable) cards, new Comparator2(10));
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each holder gets this adapter, so binding can read useBankInfo and share imageLoader.
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new CardHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        CardHolder cardViewHolder = (CardHolder) baseViewHolder;
        CardDto cardDto = (CardDto) this.cards.get(i);
        Intrinsics.checkNotNullParameter(cardDto, "card");
        boolean isDefault = cardDto.isDefault();
        CardItemBinding binding = cardViewHolder.binding;
        MaterialCardView materialCardView = (MaterialCardView) binding.cardView;
        View view = (View) binding.gradientView;
        // instanceof is false for null, so this check only turns a null cardView into a skipped
        // stroke update.
        if (!(materialCardView instanceof MaterialCardView)) {
            materialCardView = null;
        }
        if (materialCardView != null) {
            materialCardView.setStrokeColor(isDefault ? Color.parseColor("#8B5CF6") : Color.parseColor("#DDE6F0"));
        }
        // In bank mode the ring shows only on the default card and the icon is hidden. Otherwise
        // the ring is always hidden and the icon is tinted, #8B5CF6 for the default card and
        // #FBBF24 for the rest. Visibility 0 is VISIBLE and 8 is GONE.
        if (cardViewHolder.adapter.useBankInfo) {
            View selectedRing = (MaterialCardView) binding.selectedRing;
            if (selectedRing != null) {
                selectedRing.setVisibility(isDefault ? 0 : 8);
            }
            ((ImageView) binding.icon).setVisibility(8);
        } else {
            View selectedRing = (MaterialCardView) binding.selectedRing;
            if (selectedRing != null) {
                selectedRing.setVisibility(8);
            }
            ((ImageView) binding.icon).setVisibility(0);
            ((ImageView) binding.icon).setColorFilter(isDefault ? Color.parseColor("#8B5CF6") : Color.parseColor("#FBBF24"));
        }
        // Falls back to an empty string when the bank info, bank name or holder name is null, so
        // setText never receives null.
        String title = "";
        if (cardViewHolder.adapter.useBankInfo) {
            BankInfoDto bankInfo = cardDto.getBankInfo();
            if (bankInfo != null) {
                String bankName = bankInfo.getBankName();
                if (bankName != null) {
                    title = bankName;
                }
            }
        } else {
            String cardHolderName = cardDto.getCardHolderName();
            if (cardHolderName != null) {
                title = cardHolderName;
            }
        }
        ((TextView) binding.bankNameText).setText(title);
        // Replacing " " with "" lets the length checks count characters without spaces, e.g. "1234
        // 5678 9012 3456" becomes 16 characters long.
        String cardNumber = NumberParser.replace(cardDto.getCardNumber(), " ", "");
        TextView textView = (TextView) binding.cardNumberText;
        if (cardViewHolder.adapter.useBankInfo) {
            // In bank mode, 16 or more characters become "**** **** **** " followed by
            // StringUtils.lastDigits of the number. Shorter numbers are chunked and passed to
            // dE.y0 with a double-space argument.
            if (cardNumber.length() >= 16) {
                cardNumber = "**** **** **** ".concat(StringUtils.lastDigits(cardNumber));
            } else {
                cardNumber = dE.y0(StringUtils.chunked(cardNumber), "  ", null, null, null, 62);
            }
        } else if (cardNumber.length() >= 16) {
            cardNumber = dE.y0(StringUtils.chunked(cardNumber), "  ", null, null, null, 62);
        }
        textView.setText(cardNumber);
        // Built once from this holder's context, with empty component lists except for a single
        // DecoderFactory, then reused by all later binds.
        if (cardViewHolder.adapter.imageLoader == null) {
            Object defaultBinding = MapDialogBinding.DEFAULT;
            Context context = cardViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            MapDialogBinding builder = new MapDialogBinding(context);
            ArrayList firstList = new ArrayList<>();
            ArrayList secondList = new ArrayList<>();
            ArrayList thirdList = new ArrayList<>();
            ArrayList fourthList = new ArrayList<>();
            ArrayList decoderList = new ArrayList<>();
            decoderList.add(new DecoderFactory());
            builder.components = new ComponentLists(ListCopies.copy(firstList), ListCopies.copy(secondList),
                    ListCopies.copy(thirdList), ListCopies.copy(fourthList), ListCopies.copy(decoderList));
            cardViewHolder.adapter.imageLoader = builder.build();
        }
        BankInfoDto bankInfo2 = cardDto.getBankInfo();
        String logoUrl = bankInfo2 != null ? bankInfo2.getLogoUrl() : null;
        ImageView imageView = (ImageView) binding.logoView;
        // A null or empty URL shows the placeholder drawable; a real URL makes the view visible
        // and enqueues a load that targets it.
        if (logoUrl == null || logoUrl.length() == 0) {
            imageView.setImageResource(R.drawable.ic_place_holder);
        } else {
            imageView.setVisibility(0);
            ImageDisposable imageDisposable = cardViewHolder.adapter.imageLoader;
            // Cannot be null here, because the block above created the loader if it was missing.
            Intrinsics.checkNotNull(imageDisposable);
            Context context2 = imageView.getContext();
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context2);
            requestBuilder.data = logoUrl;
            requestBuilder.target(imageView);
            requestBuilder.configure();
            imageDisposable.enqueue(requestBuilder.build());
        }
        try {
            BankInfoDto bankInfo3 = cardDto.getBankInfo();
            String backGroundColor = bankInfo3 != null ? bankInfo3.getBackGroundColor() : null;
            // A missing color falls back to #F5F5F5; a present value is trimmed before use.
            if (backGroundColor == null || (backGroundColor = StringUtils.trim(backGroundColor).toString()) == null) {
                backGroundColor = "#F5F5F5";
            }
            String colorText = backGroundColor;
            // A bare hex value such as "8B5CF6" becomes "#8B5CF6", the form Color.parseColor
            // needs.
            if (!NumberParser.startsWith(colorText, "#", false)) {
                colorText = "#".concat(colorText);
            }
            int parseColor = Color.parseColor("#F5F5F5");
            // An unparseable string leaves the #F5F5F5 default in place instead of failing the
            // bind.
            try {
                parseColor = Color.parseColor(colorText);
            } catch (Exception ignored) {
            }
            // Two stops come from IE.d applied to the parsed color with 190 and 40. The last two
            // are -1, which as an ARGB int is opaque white.
            int[] colors = new int[4];
            colors[0] = IE.d(parseColor, 190);
            colors[1] = IE.d(parseColor, 40);
            colors[2] = -1;
            colors[3] = -1;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // Shape 1 is GradientDrawable.OVAL.
            gradientDrawable.setShape(1);
            view.setBackground(gradientDrawable);
        } catch (Exception exception) {
            io.sentry.android.core.r.d("CardBottomSheetAdapter", "Failed to apply gradient background", exception);
            view.setBackground(null);
        }
        ((ImageView) binding.badgeView).setVisibility(8);
    }

    public final void submitCards(List list) {
        Intrinsics.checkNotNullParameter(list, "newCards");
        // notifyDataSetChanged then rebinds every row against the new list.
        this.cards = dE.L0((Iterable) list, new Comparator2(11));
        notifyDataSetChanged();
    }
}
