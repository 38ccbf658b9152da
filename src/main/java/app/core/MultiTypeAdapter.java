/*
 * A RecyclerView adapter that shows one of four row layouts, chosen by the viewType fixed at
 * construction: 0 for charge cards, 1 for contacts, 2 for operator images, and any other value for
 * share targets. Every override switches on that same value, so the holder class built in
 * onCreateViewHolder is the one onBindViewHolder casts to. items is assigned from outside and read
 * by index at bind time. Each bound row gets a click handler built from its holder's callbacks and
 * that row's item. Charge and operator images load through Glide, while contact avatars and share
 * icons go through an image request builder and a loader.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.AvatarImageView;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.charge.ChargeCart;
import com.ixnevia.zigap.model.chat.Contact;
import com.ixnevia.zigap.model.chat.Type;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.operator.ResponseOperators;
import com.ixnevia.zigap.model.share.ShareModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class MultiTypeAdapter extends RecyclerAdapterBase {
    /**
     * Assigned from outside the adapter. Modes 0 to 2 treat null as an empty list.
     */
    public List items;
    public UnaryFunction listener;
    /**
     * The adapter's fixed layout mode. It is separate from the per-position view type RecyclerView
     * asks for.
     */
    public final int viewType;

    public MultiTypeAdapter(int i) {
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                List list = this.items;
                return list != null ? list.size() : 0;
            case 1:
                List list2 = this.items;
                return list2 != null ? list2.size() : 0;
            case 2:
                List list3 = this.items;
                return list3 != null ? list3.size() : 0;
            default:
                // The share mode reads the list directly, so items must be set before the list is
                // measured.
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.viewType) {
            // Only mode 3 gives each position an id equal to its index, so row 5 gets id 5. Every
            // other mode, including values above 3, uses the base class default.
            case 3:
                return i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            // Mode 3 also makes each position its own view type, so holders are pooled per row.
            // onCreateViewHolder ignores this value and builds the share layout either way.
            case 3:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                ChargeViewHolder chargeViewHolder = (ChargeViewHolder) baseViewHolder;
                List list = this.items;
                // A null list gives a null item. The row is still bound, Glide receives a null
                // URL, and the transportation label stays hidden.
                ChargeCart chargeCart = list != null ? (ChargeCart) list.get(i) : null;
                ChargeItemBinding chargeItemBinding = chargeViewHolder.binding;
                // The binding's image and text slots hold the charge image and the transportation
                // label built in onCreateViewHolder.
                ImageView imageView = (ImageView) chargeItemBinding.image;
                Checks.checkNotNullValue(imageView, "cartCharge");
                Context context = chargeViewHolder.itemView.getContext();
                Checks.checkNotNullValue(context, "getContext(...)");
                // The Glide request is scoped to the row's context and targets the charge image.
                // Rebinding a recycled row with a new request replaces the earlier load on that
                // view.
                com.bumptech.glide.Glide.with(context).load(chargeCart != null ? chargeCart.getImageUrl() : null).into(imageView);
                // The following click listener on the image hands this charge item, with the
                // holder's callbacks, to a ClickRouter.
                TextView textView = (TextView) chargeItemBinding.text;
                Checks.checkNotNullValue(textView, "txtTransportation");
                // The label is VISIBLE (0) only when isTransportation is exactly TRUE. false or
                // null both give GONE (8), which also frees the label's space.
                textView.setVisibility((chargeCart != null ? Checks.areEqual(chargeCart.isTransportation(), Boolean.TRUE) : false) ? 0 : 8);
                ((ImageView) chargeItemBinding.image).setOnClickListener(new ClickRouter(chargeViewHolder.callbacks, 8, chargeCart));
                return;
            case 1:
                ContactViewHolder contactViewHolder = (ContactViewHolder) baseViewHolder;
                List list2 = this.items;
                Contact contact = list2 != null ? (Contact) list2.get(i) : null;
                // The unknown label comes from the policyCache translation under "unknown" when
                // that entry and its value are non-null. Otherwise it comes from the string
                // resource.
                Language language = (Language) AppState.policyCache.get("unknown");
                String unknownLabel;
                if (language == null || (unknownLabel = language.getValue()) == null) {
                    unknownLabel = AppState.getAppContext().getString(R.string.unknown);
                    Checks.checkNotNullValue(unknownLabel, "getString(...)");
                }
                String firstName = contact != null ? contact.getFirstName() : null;
                String lastName = contact != null ? contact.getLastName() : null;
                // Null or blank parts are dropped before the join with a space. First "X" and last
                // "  " gives "X", and X with Y gives "X Y". If both are blank the result is "",
                // and the unknown label is shown in its place.
                String fullName = CollectionHelpers.joinToString(ArrayHelpers.filterNotNull(new String[]{
                        firstName == null || StringChecks.isBlank(firstName) ? null : firstName,
                        lastName == null || StringChecks.isBlank(lastName) ? null : lastName}), " ", null, null, null, 62);
                ContactItemBinding contactBinding = contactViewHolder.binding;
                ((TextView) contactBinding.cache).setText(fullName.length() == 0 ? unknownLabel : fullName);
                // The text avatar gets the same string as the name line, so a contact with no name
                // shows the unknown label in both places.
                String str2 = fullName.length() != 0 ? fullName : unknownLabel;
                AvatarImageView avatarImageView = (AvatarImageView) contactBinding.title;
                avatarImageView.setText(str2);
                String avatarLink = contact != null ? contact.getAvatarLink() : null;
                CircleImageView circleImageView = (CircleImageView) contactBinding.tags;
                // With no avatar link, the photo view becomes INVISIBLE (4) but keeps its space,
                // and the text avatar shows. With a link the two swap and the photo is requested.
                if (avatarLink == null || avatarLink.length() == 0) {
                    circleImageView.setVisibility(4);
                    avatarImageView.setVisibility(0);
                } else {
                    circleImageView.setVisibility(0);
                    avatarImageView.setVisibility(4);
                    String avatarLink2 = contact != null ? contact.getAvatarLink() : null;
                    // The request is built for the circle view and enqueued on the loader for its
                    // context, so the photo may arrive after bind has returned.
                    ImageDisposable imageLoader = AlignmentHorizontal.getImageLoader(circleImageView.getContext());
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(circleImageView.getContext());
                    imageRequestBuilder.data = avatarLink2;
                    imageRequestBuilder.into(circleImageView);
                    imageLoader.enqueue(imageRequestBuilder.build());
                }
                // A null phone number leaves the number line empty.
                String phoneNumber = contact != null ? contact.getPhoneNumber() : null;
                ((AppCompatTextView) contactBinding.config).setText(phoneNumber);
                Type type = contact != null ? contact.getType() : null;
                Integer key = type != null ? type.getKey() : null;
                AppCompatImageView appCompatImageView = (AppCompatImageView) contactBinding.key;
                TextView textView2 = (AppCompatTextView) contactBinding.extra;
                // Type key 1 means home, 2 mobile and 3 company. Any other key, or a contact with
                // no type, falls into other. Each label is looked up in policyCache first and
                // falls back to its string resource, like the unknown label above.
                if (key != null && key.intValue() == 1) {
                    Language language2 = (Language) AppState.policyCache.get("home");
                    String label;
                    if (language2 == null || (label = language2.getValue()) == null) {
                        label = AppState.getAppContext().getString(R.string.home);
                    }
                    textView2.setText(label);
                    appCompatImageView.setImageResource(R.drawable.outline_home_24);
                } else {
                    if (key != null && key.intValue() == 2) {
                        Language language3 = (Language) AppState.policyCache.get("mobile");
                        String label;
                        if (language3 == null || (label = language3.getValue()) == null) {
                            label = AppState.getAppContext().getString(R.string.mobile);
                        }
                        textView2.setText(label);
                        appCompatImageView.setImageResource(R.drawable.outline_phone_iphone_24);
                    } else if (key != null && key.intValue() == 3) {
                        Language language4 = (Language) AppState.policyCache.get("company");
                        String label;
                        if (language4 == null || (label = language4.getValue()) == null) {
                            label = AppState.getAppContext().getString(R.string.company);
                        }
                        textView2.setText(label);
                        appCompatImageView.setImageResource(R.drawable.outline_apartment_24);
                    } else {
                        // The other label reuses the company icon. The card click listener that
                        // follows passes this contact, with the holder's callbacks, to a
                        // ClickRouter.
                        Language language5 = (Language) AppState.policyCache.get("other");
                        String label;
                        if (language5 == null || (label = language5.getValue()) == null) {
                            label = AppState.getAppContext().getString(R.string.other);
                        }
                        textView2.setText(label);
                        appCompatImageView.setImageResource(R.drawable.outline_apartment_24);
                    }
                }
                ((MaterialCardView) contactBinding.account).setOnClickListener(new ClickRouter(contactViewHolder.callbacks, 15, contact));
                return;
            case 2:
                ConstraintViewHolder2 constraintViewHolder2 = (ConstraintViewHolder2) baseViewHolder;
                List list3 = this.items;
                // As in mode 0, a null list binds a null item and Glide receives a null image
                // link.
                ResponseOperators responseOperators = list3 != null ? (ResponseOperators) list3.get(i) : null;
                ClientOptions clientOptions = constraintViewHolder2.binding;
                ImageView imageView2 = (ImageView) clientOptions.avatarImg;
                Checks.checkNotNullValue(imageView2, "avatarImg");
                Context context2 = constraintViewHolder2.itemView.getContext();
                Checks.checkNotNullValue(context2, "getContext(...)");
                // The root click listener that follows passes this operator item to a ClickRouter
                // together with the holder's callbacks.
                com.bumptech.glide.Glide.with(context2).load(responseOperators != null ? responseOperators.getImageLink() : null).into(imageView2);
                ((ConstraintLayout) clientOptions.root).setOnClickListener(new ClickRouter(constraintViewHolder2.callbacks, 26, responseOperators));
                return;
            default:
                ShareViewHolder shareViewHolder = (ShareViewHolder) baseViewHolder;
                // Reads items without a null check, so this mode needs the list set. A null
                // element fails the check on the next line.
                ShareModel shareModel = (ShareModel) this.items.get(i);
                Checks.checkNotNullParameter(shareModel, "item");
                ChargeItemBinding chargeItemBinding2 = shareViewHolder.binding;
                ((TextView) chargeItemBinding2.text).setText(shareModel.getTitle());
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) chargeItemBinding2.image;
                Checks.checkNotNullValue(appCompatImageView2, "shareImage");
                Integer icon = shareModel.getIcon();
                ImageDisposable imageLoader2 = AlignmentHorizontal.getImageLoader(appCompatImageView2.getContext());
                ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(appCompatImageView2.getContext());
                // The Integer icon is handed to the request as its data, and the request loads
                // into the share image.
                imageRequestBuilder2.data = icon;
                imageRequestBuilder2.into(appCompatImageView2);
                imageLoader2.enqueue(imageRequestBuilder2.build());
                // Unlike the other modes, the click goes through a ClickDispatcher that carries
                // the share item.
                appCompatImageView2.setOnClickListener(new ClickDispatcher(shareViewHolder.callbacks, 4, shareModel));
                return;
        }
    }

    /**
     * Switches on the adapter's own mode and not on the type argument, so every holder in one
     * adapter shares one layout.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.viewType) {
            case 0:
                Checks.checkNotNullParameter(recyclerView, "parent");
                View inflate = PersianCalendarMath.inflate(recyclerView, R.layout.chat_charge_item_row, recyclerView, false);
                MaterialCardView materialCardView = (MaterialCardView) inflate;
                // The id variable is updated before each lookup, so the thrown message names the
                // first view that is missing. If txt_transportation is absent, the message ends
                // with its resource name.
                int i2 = R.id.cart_charge;
                ImageView imageView = (ImageView) CommonUtils.findChildViewById(inflate, R.id.cart_charge);
                if (imageView != null) {
                    i2 = R.id.txt_transportation;
                    TextView textView = (TextView) CommonUtils.findChildViewById(inflate, R.id.txt_transportation);
                    if (textView != null) {
                        return new ChargeViewHolder(this, new ChargeItemBinding(materialCardView, imageView, textView));
                    }
                }
                // Reached only when a required child view is missing, and the message carries that
                // view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                Checks.checkNotNullParameter(recyclerView, "parent");
                Context context = recyclerView.getContext();
                Checks.checkNotNullValue(context, "getContext(...)");
                View inflate2 = PersianCalendarMath.inflate(recyclerView, R.layout.item_contact_in_chat, recyclerView, false);
                // All ten ids must exist, but the layout, checkbox, container and selection views
                // are only checked. The binding keeps the card, both avatars, the type icon, the
                // title and both text lines.
                int i3 = R.id.avatarCircleContact;
                CircleImageView circleImageView = (CircleImageView) CommonUtils.findChildViewById(inflate2, R.id.avatarCircleContact);
                if (circleImageView != null) {
                    i3 = R.id.bot_container;
                    LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(inflate2, R.id.bot_container);
                    if (linearLayout != null) {
                        i3 = R.id.check_box;
                        CheckBox checkBox = (CheckBox) CommonUtils.findChildViewById(inflate2, R.id.check_box);
                        if (checkBox != null) {
                            i3 = R.id.container;
                            ConstraintLayout constraintLayout = (ConstraintLayout) CommonUtils.findChildViewById(inflate2, R.id.container);
                            if (constraintLayout != null) {
                                i3 = R.id.image;
                                AvatarImageView avatarImageView = (AvatarImageView) CommonUtils.findChildViewById(inflate2, R.id.image);
                                if (avatarImageView != null) {
                                    i3 = R.id.img_type_contact;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findChildViewById(inflate2, R.id.img_type_contact);
                                    if (appCompatImageView != null) {
                                        i3 = R.id.select_view;
                                        View selectView = CommonUtils.findChildViewById(inflate2, R.id.select_view);
                                        if (selectView != null) {
                                            i3 = R.id.title;
                                            TextView textView2 = (TextView) CommonUtils.findChildViewById(inflate2, R.id.title);
                                            if (textView2 != null) {
                                                i3 = R.id.txt_number_contact;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(inflate2, R.id.txt_number_contact);
                                                if (appCompatTextView != null) {
                                                    i3 = R.id.txt_type_contact;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findChildViewById(inflate2, R.id.txt_type_contact);
                                                    if (appCompatTextView2 != null) {
                                                        // The layout root must be a MaterialCardView for
                                                        // this cast to succeed.
                                                        return new ContactViewHolder(this, new ContactItemBinding((MaterialCardView) inflate2, circleImageView, avatarImageView, appCompatImageView, textView2, appCompatTextView, appCompatTextView2));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown when any of the ten required children is absent, and it names the first
                // one missing in lookup order.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            case 2:
                Checks.checkNotNullParameter(recyclerView, "parent");
                View inflate3 = PersianCalendarMath.inflate(recyclerView, R.layout.chat_charge_item_operator, recyclerView, false);
                // The operator row needs only one child view, so its failure message names
                // avatarImg directly.
                ImageView imageView2 = (ImageView) CommonUtils.findChildViewById(inflate3, R.id.avatarImg);
                if (imageView2 != null) {
                    // The layout root must be a ConstraintLayout for this cast to succeed.
                    return new ConstraintViewHolder2(this, new ClientOptions((ConstraintLayout) inflate3, 5, imageView2));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(R.id.avatarImg)));
            default:
                Checks.checkNotNullParameter(recyclerView, "parent");
                // Inflates with LayoutInflater directly. false leaves attaching the row to
                // RecyclerView, while the parent still supplies the layout parameters.
                View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_share, recyclerView, false);
                int i4 = R.id.shareImage;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findChildViewById(inflate4, R.id.shareImage);
                if (appCompatImageView2 != null) {
                    i4 = R.id.titleShareImage;
                    TextView textView3 = (TextView) CommonUtils.findChildViewById(inflate4, R.id.titleShareImage);
                    if (textView3 != null) {
                        // The share root is a ConstraintLayout placed in the same binding type the
                        // charge rows use.
                        return new ShareViewHolder(this, new ChargeItemBinding((ConstraintLayout) inflate4, appCompatImageView2, textView3));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i4)));
        }
    }
}
