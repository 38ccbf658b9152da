/*
 * RecyclerView adapter that shows at most four contact phone numbers, each row with a type label,
 * an icon and a tinted background. onCreateViewHolder inflates the row, finds its three child
 * views and stores the parent's context. onBindViewHolder needs that context later to resolve
 * strings and colours. Label text comes from AppGlobals.policyCache by key, falling back to a
 * string resource. Each bound row gets a new ClickRouter built from the adapter and that row's
 * number.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.contact.ContactPhoneNumber;
import com.ixnevia.zigap.model.language.Language;

import java.util.List;

import app.core.ER;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.cw0;
import app.core.n30;
import app.core.sI0;

public final class ContactPhoneNumberAdapter extends RecyclerAdapterBase {

    public final Function0 multiSelectionEnabled;
    public final Function1 onCallClicked;
    /**
     * Set only in onCreateViewHolder. If it is still null when a label or colour is resolved,
     * binding calls cw0.n0 and then throws a NullPointerException.
     */
    public Context context;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards.
     */
    public boolean multiSelectionActive;
    /**
     * Starts as n30.a_4. It may hold more than four entries, but only the first four are ever
     * bound.
     */
    public List phoneNumbers;

    public ContactPhoneNumberAdapter(Function0 isMultiSelectionEnabled, Function1 onCallClicked) {
        // Both callbacks are checked with cw0.w under their parameter names before being stored.
        cw0.w(isMultiSelectionEnabled, "isMultiSelectionEnabled");
        cw0.w(onCallClicked, "onCallClicked");
        this.multiSelectionEnabled = isMultiSelectionEnabled;
        this.onCallClicked = onCallClicked;
        this.phoneNumbers = n30.a_4;
    }

    // At most four numbers are shown.
    @Override
    public final int getItemCount() {
        int size = this.phoneNumbers.size();
        // Caps the count: 6 numbers give 4, 2 numbers give 2.
        return size > 4 ? 4 : size;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so a number that moves in the list gets a different id.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return i;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ContactPhoneViewHolder contactPhoneViewHolder = (ContactPhoneViewHolder) baseViewHolder;
        // i is below getItemCount, which never exceeds the list size.
        ContactPhoneNumber contactPhoneNumber = (ContactPhoneNumber) this.phoneNumbers.get(i);
        cw0.w(contactPhoneNumber, "item");
        MultiHolder multiHolder = contactPhoneViewHolder.binding;
        ((AppCompatTextView) multiHolder.tertiary).setText(contactPhoneNumber.getPhoneNumber());
        Integer type = contactPhoneNumber.getType();
        ContactPhoneNumberAdapter contactPhoneNumberAdapter = contactPhoneViewHolder.adapter;
        AppCompatImageView appCompatImageView = (AppCompatImageView) multiHolder.secondary;
        AppCompatTextView appCompatTextView = (AppCompatTextView) multiHolder.quaternary;
        // Type 1 gives home, 2 mobile and 3 company; null or any other code gives other. Company
        // and other share the apartment icon.
        if (type == null || type.intValue() != 1) {
            if (type == null || type.intValue() != 2) {
                if (type == null || type.intValue() != 3) {
                    // A cached Language entry with a non-null value wins; a missing entry or null
                    // value falls back to the string resource.
                    Language language = (Language) AppGlobals.policyCache.get("other");
                    String value = language != null ? language.getValue() : null;
                    if (value == null) {
                        Context context = contactPhoneNumberAdapter.context;
                        if (context != null) {
                            value = context.getString(R.string.other);
                        } else {
                            cw0.n0("context");
                            throw null;
                        }
                    }
                    appCompatTextView.setText(value);
                    appCompatImageView.setImageResource(R.drawable.outline_apartment_24);
                } else {
                    Language language = (Language) AppGlobals.policyCache.get("company");
                    String value = language != null ? language.getValue() : null;
                    if (value == null) {
                        Context context = contactPhoneNumberAdapter.context;
                        if (context != null) {
                            value = context.getString(R.string.company);
                        } else {
                            cw0.n0("context");
                            throw null;
                        }
                    }
                    appCompatTextView.setText(value);
                    appCompatImageView.setImageResource(R.drawable.outline_apartment_24);
                }
            } else {
                Language language = (Language) AppGlobals.policyCache.get("mobile");
                String value = language != null ? language.getValue() : null;
                if (value == null) {
                    Context context = contactPhoneNumberAdapter.context;
                    if (context != null) {
                        value = context.getString(R.string.mobile);
                    } else {
                        cw0.n0("context");
                        throw null;
                    }
                }
                appCompatTextView.setText(value);
                appCompatImageView.setImageResource(R.drawable.outline_phone_iphone_24);
            }
        } else {
            Language language = (Language) AppGlobals.policyCache.get("home");
            String value = language != null ? language.getValue() : null;
            if (value == null) {
                Context context = contactPhoneNumberAdapter.context;
                if (context != null) {
                    value = context.getString(R.string.home);
                } else {
                    cw0.n0("context");
                    throw null;
                }
            }
            appCompatTextView.setText(value);
            appCompatImageView.setImageResource(R.drawable.outline_home_24);
        }

        int backgroundColor;
        ConstraintLayout constraintLayout = (ConstraintLayout) multiHolder.primary;
        // Rows are tinted with the alpha background colour while multi-selection is active and are
        // white otherwise.
        if (contactPhoneNumberAdapter.multiSelectionActive) {
            Context context = contactPhoneNumberAdapter.context;
            if (context != null) {
                backgroundColor = ER.o(context, R.color.re_design_background_alpha);
            } else {
                cw0.n0("context");
                throw null;
            }
        } else {
            Context context = contactPhoneNumberAdapter.context;
            if (context != null) {
                backgroundColor = ER.o(context, R.color.white);
            } else {
                cw0.n0("context");
                throw null;
            }
        }
        constraintLayout.setBackgroundColor(backgroundColor);
        // A new listener is attached on every bind, so a recycled row never keeps the number it
        // showed before.
        constraintLayout.setOnClickListener(new ClickRouter(contactPhoneNumberAdapter, 29, contactPhoneNumber));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        cw0.w(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_contact_phone_number, recyclerView, false);
        // missingId tracks the lookup in progress, so the exception names the first view that was
        // not found.
        int missingId = R.id.img_type_contact;
        AppCompatImageView appCompatImageView = (AppCompatImageView) sI0.l(inflate, R.id.img_type_contact);
        if (appCompatImageView != null) {
            missingId = R.id.txt_number_contact;
            AppCompatTextView appCompatTextView = (AppCompatTextView) sI0.l(inflate, R.id.txt_number_contact);
            if (appCompatTextView != null) {
                missingId = R.id.txt_type_contact;
                AppCompatTextView typeTextView = (AppCompatTextView) sI0.l(inflate, R.id.txt_type_contact);
                if (typeTextView != null) {
                    MultiHolder multiHolder = new MultiHolder((ConstraintLayout) inflate, appCompatImageView, appCompatTextView, typeTextView);
                    Context parentContext = recyclerView.getContext();
                    cw0.v(parentContext, "getContext(...)");
                    // Refreshed from the parent each time a holder is created.
                    this.context = parentContext;
                    return new ContactPhoneViewHolder(this, multiHolder);
                }
            }
        }
        // Reached when any of the three child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
